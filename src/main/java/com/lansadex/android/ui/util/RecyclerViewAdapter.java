package com.lansadex.android.ui.util;

import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter that keeps which item positions are selected. A changed selection redraws
 * its item.
 */
public abstract class RecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final SparseBooleanArray mSelectedItems = new SparseBooleanArray();

    public void toggleSelection(int position) {
        if (mSelectedItems.get(position, false)) {
            mSelectedItems.delete(position);
        } else {
            mSelectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    public void clearSelections() {
        mSelectedItems.clear();
        notifyDataSetChanged();
    }

    public int getSelectedItemCount() {
        return mSelectedItems.size();
    }

    /**
     * The selected positions, last first, so a caller can remove them from its list one by one
     * without shifting the positions still to come.
     */
    public List<Integer> getSelectedItemsPositions() {
        List<Integer> positions = new ArrayList<>(mSelectedItems.size());
        for (int i = mSelectedItems.size() - 1; i >= 0; i--) {
            positions.add(mSelectedItems.keyAt(i));
        }
        return positions;
    }
}

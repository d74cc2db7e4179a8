package com.lansadex.android.ui.widget;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * List adapter that delegates item view creation to a ResizableListItemAdapter
 * and keeps track of selected items
 * @param <T> DomainModel type
 */
public class RestListAdapter<T> extends BaseListAdapter<T> {

    private ResizableListItemAdapter<T> mItemAdapter;
    private HashMap<Integer, OnItemActionClickListener> mItemActionListeners;

    /**
     * Action click handler
     */
    public interface OnItemActionClickListener {

        /**
         * Adapter listener for particular action click callback
         * @param itemView main view which contains whole item layout
         * @param actionView the clicked action view specified in 'setOnActionClickListener'
         * @param position
         * @param actionIndex index of action
         */
        void onItemActionClick(View itemView, View actionView, int position, int actionIndex);
    }

    /**
     * Ctor.
     */
    public RestListAdapter(List<T> list, ResizableListItemAdapter<T> itemAdapter) {
        super(list);
        mItemAdapter = Preconditions.checkNotNull(itemAdapter);
        // Created here so selectItem and getSelectedItems never see a null map.
        mSelectedItems = new HashMap<Integer, T>();
    }

    /**
     * Sets the action-specific listener for particular view of ListAdapter item
     * @param actionId View ID of particular child in the item view from adapter
     * @param listener Particular instance of OnItemActionClickListener
     */
    public void setOnActionClickListener(int actionId,
                                         OnItemActionClickListener listener) {
        // Created on first use; with no listener registered, initActionClickListener does nothing.
        if (mItemActionListeners == null) {
            mItemActionListeners = new HashMap<Integer, OnItemActionClickListener>();
        }

        // One listener per view ID; registering the same ID again replaces the earlier listener.
        mItemActionListeners.put(actionId, listener);
    }

    /**
     * Checks up for any action listeners specified via 'setOnActionClickListener' on the item view from adapter
     * and initialises their click handler
     * @param itemView parent item view
     * @param position parent item position
     */
    protected void initActionClickListener(final View itemView,
                                           final int position) {
        if (mItemActionListeners != null) {
            for (final Map.Entry<Integer, OnItemActionClickListener> entry : mItemActionListeners.entrySet()) {
                final View actionView = itemView.findViewById(entry.getKey());
                if (actionView != null) {
                    // Focusable children in a list row can stop the row itself from receiving
                    // clicks.
                    actionView.setFocusable(false);
                    actionView.setClickable(false);

                    // The lambda captures this bind's itemView and position, and actionIndex is
                    // always 0. Rebinding replaces it, so a recycled view reports its new
                    // position.
                    actionView.setOnClickListener(clickedView -> entry.getValue().onItemActionClick(itemView, clickedView, position, 0));
                }
            }
        }
    }


    /**
     * Returns the item in particular position
     * @param position position of the item in collection
     */
    public T getItemAtPosition(int position) {
        return getItem(position);
    }

    /**
     * Method to initialize list item controls (view's).
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View itemView = mItemAdapter.getView(position, convertView, parent, this);

        // Runs on every call because convertView may be reused for a different position than last
        // time.
        initActionClickListener(itemView, position);
        return itemView;
    }



    /**
     * Collection for selected listview's items
     */
    private Map<Integer, T> mSelectedItems;


    /**
     * Selects or unselects list item in specified position
     * @param position position of mSelectedItems
     */
    public void selectItem(int position) {
        // Toggles. The key is the position, and the value is the item at that position when it was
        // selected.
        if (mSelectedItems.containsKey(position)) {
            mSelectedItems.remove(position);
        } else {
            mSelectedItems.put(position, getItem(position));
        }

        // Redraws rows so their selection state updates.
        notifyDataSetChanged();
    }


    /**
     * Clears selected items collection
     */
    @SuppressLint("UseSparseArrays")
    public void clearSelectedItems() {
        // Replaces the map rather than clearing it, so collections returned earlier by
        // getSelectedItems still show the old selection.
        mSelectedItems = new HashMap<>();

        notifyDataSetChanged();
    }

    public Collection<T> getSelectedItems() {
        // A live view of the current map, not a copy, so later selectItem calls show up in it.
        return  mSelectedItems.values();
    }
}

/*
 * Shows a fixed list of string items as rows of InterestedInView, each labelled with the item's
 * value and marked on when the second list contains that item. Row clicks go to one shared
 * listener with the row position in the clicked view's tag. The adapter never changes either list
 * itself, so the caller updates the selection and rebinds.
 */
package com.lansadex.android.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.R;
import com.lansadex.android.model.BasicStringItem;

import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.ProfileViewHolder> {

    private List<BasicStringItem> mCheckedItemsList;
    private List<BasicStringItem> mUserSelectedItemsList;
    private View.OnClickListener mOnItemClickListener;


    /**
     * Both lists are kept by reference, not copied, so later changes by the caller show on the
     * next bind and through getSelectedItems and getInterests.
     */
    public CheckListAdapter(List<BasicStringItem> checkedItemsList,
                            List<BasicStringItem> checkedValuesList) {
        this.mCheckedItemsList = checkedItemsList;
        this.mUserSelectedItemsList = checkedValuesList;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(final ViewGroup viewGroup, int viewType) {
        // The checkbox_item layout must hold an InterestedInView with id interested_in_item, which
        // the view holder looks up once per holder.
        ViewGroup checkGroupView = (ViewGroup) LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.checkbox_item, viewGroup, false);
        ProfileViewHolder viewHolder = new ProfileViewHolder(checkGroupView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder profileViewHolder, final int position) {
        final BasicStringItem selectedItem = mCheckedItemsList.get(position);

        InterestedInView view = profileViewHolder.interestedInView;
        view.setInterestLabel(selectedItem.getValue());
        // Membership uses List.contains, so it depends on BasicStringItem equality rather than on
        // identity.
        view.setInterestState(mUserSelectedItemsList.contains(selectedItem));

        final CheckListAdapter adapter = this;
        profileViewHolder.interestedInView.setItemClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The listener field is read at click time, so a listener set after binding still
                // receives clicks; with none set the click is ignored.
                if (adapter.mOnItemClickListener != null) {
                    view.setTag(position);
                    adapter.mOnItemClickListener.onClick(view);
                }
            }
        });
    }

    public void setOnCheckboxClickListener(View.OnClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mCheckedItemsList.size();
    }

    public List<BasicStringItem> getSelectedItems() {
        return mUserSelectedItemsList;
    }

    public List<BasicStringItem> getInterests() {
        return mCheckedItemsList;
    }

    public static class ProfileViewHolder extends RecyclerView.ViewHolder {
        private InterestedInView interestedInView;

        public ProfileViewHolder(View viewInterestedIn) {
            super(viewInterestedIn);
            interestedInView = (InterestedInView) itemView.findViewById(R.id.interested_in_item);

        }

    }

}

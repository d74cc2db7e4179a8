package com.lansadex.android.ui.widget;

import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.android.ui.widget.support.Presenter;

/**
 * View controller for RestListAdapter, effective gets responsible about view creation
 * @param <T> DomainModel type
 * @see RestListAdapter
 */
@Deprecated
public class ResizableListItemAdapter<T> {

    private AbstractSizeAwarePresenter mPresenter;

    /**
     * Ctor.
     */
    public ResizableListItemAdapter(AbstractSizeAwarePresenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }


    /**
     * Returns current View of ListItem on specified position
     */
    public View getView(int position, View convertView, ViewGroup parent, RestListAdapter<T> adapter) {
        //reuse convertView
        Presenter.ViewHolder holder;
        // A missing tag means the view did not come from this path, so a fresh holder is created
        // instead of being cast from the tag.
        if (convertView == null || convertView.getTag() == null) {
            holder = mPresenter.onCreateViewHolder(parent);
            // Storing the holder as the tag is what lets the recycle branch below recover it when
            // this view comes back as convertView.
            holder.view.setTag(holder);
        } else {
            holder = (Presenter.ViewHolder)convertView.getTag();
            // A recycled holder is unbound first so it drops the state of the item it showed
            // before being bound to a new one.
            mPresenter.onUnbindViewHolder(holder);
        }

        // The current size is pushed to the presenter before binding, so the bind uses it.
        mPresenter.setDefaultIconSize(getItemSize().orNull());
        mPresenter.onBindViewHolder(holder, adapter.getItem(position));

        return holder.view;
    }



    /**
     * Returns current size of ListItem component
     * @return Pair of integers describing the item size
     */
    public Optional<Pair<Integer, Integer>> getItemSize() {
        return Optional.fromNullable(mPresenter.getDefaultIconSize());
    }

    /**
     * Sets current size of ListItem component
     * @param size Pair of integers describing the item size
     */
    @Deprecated
    public void setItemSize(Pair<Integer, Integer> size) {
        mPresenter.setDefaultIconSize(size);
    }

}

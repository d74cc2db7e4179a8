package com.lansadex.android.ui.widget.support;

import android.view.View;
import android.view.ViewGroup;

/**
 * Creates item views and binds items into them for a list adapter, through a ViewHolder that keeps
 * the item view.
 */
public abstract class Presenter {

    public static class ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            this.view = view;
        }
    }

    public abstract ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(ViewHolder viewHolder, Object item);

    public abstract void onUnbindViewHolder(ViewHolder viewHolder);
}

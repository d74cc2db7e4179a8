/*
 * Holds a layout resource id, an inflater and the application context for presenters that inflate
 * one layout.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;

import com.google.common.base.Preconditions;

public abstract class AbstractLayoutPresenter extends AbstractSizeAwarePresenter {

    protected final Context mContext;
    protected final LayoutInflater mLayoutInflater;
    protected final int mLayoutResourceId;

    public AbstractLayoutPresenter(Context context, int mLayoutResourceId) {
        mContext = Preconditions.checkNotNull(context).getApplicationContext();
        // Built from the passed context, not the kept application context; a null context has
        // already thrown at the check above.
        mLayoutInflater = LayoutInflater.from(context);
        this.mLayoutResourceId = mLayoutResourceId;
    }
}

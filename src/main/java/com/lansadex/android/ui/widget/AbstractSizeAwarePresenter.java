/*
 * Presenter base that stores a default icon size and a tag exposed through PicassoTaggable; both
 * stay null until their setters run.
 */
package com.lansadex.android.ui.widget;

import android.util.Pair;

import com.google.common.base.Optional;
import com.lansadex.android.ui.widget.support.Presenter;

public abstract class AbstractSizeAwarePresenter extends Presenter implements PicassoTaggable {

    private Pair<Integer, Integer> mDefaultIconSize;
    private Object mPicassoTag;

    public AbstractSizeAwarePresenter() {
    }

    @Override
    public Optional<Object> getPicassoTag() {
        // An unset or null tag gives an absent Optional rather than null.
        return Optional.fromNullable(mPicassoTag);
    }

    @Override
    public void setPicassoTag(Object picassoTag) {
        this.mPicassoTag = picassoTag;
    }

    public void setDefaultIconSize(Pair<Integer, Integer> defaultIconSize) {
        mDefaultIconSize = defaultIconSize;
    }

    protected Pair<Integer, Integer> getDefaultIconSize() {
        // Returns null if setDefaultIconSize was never called.
        return this.mDefaultIconSize;
    }
}

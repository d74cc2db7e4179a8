/*
 * Holds a tag object, read back as a Guava Optional.
 */
package com.lansadex.android.ui.widget;

import com.google.common.base.Optional;

public interface PicassoTaggable {
    void setPicassoTag(Object picassoTag);

    Optional<Object> getPicassoTag();
}

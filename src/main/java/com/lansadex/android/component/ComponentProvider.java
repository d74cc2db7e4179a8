package com.lansadex.android.component;

public interface ComponentProvider<T extends ActivityComponent2> {

    /**
     * Returns the component typed as T, which is bounded by ActivityComponent2.
     */
    T component();

}

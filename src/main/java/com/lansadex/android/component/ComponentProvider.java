package com.lansadex.android.component;

public interface ComponentProvider<T extends ActivityComponent> {

    /**
     * Returns the component typed as T, which is bounded by ActivityComponent.
     */
    T component();

}

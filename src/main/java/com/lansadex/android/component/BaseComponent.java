package com.lansadex.android.component;

/**
 * Common type of the components built on the application graph: activity components return it
 * from their holders, and the service components extend it.
 */
public interface BaseComponent extends ActivityComponent {
}

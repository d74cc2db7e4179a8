/*
 * Injection entry point for NewsFeedFragment over the BaseComponent bindings.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.NewsFeedFragment;

public interface NewsFeedFragmentComponent extends BaseComponent {
  void inject(NewsFeedFragment target);
}

/*
 * Injection entry point for MatchListFragment, built on the ActivityBaseComponent bindings.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.MatchListFragment;

public interface MatchListFragmentComponent extends ActivityBaseComponent {
  void inject(MatchListFragment target);
}

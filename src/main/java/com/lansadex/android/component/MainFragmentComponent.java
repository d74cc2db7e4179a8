/*
 * Injection entry point for MainFragment, inheriting everything ActivityBaseComponent exposes.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.MainFragment;

public interface MainFragmentComponent extends ActivityBaseComponent {
  void inject(MainFragment target);
}

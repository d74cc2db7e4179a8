/*
 * Injection entry point for PlayFragment, using the BaseComponent bindings.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.PlayFragment;

public interface PlayFragmentComponent extends BaseComponent {
  void inject(PlayFragment target);
}

/*
 * Injection entry point for NearByFragment, using the BaseComponent bindings.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.NearByFragment;

public interface NearByFragmentComponent extends BaseComponent {
  void inject(NearByFragment target);
}

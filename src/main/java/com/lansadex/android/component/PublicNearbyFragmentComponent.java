/*
 * Injection entry point for PublicNearbyFragment, built on ActivityBaseComponent.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.PublicNearbyFragment;

public interface PublicNearbyFragmentComponent extends ActivityBaseComponent {
  void inject(PublicNearbyFragment target);
}

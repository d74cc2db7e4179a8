/*
 * Injection entry point for ProfilesFragment, built on ActivityBaseComponent.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.ProfilesFragment;

public interface ProfilesFragmentComponent extends ActivityBaseComponent {
  void inject(ProfilesFragment target);
}

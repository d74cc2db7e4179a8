/*
 * Extends ActivityComponent with a single member-injection method taking an
 * AdvancedProfileFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.AdvancedProfileFragment;

public interface ProfileFragmentInjector extends ActivityComponent {
  void injectAdvancedProfileFragment(AdvancedProfileFragment advancedProfileFragment);
}

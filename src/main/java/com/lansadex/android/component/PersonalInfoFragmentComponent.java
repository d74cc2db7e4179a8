/*
 * Injection entry point for PersonalInfoFragment, using the BaseComponent bindings.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.PersonalInfoFragment;

public interface PersonalInfoFragmentComponent extends BaseComponent {
  void inject(PersonalInfoFragment target);
}

/*
 * Injection entry point for MyProfileDetailsFragment over the BaseComponent bindings.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.MyProfileDetailsFragment;

public interface MyProfileDetailsFragmentComponent extends BaseComponent {
  void inject(MyProfileDetailsFragment target);
}

/*
 * Injects dependencies into a SignInFragment, adding that one method to BaseComponent.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.SignInFragment;

public interface SignInComponent extends BaseComponent {

  void inject(SignInFragment target);
}

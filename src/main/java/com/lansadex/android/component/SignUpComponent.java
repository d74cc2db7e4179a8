/*
 * Injects dependencies into a SignUpFragment, adding that one method to BaseComponent.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.SignUpFragment;

public interface SignUpComponent extends BaseComponent {

  void inject(SignUpFragment target);
}

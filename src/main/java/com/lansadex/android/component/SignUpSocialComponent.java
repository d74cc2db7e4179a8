/*
 * Injects dependencies into a SignUpSocialFragment, adding that method to BaseComponent.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.SignUpSocialFragment;

public interface SignUpSocialComponent extends BaseComponent {

  void inject(SignUpSocialFragment target);
}

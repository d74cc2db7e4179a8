/*
 * Injects dependencies into a SignupDialogFragment, adding that method to BaseComponent.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.SignupDialogFragment;

public interface SignupDialogComponent extends BaseComponent {

  void inject(SignupDialogFragment target);
}

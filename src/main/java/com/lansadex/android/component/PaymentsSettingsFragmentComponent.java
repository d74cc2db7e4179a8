/*
 * Injection entry point for PaymentsSettingsFragment, using the BaseComponent bindings.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.PaymentsSettingsFragment;

public interface PaymentsSettingsFragmentComponent extends BaseComponent {
  void inject(PaymentsSettingsFragment target);
}

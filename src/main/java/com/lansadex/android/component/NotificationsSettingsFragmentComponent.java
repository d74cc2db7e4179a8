/*
 * Injection entry point for NotificationsSettingsFragment, using the BaseComponent bindings.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.NotificationsSettingsFragment;

public interface NotificationsSettingsFragmentComponent extends BaseComponent {
  void inject(NotificationsSettingsFragment target);
}

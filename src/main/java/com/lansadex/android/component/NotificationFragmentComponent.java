/*
 * Injection entry point for NotificationFragment, using the BaseComponent bindings.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.NotificationFragment;

public interface NotificationFragmentComponent extends BaseComponent {
  void inject(NotificationFragment target);
}

/*
 * Injects dependencies into a SyncTask or a SyncAdapter, on top of BaseComponent.
 */
package com.lansadex.android.component;

import com.lansadex.android.service.SyncAdapter;
import com.lansadex.android.sync.SyncTask;

public interface SyncComponent extends BaseComponent {
  void inject(SyncTask syncTask);

  void inject(SyncAdapter syncAdapter);
}

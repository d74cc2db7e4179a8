/*
 * Singleton-scoped application graph that merges app, data, scheduler, service, cache, config and
 * account interfaces and injects MmApplication.
 */
package com.lansadex.android.component;

import com.lansadex.android.MmApplication;

import javax.inject.Singleton;

@Singleton public interface MmApplicationComponent extends AppComponent, DataComponent, SchedulerComponent, ServiceComponent, CacheModule, ConfigKeys, AccountComponent {
  void inject(MmApplication target);
}

package com.lansadex.android.component;

import com.lansadex.android.service.GcmIntentService;

/**
 * Lets GcmIntentService receive its fields from the ActivityComponent2 bindings.
 */
public interface GcmIntentServiceComponent extends ActivityComponent2 {

    void inject(GcmIntentService service);

}

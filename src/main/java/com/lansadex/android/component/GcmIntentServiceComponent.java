package com.lansadex.android.component;

import com.lansadex.android.service.GcmIntentService;

/**
 * Lets GcmIntentService receive its fields from the ActivityComponent bindings.
 */
public interface GcmIntentServiceComponent extends ActivityComponent {

    void inject(GcmIntentService service);

}

/*
 * Injects MyInstanceIDListenerDaemon using the bindings that BaseComponent exposes.
 */
package com.lansadex.android.component;

import com.lansadex.android.gcm.MyInstanceIDListenerDaemon;

public interface MyInstanceIdListenerComponent extends BaseComponent {
    void inject(MyInstanceIDListenerDaemon target);

}

/*
 * Bus event carrying a single on/off flag, fixed at construction and read through isEnabled.
 */
package com.lansadex.android.bus;

public class EnabledChangedEvent implements EventBus.Event {

    private final boolean enabled;

    public EnabledChangedEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}

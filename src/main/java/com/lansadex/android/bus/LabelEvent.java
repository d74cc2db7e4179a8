/*
 * Bus event wrapping one string value, returned unchanged by getValue.
 */
package com.lansadex.android.bus;

public class LabelEvent implements EventBus.Event {

    private String value;

    public LabelEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

}

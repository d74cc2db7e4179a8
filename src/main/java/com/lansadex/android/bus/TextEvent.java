/*
 * Bus event wrapping one string value, returned unchanged by getValue.
 */
package com.lansadex.android.bus;

public class TextEvent implements EventBus.Event {

    private String value;

    public TextEvent(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}

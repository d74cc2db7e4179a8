/*
 * Bus event with no fields, so subscribers can react only to its arrival.
 */
package com.lansadex.android.bus;

public class PlainEvent implements EventBus.Event {
    public PlainEvent() {
    }
}

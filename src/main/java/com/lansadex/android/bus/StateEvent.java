/*
 * Bus event with no fields; subscribers react only to its arrival.
 */
package com.lansadex.android.bus;

public class StateEvent implements EventBus.Event {

    public StateEvent() {
    }

}

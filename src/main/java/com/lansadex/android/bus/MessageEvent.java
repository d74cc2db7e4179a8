/*
 * Bus event exposing one Message through a public final field.
 */
package com.lansadex.android.bus;

import com.lansadex.android.model.Message;

public class MessageEvent implements EventBus.Event {

    public final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

}

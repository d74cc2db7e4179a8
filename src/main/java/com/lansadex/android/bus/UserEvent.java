/*
 * Bus event carrying a User and an optional name; the one-argument constructor leaves name null.
 */
package com.lansadex.android.bus;

import com.lansadex.android.model.User;

public class UserEvent implements EventBus.Event {

    public final User user;
    public final String name;

    public UserEvent(User user, String name) {
        this.user = user;
        this.name = name;
    }

    public UserEvent(User user) {
        this(user, null);
    }

}

/*
 * Bus event bundling a Session with an Android Account; both are set in the constructor and
 * afterwards only read through getters, since there are no setters.
 */
package com.lansadex.android.bus;

import android.accounts.Account;

import com.lansadex.android.model.Session;

public class SessionAccountEvent implements EventBus.Event {

    private Session session;

    private Account account;

    public SessionAccountEvent(Session session, Account account) {
        this.session = session;
        this.account = account;
    }

    public Session getSession() {
        return session;
    }

    public Account getAccount() {
        return account;
    }
}

/*
 * Exposes a stream of session account events that callers can subscribe to.
 */
package com.lansadex.android.service;

import rx.Observable;

import com.lansadex.android.bus.SessionAccountEvent;

public interface SessionProvider extends RxServiceHelpers {
    Observable<SessionAccountEvent> getSessionEvents();
}

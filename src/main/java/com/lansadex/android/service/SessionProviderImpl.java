/*
 * Turns session events from the event bus into one shared stream. On an io scheduler, each event
 * is merged into the user's latest cached session, which is then saved. The stream is built on the
 * first request. When its last subscriber leaves, the stream is cleared, so the next call builds a
 * new one.
 */
package com.lansadex.android.service;

import android.accounts.Account;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.SessionAccountEvent;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.model.Session;
import com.lansadex.android.util.AccountStore;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class SessionProviderImpl extends ServiceBase implements SessionProvider {
    protected CacheDao userDao;
    private AccountStore accountManager;
    protected EventBus eventBus;
    private Observable<SessionAccountEvent> sessionEvents;

    @Override
    public Observable<SessionAccountEvent> getSessionEvents() {
        // The check and the assignment are not synchronized. The field is written again by
        // resetSessionEvents.
        if (sessionEvents == null) {
            // onBackpressureLatest keeps only the newest pending event when enrichSession falls
            // behind. share gives all subscribers one upstream subscription. doOnUnsubscribe sits
            // before share, so it runs only when the last subscriber unsubscribes.
            sessionEvents = eventBus.eventsOfType(SessionAccountEvent.class)
                    .observeOn(Schedulers.io())
                    .onBackpressureLatest()
                    .map(this::enrichSession)
                    .doOnUnsubscribe(this::resetSessionEvents)
                    .share();
        }
        return sessionEvents;
    }

    /**
     * Returns the incoming event unchanged in four cases: it has no account, the account has no
     * user id, no session is cached, or the cached session number is 0. Otherwise it returns a new
     * event built on the updated cached session.
     */
    private SessionAccountEvent enrichSession(final SessionAccountEvent event) {
        final Account account = event.getAccount();
        final Session session = event.getSession();
        if (account == null) return event;

        final String userId = accountManager.getUserId(account);
        if (userId == null) return event;

        // Blocks the io thread until the DAO emits. If the stream completes without a value,
        // firstOrDefault gives null.
        Session latestSession = userDao.getLatestSession(userId)
                .toBlocking()
                .firstOrDefault(null);

        if (latestSession == null || latestSession.getNumber() == 0) {
            return event;
        }

        // Compares whole minutes. With the cached session at 10:00 and a new one at 10:45, the gap
        // is 45, so number 3 becomes 4 and the timestamp moves to 10:45. At 10:20 the gap is 20,
        // so only the source changes.
        final long timeDif = TimeUnit.MILLISECONDS.toMinutes(session.getTimeStamp().getTime())
                - TimeUnit.MILLISECONDS.toMinutes(latestSession.getTimeStamp().getTime());

        if (timeDif >= 30) {
            latestSession.setNumber(latestSession.getNumber() + 1);
            latestSession.setTimeStamp(session.getTimeStamp());
        }
        // The source is copied and the session is saved on every path that reaches here, including
        // a gap under 30 minutes.
        latestSession.setSource(session.getSource());
        userDao.saveSession(latestSession, userId);

        return new SessionAccountEvent(latestSession, event.getAccount());
    }

    private void resetSessionEvents() {
        this.sessionEvents = null;
    }


    @Inject
    public void setEventBus(final EventBus eventBus) {
        this.eventBus = eventBus;
    }
    
    @Inject
    public void setUserDao(final CacheDao userDao) {
        this.userDao = userDao;
    }

    @Inject
    public void setAccountManager(final AccountStore accountManager) {
        this.accountManager = accountManager;
    }
}

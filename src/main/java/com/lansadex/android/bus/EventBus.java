/*
 * One app-wide publish channel: post pushes events into a serialized subject, so posts from
 * several threads are delivered one at a time, and each subscriber to events or eventsOfType sees
 * only the events posted after it subscribed.
 */
package com.lansadex.android.bus;

import java.nio.BufferOverflowException;

import rx.Observable;
import rx.exceptions.MissingBackpressureException;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

public class EventBus {

    public interface Event {
    }

    // Resubscribe only when the backpressure buffer overflowed.
    private static Boolean shouldRetry(Integer integer, Throwable throwable) {
        return throwable instanceof BufferOverflowException
                || throwable instanceof MissingBackpressureException;
    }

    private final SerializedSubject<Event, Event> subject;

    public EventBus() {
        this.subject = new SerializedSubject<>(PublishSubject.create());
    }

    public <T extends Event> void post(T event) {
        subject.onNext(event);
    }

    /**
     * Each subscriber gets its own buffer of 200 events; overflowing it raises an error that
     * shouldRetry accepts, so the subscriber is resubscribed and keeps receiving later posts.
     */
    public Observable<? extends Event> events() {
        return subject
                .asObservable()
                .onBackpressureBuffer(200L)
                .retry(EventBus::shouldRetry);
    }

    /**
     * Filtering is by instance check, so subclasses of eventType pass too.
     */
    public <T extends Event> Observable<T> eventsOfType(Class<T> eventType) {
        return events().ofType(eventType);
    }

}

/*
 * Mirrors bus events into the Tag Manager data layer, each handled event becoming one pushEvent
 * call. Label events record a fresh registration, text events record the current URL on an io
 * thread, and notification events record the notification fields. User and plain events look up
 * the current user and push a full profile snapshot. The early returns mean each event is handled
 * by at most one branch, checked in that order.
 */
package com.lansadex.android.service;

import com.google.android.gms.tagmanager.DataLayer;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.LabelEvent;
import com.lansadex.android.bus.NotificationEvent;
import com.lansadex.android.bus.PlainEvent;
import com.lansadex.android.bus.TextEvent;
import com.lansadex.android.bus.UserEvent;
import com.lansadex.android.model.DuplicateStatus;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@RequiredArgsConstructor
public class TagManagerEventHandler implements Action1<EventBus.Event> {
	private final DataLayer tagManager;
	private final UserService userService;

	@Override
	public void call( EventBus.Event event ) {
	    handleEvent( event );
	}
	
	public void handleEvent( EventBus.Event event ) {
		if ( event instanceof LabelEvent ) {
			LabelEvent labelEvent = ( LabelEvent ) event;
			String labelEventValue = labelEvent.getValue();
			// The label value becomes the registration method key, pushed alongside a constant
			// true session flag.
			Map<String, Object> dataLayer = DataLayer.mapOf(
					"justRegisteredWith", labelEventValue, "justRegisteredSession", true );
			tagManager.pushEvent( "justRegistered", dataLayer );
			return;
		}
		if ( event instanceof TextEvent ) {
			// fromCallable defers the push until subscription and subscribeOn moves it to the io
			// scheduler; the returned string is discarded by the empty subscribe.
			Observable.fromCallable( () -> trackUrlChange( event ) )
					.subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
					.subscribe();
			return;
		}
		if ( event instanceof NotificationEvent ) {
			Notification notification = ( ( NotificationEvent ) event ).getNotification();
			Map<String, Object> dataLayer = new HashMap<String, Object>();
			dataLayer.put( "receivedNotification.id", notification.id() );
			dataLayer.put( "receivedNotification.type", notification.type().id );
			dataLayer.put( "receivedNotification.userId", notification.userId() );
			// A missing time falls back to the current clock, in epoch milliseconds.
			dataLayer.put( "receivedNotification.sentAt", notification.time() == null ? new Date().getTime() : notification.time().getTime() );
			dataLayer.put( "receivedNotification.title", notification.title() );
			dataLayer.put( "receivedNotification.message", notification.message() );
			dataLayer.put( "receivedNotification.transport", notification.source() );
			tagManager.pushEvent( "receivedNotification", dataLayer );
			return;
		}
		if ( event instanceof UserEvent || event instanceof PlainEvent ) {
			// Because subscribeOn applies to the whole chain, the filter, take and profile push
			// all run on the io scheduler; only the no-op onUserReceived runs on the main thread.
			// take(1) stops after the first non-null user and errors are swallowed by the empty
			// handler.
			userService.getCurrentUser()
					.filter( TagManagerEventHandler::hasUser )
					.take( 1 )
					.doOnNext( this::trackUserProfile )
					.subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
					.subscribe( TagManagerEventHandler::onUserReceived, throwable -> { } );
			return;
		}
	}

	private String trackUrlChange( EventBus.Event event ) throws Exception {
		TextEvent textEvent = ( TextEvent ) event;
		// ImmutableMap rejects null values, so a null URL makes put throw, which fromCallable
		// turns into an error on the stream.
		Map<String, Object> dataLayer = new com.google.common.collect.ImmutableMap.Builder().put( "currentUrl", textEvent.getValue() ).build();
		tagManager.pushEvent( "currentUrlChanged", dataLayer );
		return "";
	}

	private static Boolean hasUser( User user ) {
		return user != null;
	}

	private static void onUserReceived( User user ) {
	}

	private void trackUserProfile( User user ) {
		// LinkedHashMap keeps keys in insertion order; unlike the Firebase handler, age and credit
		// balance are pushed as returned rather than converted to strings.
		Map<String, Object> dataLayer = new LinkedHashMap<String, Object>();
		dataLayer.put( "userProfile.isVip", user.isVip() ? "yes" : "no" );
		dataLayer.put( "userProfile.id", user.getId() );
		dataLayer.put( "userProfile.age", user.getAge() );
		dataLayer.put( "userProfile.emailConfirmed", user.isEmailConfirmed() ? "yes" : "no" );
		dataLayer.put( "userProfile.isVerified", user.isVerified() ? "yes" : "no" );
		// An absent status message is stored as an empty string, while an absent email or
		// duplicate status leaves its key out entirely.
		dataLayer.put( "userProfile.statusMessage", user.getStatusMessage().or( "" ) );
		com.google.common.base.Optional<String> email = user.getEmail();
		if ( email.isPresent() ) {
			dataLayer.put( "userProfile.email", email.get() );
		}
		dataLayer.put( "userProfile.creditBalance", user.getCreditBalance() );
		DuplicateStatus duplicateStatus = user.getDuplicateStatus();
		if ( duplicateStatus != null ) {
			dataLayer.put( "userProfile.duplicateStatus.duplicateLevel", duplicateStatus.duplicateLevel() );
		}
		tagManager.pushEvent( "userProfile", dataLayer );
	}
}

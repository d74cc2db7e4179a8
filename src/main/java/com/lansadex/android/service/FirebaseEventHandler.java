/*
 * Translates bus events into Firebase Analytics calls: a sign-up event from a label event, a
 * URL-change event from a text event, and a received-notification event with its fields from a
 * notification event. User and plain events instead fetch the current user in the background and
 * write profile fields as user properties on the main thread. As an Action1 it can be passed
 * straight to a bus subscription, with call forwarding to handleEvent.
 */
package com.lansadex.android.service;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.LabelEvent;
import com.lansadex.android.bus.NotificationEvent;
import com.lansadex.android.bus.PlainEvent;
import com.lansadex.android.bus.TextEvent;
import com.lansadex.android.bus.UserEvent;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@RequiredArgsConstructor
public class FirebaseEventHandler implements Action1<EventBus.Event> {
	private final FirebaseAnalytics analytics;
	private final UserService userService;

	@Override
	public void call( EventBus.Event event ) {
	    handleEvent( event );
	}
	
	public void handleEvent( EventBus.Event event ) {
		if ( event instanceof LabelEvent ) {
			LabelEvent labelEvent = ( LabelEvent ) event;
			String labelEventValue = labelEvent.getValue();
			Bundle bundle = new Bundle();
			// The label value is logged as the sign-up method of the standard SIGN_UP event.
			bundle.putString( FirebaseAnalytics.Param.SIGN_UP_METHOD, labelEventValue );
			analytics.logEvent( FirebaseAnalytics.Event.SIGN_UP, bundle );
		} else if ( event instanceof TextEvent ) {
			TextEvent textEvent = ( TextEvent ) event;
			Bundle bundle = new Bundle();
			bundle.putString( "currentUrl", textEvent.getValue() );
			analytics.logEvent( "currentUrlChanged", bundle );
		} else if ( event instanceof NotificationEvent ) {
			Notification notification = ( ( NotificationEvent ) event ).getNotification();
			Bundle bundle = new Bundle();
			bundle.putString( "receivedNotification_id", notification.id() );
			bundle.putInt( "receivedNotification_type", notification.type().id );
			bundle.putString( "receivedNotification_userId", notification.userId() );
			// A notification without a time is stamped with the current clock time, in epoch
			// milliseconds.
			bundle.putLong( "receivedNotification_sentAt", notification.time() == null ? new Date().getTime() : notification.time().getTime() );
			bundle.putString( "receivedNotification_title", notification.title() );
			bundle.putString( "receivedNotification_message", notification.message() );
			bundle.putString( "receivedNotification_transport", notification.source() );
			analytics.logEvent( "receivedNotification", bundle );
		}

		// This check is separate from the if/else chain above, so it is evaluated for every event,
		// including ones that chain already handled.
		if ( event instanceof UserEvent || event instanceof PlainEvent ) {
			// Only the first non-null user is used; the lookup runs on the io scheduler while the
			// filter and profile logging run on the main thread, and errors are dropped by
			// ignoreError.
			userService.getCurrentUser()
					.subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
					.filter( FirebaseEventHandler::isUserPresent )
					.take( 1 )
					.subscribe( this::logUserProfile, FirebaseEventHandler::ignoreError );
		}
	}

	private static Boolean isUserPresent( User user ) {
		return user != null;
	}

	private void logUserProfile( User user ) {
		Map<String, Object> dataLayer = new LinkedHashMap<String, Object>();
		// Firebase user properties are strings, so booleans become yes or no and the age its
		// decimal text.
		analytics.setUserProperty( "userProfile_isVip", user.isVip() ? "yes" : "no" );
		analytics.setUserProperty( "userProfile_id", user.getId() );
		analytics.setUserProperty( "userProfile_age", String.valueOf( user.getAge() ) );
		analytics.setUserProperty( "userProfile_isVerified", user.isVerified() ? "yes" : "no" );
		// An absent status message is stored as an empty string, while an absent email sets no
		// property at all.
		analytics.setUserProperty( "userProfile_statusMsg", user.getStatusMessage().or( "" ) );
		com.google.common.base.Optional<String> email = user.getEmail();
		if ( email.isPresent() ) {
			analytics.setUserProperty( "userProfile_email", email.get() );
		}
	}

	private static void ignoreError( Throwable ignored ) {
	}
}

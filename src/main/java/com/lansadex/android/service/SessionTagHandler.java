/*
 * Pushes the session number from each session account event to the Tag Manager data layer as a
 * userProfile event, ignoring all other events.
 */
package com.lansadex.android.service;

import com.google.android.gms.tagmanager.DataLayer;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.SessionAccountEvent;

import java.util.Map;

import lombok.RequiredArgsConstructor;
import rx.functions.Action1;

@RequiredArgsConstructor
public class SessionTagHandler implements Action1<Object> {
	private final DataLayer tagManager;

	@Override
	public void call( Object e ) {
		// The argument must be an EventBus.Event; any other object fails this cast with a
		// ClassCastException.
		handleEvent( (EventBus.Event)e );
	}

	public void handleEvent( EventBus.Event event ) {
		if ( event instanceof SessionAccountEvent ) {
			SessionAccountEvent sessionAccountEvent = (SessionAccountEvent) event;
			Map<String, Object> dataLayer = DataLayer.mapOf(
				new Object[] { "userProfile.session", sessionAccountEvent.getSession().getNumber() }
			);
			tagManager.pushEvent( "userProfile", dataLayer );
		}
	}
}

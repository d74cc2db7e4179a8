/*
 * Thin wrapper that obtains the FirebaseAnalytics instance for a context once and forwards each
 * named event and its parameter bundle unchanged.
 */
package com.lansadex.android.service;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsTracker {
	private final FirebaseAnalytics analytics;

	public AnalyticsTracker( Context context ) {
		this.analytics = FirebaseAnalytics.getInstance( context );
	}

	public void logEvent( String eventName, Bundle params ) {
		this.analytics.logEvent( eventName, params );
	}
}

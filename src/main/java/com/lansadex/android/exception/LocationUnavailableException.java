/*
 * Unchecked exception for a location that could not be obtained, optionally carrying a Google Play
 * services Status; the no-argument constructor stores null.
 */
package com.lansadex.android.exception;

import com.google.android.gms.common.api.Status;

public class LocationUnavailableException extends RuntimeException {

	private final Status status;

	public LocationUnavailableException() {
		this(null);
	}

	public LocationUnavailableException(Status status) {
		this.status = status;
	}

	public Status getStatus() {
		return status;
	}
}

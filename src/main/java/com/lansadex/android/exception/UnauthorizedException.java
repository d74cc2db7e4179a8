/*
 * An ApiError fixed to HTTP code 401; the copying constructor keeps every other field of the given
 * error but replaces its code.
 */
package com.lansadex.android.exception;

import java.net.HttpURLConnection;

public class UnauthorizedException extends ApiError {

	public UnauthorizedException(String message) {
		super(message, HttpURLConnection.HTTP_UNAUTHORIZED);
	}

	public UnauthorizedException() {
		this("Authorization required");
	}

	public UnauthorizedException(ApiError e) {
		super(e, HttpURLConnection.HTTP_UNAUTHORIZED);
	}
}

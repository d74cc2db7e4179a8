/*
 * Unchecked exception for network failures, created empty, with a detail message, or around a
 * cause.
 */
package com.lansadex.android.exception;

public class NetworkException extends RuntimeException {

	public NetworkException() {
	}

	public NetworkException(String detailMessage) {
		super(detailMessage);
	}

	public NetworkException(Throwable throwable) {
		super(throwable);
	}
}

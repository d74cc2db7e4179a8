/*
 * Unchecked wrapper that takes its cause, and so its detail message, from the given throwable.
 */
package com.lansadex.android.exception;

public class GlobalException extends RuntimeException {

	public GlobalException(Throwable throwable) {
		super(throwable);
	}
}

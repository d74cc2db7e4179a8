/*
 * Unchecked exception holding an error code, a reason and a description, which getMessage joins
 * into one message.
 */
package com.lansadex.android.exception;

public class InstagramException extends RuntimeException {

	private String error;

	private String errorReason;

	private String errorDescription;

	public InstagramException(String error, String errorReason, String errorDescription) {
		this.error = error;
		this.errorReason = errorReason;
		this.errorDescription = errorDescription;
	}

	public String getError() {
		return error;
	}

	public String getErrorReason() {
		return errorReason;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	/**
	 * Builds the text from whichever parts are non-null: error "x", reason "y", description "z"
	 * give "Error x with reason y z", and a reason alone gives "Error with reason y". With all
	 * three null it falls back to the superclass message, which no constructor here sets.
	 */
	@Override
	public String getMessage() {
		String msg = null;
		if (error != null) {
			msg = "Error " + error;
		}
		if (errorReason != null) {
			msg = (msg == null ? "Error" : msg) + " with reason " + errorReason;
		}
		if (errorDescription != null) {
			msg = (msg == null ? "Error" : msg) + " " + errorDescription;
		}
		if (msg == null) {
			msg = super.getMessage();
		}
		return msg;
	}
}

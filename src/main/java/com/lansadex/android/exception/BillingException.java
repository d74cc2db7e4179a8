/*
 * Wraps a BillingApi.BillingResponse in an unchecked exception; the one-argument constructor takes
 * the detail message from the response's message field, so it needs a non-null response.
 */
package com.lansadex.android.exception;

import com.lansadex.android.service.BillingApi;

public class BillingException extends RuntimeException {

	private final BillingApi.BillingResponse mResponse;

	public BillingException(BillingApi.BillingResponse response) {
		this(response, response.message);
	}

	public BillingException(BillingApi.BillingResponse response, String message) {
		super(message);
		mResponse = response;
	}

	public BillingApi.BillingResponse getResult() {
		return mResponse;
	}
}

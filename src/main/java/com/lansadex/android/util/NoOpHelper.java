/*
 * Offers one static method that does nothing, for callers that need a callable no-op.
 */
package com.lansadex.android.util;

public class NoOpHelper {

	public static void doNothing() {

	}
}

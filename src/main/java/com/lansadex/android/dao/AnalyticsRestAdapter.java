/*
 * Empty interface with no members; it declares no calls.
 */
package com.lansadex.android.dao;

public interface AnalyticsRestAdapter {
}

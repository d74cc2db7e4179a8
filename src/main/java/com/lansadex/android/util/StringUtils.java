/*
 * Static helpers that convert booleans, dates and locations to and from strings; the date helpers
 * require a non-null DateFormat but accept a null value.
 */
package com.lansadex.android.util;

import android.location.Location;
import android.util.Log;

import com.google.common.base.Preconditions;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

public class StringUtils {

	/**
	 * Accepts "true", "1" or "yes" in any letter case; every other string, and null, gives false.
	 */
	public static boolean parseBoolean(String str) {
		return (str != null && 
				("true".equalsIgnoreCase(str) || "1".equalsIgnoreCase(str) || "yes".equalsIgnoreCase(str)));
	}

	/**
	 * Delegates to BooleanConversions.boolToByte, so the result is the decimal text of that byte.
	 */
	public static String booleanToString(Boolean value) {
		return String.valueOf(BooleanConversions.boolToByte(value));
	}

	/**
	 * Returns null for null input or on a ParseException, which is logged instead of thrown.
	 */
	public static Date parseDate(String str, DateFormat format) {
		Preconditions.checkNotNull(format, "format cannot be null");
		Date date = null;
		if (str != null) {
			try {
				date = format.parse(str);
			} catch (ParseException e) {
				Log.e("StringUtils", "Failed to parse date", e);
			}
		}
		return date;
	}

	public static String formatDate(Date date, DateFormat format) {
		Preconditions.checkNotNull(format, "format cannot be null");
		return date != null ? format.format(date) : null;
	}

	/**
	 * Produces "latitude,longitude" in decimal degrees, or null for a null location. Any comma
	 * inside a converted value is turned into a dot first, so "52,5" becomes "52.5" and the one
	 * remaining comma is the separator.
	 */
	public static String formatLocation(Location location) {
		if (location != null) {
			String longitude = Location.convert(location.getLongitude(), Location.FORMAT_DEGREES);
			if (longitude != null) {
				longitude = longitude.replace(",", ".");
			}

			String latitude = Location.convert(location.getLatitude(), Location.FORMAT_DEGREES);
			if (latitude != null) {
				latitude = latitude.replace(",", ".");
			}

			if (longitude != null && latitude != null) {
				return latitude + ',' + longitude;
			}
		}
		return null;
	}
}

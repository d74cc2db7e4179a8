/*
 * Sorts products by getDurationInDays in descending order, longest first: a 365-day product comes
 * before a 30-day one, and equal durations compare as 0.
 */
package com.lansadex.android.util;

import com.lansadex.android.model.Product;

import java.util.Comparator;

public class ProductDurationComparator implements Comparator<Product> {

	@Override
	public int compare(Product lhs, Product rhs) {
		return compareByDuration(lhs, rhs);
	}

	public int compareByDuration(Product lhs, Product rhs) {
		int compare;

		if (lhs.getDurationInDays() == rhs.getDurationInDays()) {
			compare = 0;
		} else {
			if (lhs.getDurationInDays() < rhs.getDurationInDays()) {
				compare = 1;
			} else {
				compare = -1;
			}
		}

		return compare;
	}
}

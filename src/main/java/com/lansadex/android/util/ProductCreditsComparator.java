/*
 * Raw Comparator that orders Products by credits, highest first.
 */
package com.lansadex.android.util;

import com.lansadex.android.model.Product;

import java.util.Comparator;

public class ProductCreditsComparator implements Comparator {

    public int comparebyCredits(Product a, Product b) {
        // Comparing b to a reverses the order, so a product with 5 credits sorts before one with
        // 3.
        return b.getCredits().compareTo(a.getCredits());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return comparebyCredits((Product) lhs, (Product)rhs);
    }
}

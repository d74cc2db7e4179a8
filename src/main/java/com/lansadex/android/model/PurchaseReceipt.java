/*
 * Immutable receipt value whose implementation, AutoParcelGson_PurchaseReceipt, is generated from
 * the @AutoParcelGson annotation; builder() presets the package name, and a later packageName call
 * on the same builder replaces it.
 */
package com.lansadex.android.model;

import auto.parcelgson.AutoParcelGson;

import java.util.List;

@AutoParcelGson
public abstract class PurchaseReceipt {
    protected PurchaseReceipt() {
    }

    public static Builder builder() {
        return new AutoParcelGson_PurchaseReceipt.Builder().packageName("com.lansadex");
    }

    public abstract String packageName();

    public abstract String purchaseInfo();

    public abstract List<Product> productsInfo();

    public static abstract class Builder {

        public abstract Builder packageName(String packageName);

        public abstract Builder purchaseInfo(String productId);

        public abstract Builder productsInfo(List<Product> productIds);

        public abstract PurchaseReceipt build();
    }

}

/*
 * Holds a purchase receipt made of a package name, a purchase info string and a product list, all
 * three required, with value-based equals and hashCode. The nested Builder records each value as
 * it is set, and build refuses to go on until all three are given. The private constructor then
 * rejects any of them that is null. For JSON, Gson handles productsInfo through
 * ProductListTypeAdapter rather than its default list handling.
 */
package com.lansadex.android.model;

import com.google.gson.annotations.JsonAdapter;
import com.lansadex.android.net.ProductListTypeAdapter;

import java.util.BitSet;
import java.util.List;

final class AutoParcelGson_PurchaseReceipt extends PurchaseReceipt {

    private final String packageName;
    private final String purchaseInfo;
    /**
     * The annotation makes Gson use that adapter for this field alone, both when reading and when
     * writing JSON.
     */
    @JsonAdapter(ProductListTypeAdapter.class)
    private final List<Product> productsInfo;

    /**
     * All three values must be non-null, and the list is kept as passed, not copied.
     */
    private AutoParcelGson_PurchaseReceipt(
        String packageName,
        String purchaseInfo,
        List<Product> productsInfo) {
        if (packageName == null) {
            throw new NullPointerException("Null packageName");
        }
        this.packageName = packageName;
        if (purchaseInfo == null) {
            throw new NullPointerException("Null purchaseInfo");
        }
        this.purchaseInfo = purchaseInfo;
        if (productsInfo == null) {
            throw new NullPointerException("Null productsInfo");
        }
        this.productsInfo = productsInfo;
    }

    @Override
    public String packageName() {
        return packageName;
    }

    @Override
    public String purchaseInfo() {
        return purchaseInfo;
    }

    @Override
    public List<Product> productsInfo() {
        return productsInfo;
    }

    @Override
    public String toString() {
        return "PurchaseReceipt{"
            + "packageName=" + packageName + ", "
            + "purchaseInfo=" + purchaseInfo + ", "
            + "productsInfo=" + productsInfo
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseReceipt) {
            PurchaseReceipt that = (PurchaseReceipt) o;
            // No null checks are needed, since the constructor keeps all three values non-null.
            // productsInfo uses List.equals, so element order and each Product's equals decide the
            // result.
            return (this.packageName.equals(that.packageName()))
                && (this.purchaseInfo.equals(that.purchaseInfo()))
                && (this.productsInfo.equals(that.productsInfo()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR mixing as the other records, with no null
        // branches because every field is required.
        int h = 1;
        h *= 1000003;
        h ^= packageName.hashCode();
        h *= 1000003;
        h ^= purchaseInfo.hashCode();
        h *= 1000003;
        h ^= productsInfo.hashCode();
        return h;
    }

    static final class Builder extends PurchaseReceipt.Builder {
        private String packageName;
        private String purchaseInfo;
        private List<Product> productsInfo;
        private final BitSet setFields = new BitSet();

        Builder() {
        }

        /**
         * Copying through the setters sets all three bits, so the copy builds immediately.
         */
        Builder(PurchaseReceipt model) {
            packageName(model.packageName());
            purchaseInfo(model.purchaseInfo());
            productsInfo(model.productsInfo());
        }

        @Override public PurchaseReceipt.Builder packageName(String packageName) {
            this.packageName = packageName;
            setFields.set(0);
            return this;
        }

        @Override public PurchaseReceipt.Builder purchaseInfo(String purchaseInfo) {
            this.purchaseInfo = purchaseInfo;
            setFields.set(1);
            return this;
        }

        @Override public PurchaseReceipt.Builder productsInfo(List<Product> productsInfo) {
            this.productsInfo = productsInfo;
            setFields.set(2);
            return this;
        }

        @Override public PurchaseReceipt build() {
            // Example: if only packageName was set, the bits are {0}, and the message becomes
            // "Missing required properties: purchaseInfo productsInfo".
            if (setFields.cardinality() < 3) {
                String[] fields = {
                        "packageName",
                        "purchaseInfo",
                        "productsInfo",
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < fields.length; i++) {
                    if (setFields.get(i)) continue;
                    builder.append(' ').append(fields[i]);
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            return new AutoParcelGson_PurchaseReceipt(this.packageName, this.purchaseInfo, this.productsInfo);
        }
    }
}

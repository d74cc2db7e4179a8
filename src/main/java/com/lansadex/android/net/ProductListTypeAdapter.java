/*
 * Serializes a list of products to a JSON array, one object per product with camelCase keys such
 * as priceAmountMicros; Gson's write delegates to writeProductList and read delegates to
 * readProductList.
 */
package com.lansadex.android.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.lansadex.android.model.Product;

import java.io.IOException;
import java.util.List;

public class ProductListTypeAdapter extends TypeAdapter<List<Product>> {
    @Override public void write(JsonWriter out, List<Product> value) throws IOException {
        writeProductList(out, value);
    }

    @Override public List<Product> read(JsonReader in) throws IOException {
        return readProductList(in);
    }

    public void writeProductList(JsonWriter out, List<Product> productList) throws IOException {
        out.beginArray();
        // Each element must be non-null because its getters are called directly; an empty list
        // yields an empty array.
        for (Product product : productList) {
            out.beginObject();
            out.name("productId").value(product.getProductId());
            out.name("title").value(product.getTitle());
            out.name("price").value(product.getPrice());
            // The type key is omitted rather than written as null when the product has no type;
            // otherwise its code is written.
            Product.Type type = product.getType();
            if (type != null) {
                out.name("type").value(type.code);
            }
            out.name("description").value(product.getDescription().orNull());
            out.name("priceAmountMicros").value(product.getPriceAmountMicros());
            out.name("priceCurrencyCode").value(product.getPriceCurrencyCode());
            out.endObject();
        }
        out.endArray();
    }

    public List<Product> readProductList(JsonReader in) throws IOException {
        throw new UnsupportedOperationException();
    }
}

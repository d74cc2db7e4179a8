/*
 * Converts a single product to and from a JSON object for Gson, with write and read delegating to
 * writeProduct and readProduct. Reading accepts several server spellings for the same field
 * (productId, uid or play_uid; price_currency_code or currencyCode) and derives micros from a
 * plain price string. Writing emits one fixed set of keys, and every key writeProduct emits has a
 * case in readProduct that feeds the matching setter.
 */
package com.lansadex.android.net;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.lansadex.android.model.Product;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ProductTypeAdapter extends TypeAdapter<Product> {
    @Override public void write(JsonWriter out, Product value) throws IOException {
        writeProduct(out, value);
    }

    @Override public Product read(JsonReader in) throws IOException {
        return readProduct(in);
    }

    public void writeProduct(JsonWriter out, Product product) throws IOException {
        out.beginObject();
        out.name("id").value(product.getId());
        out.name("productId").value(product.getProductId());
        out.name("name").value(product.getName());
        out.name("label").value(product.getLabel());
        out.name("credits").value(product.getCredits());
        out.name("durationIn").value(product.getDurationIn());
        out.name("status").value(product.getStatus());
        out.name("refundable").value(product.getRefundable());

        // createdAt is written as a date-only string in the default time zone, so the time of day
        // is dropped; a null date omits the key entirely.
        Date createdAt = product.getCreatedAt();
        if (createdAt != null) {
            String s = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(createdAt);
            out.name("createdAt").value(s);
        }

        out.name("highlighted").value(product.getHighlighted());
        out.name("title").value(product.getTitle());

        // The price text goes out under displayPrice, which readProduct stores unchanged; the
        // price key on input is the one that also derives micros.
        out.name("displayPrice").value(product.getPrice());

        Product.Type type = product.getType();
        if (type != null) {
            out.name("type").value(type.code);
        }
        out.name("description").value(product.getDescription().orNull());

        // Unlike ProductListTypeAdapter, micros and currency use snake_case keys here.
        out.name("price_amount_micros").value(product.getPriceAmountMicros());
        out.name("price_currency_code").value(product.getPriceCurrencyCode());
        out.name("durationInDays").value(product.getDurationInDays());

        out.name("duration").value(product.getDuration());
        out.name("priceUsd").value(product.getPriceUsd());
        out.endObject();
    }

    public Product readProduct(JsonReader in) throws IOException {
        // Fields stay at Product's defaults unless a matching key with a non-null value appears;
        // if a key repeats, the last value wins.
        Product product = new Product();

        in.beginObject();
        while (in.hasNext()) {
            String name = in.nextName();

            // A JSON null is consumed here before the switch so that no next* call sees it; the
            // field is left untouched rather than set to null.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            switch (name) {
                case "id":
                    product.setId(in.nextString());
                    break;
                case "productId":
                case "uid":
                case "play_uid":
                    product.setProductId(in.nextString());
                    break;
                case "name":
                    product.setName(in.nextString());
                    break;
                case "label":
                    product.setLabel(in.nextString());
                    break;

                case "credits":
                    product.setCredits(in.nextLong());
                    break;
                case "durationIn":
                    product.setDurationIn(in.nextString());
                    break;
                case "status":
                    product.setStatus(in.nextString());
                    break;
                case "refundable":
                    product.setRefundable(in.nextBoolean());
                    break;
                case "createdAt":
                    String dateStr = in.nextString();
                    try {
                        // A string that can't be parsed is wrapped in an IOException, which aborts
                        // the read of the whole product.
                        product.setCreatedAt(new SimpleDateFormat("yyyy-MM-dd",
                            Locale.ENGLISH).parse(dateStr));
                    } catch (ParseException e) {
                        throw new IOException("Unable to parse date " + dateStr, e);
                    }
                    break;
                case "highlighted":
                    product.setHighlighted(in.nextBoolean());
                    break;

                case "price":
                    // The raw string is always kept as the price text; when it parses as a
                    // positive number it also sets micros, e.g. 1.99 times 1000000 rounds to
                    // 1990000. Zero, negative or non-numeric strings leave micros unchanged, and
                    // key order decides whether this or a price_amount_micros key wins.
                    dateStr = in.nextString();
                    try {
                        Double price = Double.parseDouble(dateStr);
                        if (price > 0) {
                            product.setPriceAmountMicros(Math.round(price * 1000000));
                        }
                    } catch (NumberFormatException e) {
                    }
                    product.setPrice(dateStr);
                    break;
                case "displayPrice":
                    product.setPrice(in.nextString());
                    break;
                case "title":
                    product.setTitle(in.nextString());
                    break;
                case "type":
                    String code = in.nextString();
                    Product.Type type;
                    // Both numeric and text codes are accepted; any other code throws IOException
                    // and fails the read instead of leaving the type unset.
                    if ("1".equals(code) || "inapp".equals(code)) {
                        type = Product.Type.INAPP;
                    } else if ("2".equals(code) || "subs".equals(code)) {
                        type = Product.Type.SUBSCRIPTION;
                    } else {
                        throw new IOException("UNKNOWN type " + code);
                    }
                    product.setType(type);
                    break;
                case "description":
                    product.setDescription(in.nextString());
                    break;
                case "price_amount_micros":
                    product.setPriceAmountMicros(in.nextLong());
                    break;
                case "price_currency_code":
                case "currencyCode":
                    product.setPriceCurrencyCode(in.nextString());
                    break;
                case "durationInDays":
                    product.setDurationInDays(in.nextInt());
                    break;
                case "duration":
                    product.setDuration(in.nextLong());
                    break;
                case "priceUsd":
                    product.setPriceUsd(in.nextDouble());
                    break;

                default:
                    // Unrecognised keys are skipped along with their whole value, nested objects
                    // included, so extra server fields don't break parsing.
                    in.skipValue();
            }

        }
        in.endObject();

        return product;
    }
}

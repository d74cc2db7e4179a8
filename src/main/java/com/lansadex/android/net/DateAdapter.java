/*
 * Gson adapter for Date. Reading tries a timestamp with a zone offset, then a plain year-month-day
 * pattern, and returns null when nothing fits. Writing formats the date with the timestamp pattern
 * through StringUtils.formatDate.
 */
package com.lansadex.android.net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lansadex.android.util.StringUtils;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateAdapter implements JsonDeserializer, JsonSerializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeDate(json, typeOfT, context);
    }

    public Date deserializeDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // getAsString runs outside any try, so a JSON object input throws here instead of
        // returning null.
        final String str = json.getAsString();
        // New SimpleDateFormat instances are built on every call, so these formatters, which are
        // not thread-safe, are never shared. The full timestamp pattern is tried first because
        // parse(String) need not consume the whole text, so the date-only pattern would accept a
        // timestamp and silently drop its time.
        DateFormat[] dateFormats = new DateFormat[]{
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH),
                new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        };
        // The first attempt passes getAsLong() to Date(long) as epoch milliseconds. Any failure falls
        // through to the text patterns.
        try {
            return new Date(json.getAsLong());
        } catch (Throwable ignore) {
            // try next formats
        }
        for (DateFormat dateFormat : dateFormats) {
            try {
                return dateFormat.parse(str);
            } catch (Throwable ignore) {
                // try next formats
            }
        }
        return null;
    }

    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        return context.serialize(StringUtils.formatDate(src, dateFormat));
    }
}

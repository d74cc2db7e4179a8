package com.lansadex.android.net;

import com.google.b.j;
import com.google.b.k;
import com.google.b.l;
import com.google.b.p;
import com.google.b.r;
import com.google.b.s;
import com.lansadex.android.util.StringUtils;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateAdapter implements k, s<Date> {

    @Override
    public Date a(l json, Type typeOfT, j context) throws p {
        return deserializeDate(json, typeOfT, context);
    }

    public Date deserializeDate(l json, Type typeOfT, j context) throws p {
        final String str = json.b();
        // Fresh formatters on each call mean concurrent calls never share a SimpleDateFormat,
        // which is not thread-safe.
        DateFormat[] dateFormats = new DateFormat[]{
                new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH),
                new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        };
        // The first attempt passes d() to Date(long) as epoch milliseconds. Any failure falls
        // through to the text patterns.
        try {
            return new Date(json.d());
        } catch (Throwable ignore) {
            // try next formats
        }
        // The full pattern with zone offset is tried before the date-only one. Null is returned if
        // neither matches.
        for (DateFormat dateFormat : dateFormats) {
            try {
                return dateFormat.parse(str);
            } catch (Throwable ignore) {
                // try next formats
            }
        }
        return null;
    }

    public l a(Date src, Type typeOfSrc, r context) {
        // Output always uses the offset pattern, so a date-only input is written back with a time
        // and an offset.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
        return context.a(StringUtils.formatDate(src, dateFormat));
    }
}

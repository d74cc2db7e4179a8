/*
 * Gson field naming that drops a leading "m" and lowercases the next letter, so mUserName becomes
 * userName and mX becomes x; single-letter names and names not starting with "m" are left
 * unchanged.
 */
package com.lansadex.android.net;

import com.google.gson.FieldNamingStrategy;

import java.lang.reflect.Field;
import java.util.Locale;

public class PrefixStrippingFieldNaming implements FieldNamingStrategy {

    @Override
    public String translateName(Field f) {
        final String src = f.getName();
        if (src.length() < 2 || !src.startsWith("m")) {
            return src;
        }
        String str = src.substring(1);
        return (str.substring(0, 1).toLowerCase(Locale.ENGLISH)) + (str.length() >= 2 ? str.substring(1) : "");
    }
}

/*
 * Gson exclusion rule that skips a field only when it carries the a_2 annotation and that
 * annotation's b() returns false; classes are never skipped. DeserializeExclusionStrategy applies
 * the same test with a().
 */
package com.lansadex.android.net;

import com.google.b.a.a_2;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class SerializeExclusionStrategy implements ExclusionStrategy {

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        final a_2 annotation = f.getAnnotation(a_2.class);
        return annotation != null && !annotation.b();
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}

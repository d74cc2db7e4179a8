package com.lansadex.android.net;

import com.google.b.a.a_2;
import com.google.b.b_2;
import com.google.b.c_2;

public class DeserializeExclusionStrategy implements b_2 {

    @Override
    public boolean a(c_2 f) {
        final a_2 annotation = f.a(a_2.class);
        // Returns true only for fields carrying a_2 whose a() is false. Unannotated fields give
        // false.
        return annotation != null && !annotation.a();
    }

    @Override
    public boolean a(Class<?> clazz) {
        return false;
    }
}

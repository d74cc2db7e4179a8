package com.lansadex.android.net;

import com.google.b.j;
import com.google.b.k;
import com.google.b.l;
import com.google.b.p;
import com.google.b.r;
import com.google.b.s;
import com.lansadex.android.model.User;
import com.lansadex.android.model.User.Gender;

import java.lang.reflect.Type;

public class GenderAdapter implements k, s<User.Gender> {

    @Override
    public Gender a(l json, Type typeOfT, j context) throws p {
        return deserializeGender(json, typeOfT, context);
    }

    public Gender deserializeGender(l json, Type typeOfT, j context) throws p {
        // Reading looks up the plain string through find(), while writing emits src.id. The two
        // must match for a round trip.
        return User.Gender.find(json.b());
    }

    public l a(Gender src, Type typeOfSrc, r context) {
        return context.a(src.id);
    }
}

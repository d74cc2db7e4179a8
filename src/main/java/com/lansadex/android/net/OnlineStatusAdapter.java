package com.lansadex.android.net;

import com.google.b.j;
import com.google.b.k;
import com.google.b.l;
import com.google.b.p;
import com.google.b.r;
import com.google.b.s;
import com.lansadex.android.model.User.OnlineStatus;

import java.lang.reflect.Type;

public class OnlineStatusAdapter implements k, s<OnlineStatus> {

    @Override
    public OnlineStatus a(l json, Type typeOfT, j context) throws p {
        return deserializeOnlineStatus(json, typeOfT, context);
    }

    public OnlineStatus deserializeOnlineStatus(l json, Type typeOfT, j context) throws p {
        // A value that passes j() or fails i() defaults to Offline, never null. Writing emits
        // src.id, which find() must map back.
        return json.j() || !json.i() ? OnlineStatus.Offline : OnlineStatus.find(json.e());
    }

    public l a(OnlineStatus src, Type typeOfSrc, r context) {
        return context.a(src.id);
    }
}

package com.lansadex.android.net;

import com.google.b.j;
import com.google.b.k;
import com.google.b.l;
import com.google.b.o;
import com.google.b.p;
import com.google.b.r;
import com.google.b.s;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.AdvancedProfile.ProfileField;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public class AdvancedProfileAdapter2 implements k, s<AdvancedProfile> {

    @Override
    public AdvancedProfile a(l json, Type typeOfT, j context) throws p {
        return deserializeProfile(json, typeOfT, context);
    }

    public AdvancedProfile deserializeProfile(l json, Type typeOfT, j context) throws p {
        AdvancedProfile profile = new AdvancedProfile();
        // Input that fails either check gives an empty profile instead of an error.
        if (!json.j() && json.h()) {
            Set<Map.Entry<String, l>> entries = json.k().o();
            for (Map.Entry<String, l> entry : entries) {
                // Entry keys are never read. When writing, each field is keyed by its own
                // getName() instead.
                if (!entry.getValue().j()) {
                    profile.put((ProfileField) context.a(entry.getValue(), ProfileField.class));
                }
            }
        }
        return profile;
    }

    public l a(AdvancedProfile src, Type typeOfSrc, r context) {
        o element = new o();
        for (ProfileField field : src.getFields()) {
            element.a(field.getName(), context.a(field));
        }
        return element;
    }
}

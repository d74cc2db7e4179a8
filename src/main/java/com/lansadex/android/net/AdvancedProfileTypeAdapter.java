/*
 * Gson adapter that reads an AdvancedProfile from a JSON object whose values are each a
 * ProfileField. It writes the profile back as a JSON object keyed by each field's getName().
 */
package com.lansadex.android.net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.AdvancedProfile.ProfileField;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

/**
 * JsonDeserializer is implemented raw, which lets deserialize declare AdvancedProfile as its
 * return type.
 */
public class AdvancedProfileTypeAdapter implements JsonDeserializer, JsonSerializer<AdvancedProfile> {

    @Override
    public AdvancedProfile deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeProfile(json, typeOfT, context);
    }

    public AdvancedProfile deserializeProfile(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        AdvancedProfile profile = new AdvancedProfile();
        // Input that fails either check gives an empty profile instead of an error.
        if (!json.isJsonNull() && json.isJsonObject()) {
            Set<Map.Entry<String, JsonElement>> entries = json.getAsJsonObject().entrySet();
            for (Map.Entry<String, JsonElement> entry : entries) {
                // Entry keys are never read. When writing, each field is keyed by its own
                // getName() instead.
                if (!entry.getValue().isJsonNull()) {
                    // The context decodes each value as a ProfileField, and put adds the fields in
                    // the order the object's entries are iterated.
                    profile.put((ProfileField) context.deserialize(entry.getValue(), ProfileField.class));
                }
            }
        }
        return profile;
    }

    public JsonElement serialize(AdvancedProfile src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject element = new JsonObject();
        for (ProfileField field : src.getFields()) {
            // JsonObject.add replaces an existing key, so if two fields share a name, only the
            // later one is written.
            element.add(field.getName(), context.serialize(field));
        }
        return element;
    }
}

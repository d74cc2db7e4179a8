/*
 * Maps a push frequency setting to and from JSON as its numeric id, for registration with Gson as
 * both deserializer and serializer.
 */
package com.lansadex.android.net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lansadex.android.model.NotificationsSettings;

import java.lang.reflect.Type;

public class PushFrequencyTypeAdapter implements JsonDeserializer<NotificationsSettings.PushFrequency>,
        JsonSerializer<NotificationsSettings.PushFrequency> {

    @Override public NotificationsSettings.PushFrequency deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return parsePushFrequency(json, typeOfT, context);
    }

    public NotificationsSettings.PushFrequency parsePushFrequency(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

        NotificationsSettings.PushFrequency result;
        // Null, object and array values fall back to High instead of failing. Any primitive,
        // a number or a numeric string, is passed to find as its id.
        if (json.isJsonNull() || !json.isJsonPrimitive()) {
            result = NotificationsSettings.PushFrequency.High;
        } else {
            // A non-numeric primitive such as a word or a boolean makes getAsInt throw rather than
            // fall back; which constant a given id yields is decided by find.
            result = NotificationsSettings.PushFrequency.find(json.getAsInt());
        }
        return result;
    }

    @Override
    public JsonElement serialize(NotificationsSettings.PushFrequency src, Type typeOfSrc, JsonSerializationContext context) {
        // Only the id goes out, so a value survives a round trip exactly when find maps that id
        // back to the same constant.
        return context.serialize(src.id);
    }
}

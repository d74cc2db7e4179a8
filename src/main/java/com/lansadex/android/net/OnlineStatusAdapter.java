/*
 * Gson adapter for User.OnlineStatus that reads an integer code through OnlineStatus.find and
 * writes the status's id.
 */
package com.lansadex.android.net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lansadex.android.model.User.OnlineStatus;

import java.lang.reflect.Type;

public class OnlineStatusAdapter implements JsonDeserializer, JsonSerializer<OnlineStatus> {

    @Override
    public OnlineStatus deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeOnlineStatus(json, typeOfT, context);
    }

    /**
     * A string primitive such as "2" is still parsed by getAsInt. A non-numeric primitive makes
     * getAsInt throw NumberFormatException instead of falling back to Offline.
     */
    public OnlineStatus deserializeOnlineStatus(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A value that passes isJsonNull() or fails isJsonPrimitive() defaults to Offline, never null. Writing emits
        // src.id, which find() must map back.
        return json.isJsonNull() || !json.isJsonPrimitive() ? OnlineStatus.Offline : OnlineStatus.find(json.getAsInt());
    }

    public JsonElement serialize(OnlineStatus src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src.id);
    }
}

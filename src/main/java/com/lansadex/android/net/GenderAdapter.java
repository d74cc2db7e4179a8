/*
 * Gson adapter for User.Gender: reading passes the element's string form to Gender.find, and
 * writing emits the gender's id.
 */
package com.lansadex.android.net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lansadex.android.model.User;
import com.lansadex.android.model.User.Gender;

import java.lang.reflect.Type;

public class GenderAdapter implements JsonDeserializer, JsonSerializer<User.Gender> {

    @Override
    public Gender deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeGender(json, typeOfT, context);
    }

    /**
     * A numeric JSON value also reaches find as text, because getAsString converts primitives. A
     * write followed by a read gives back the same gender only if find accepts the string form of
     * id.
     */
    public Gender deserializeGender(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return User.Gender.find(json.getAsString());
    }

    public JsonElement serialize(Gender src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src.id);
    }
}

/*
 * Builds a Photo from a JSON object. It copies the id, privacy flag, share URL, title, main flag
 * and thumbnails, each only when its key is present and not null; fields left out keep Photo's
 * defaults. JSON null input yields null.
 */
package com.lansadex.android.net;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lansadex.android.model.Photo;
import com.lansadex.android.util.StringUtils;

import java.lang.reflect.Type;
import java.util.HashMap;

public class PhotoAdapter implements JsonDeserializer {

    @Override
    public Photo deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializePhoto(json, typeOfT, context);
    }

    public Photo deserializePhoto(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Photo photo = null;
        // Unlike FeedTypeAdapter, input that fails isJsonNull() gives null rather than an empty object.
        if (!json.isJsonNull()) {
            photo = new Photo();

            // Input that is neither null nor an object makes getAsJsonObject throw. Nothing here
            // catches that, so the error reaches Gson's caller.
            JsonObject photoJson = json.getAsJsonObject();
            if (photoJson.has("id") && !photoJson.get("id").isJsonNull()) {
                photo.setId(photoJson.get("id").getAsString());
            }
            if (photoJson.has("isPrivate") && !photoJson.get("isPrivate").isJsonNull()) {
                // isPrivate is parsed from its string form by StringUtils.parseBoolean, unlike
                // isMain, which uses getAsBoolean().
                photo.setPrivate(StringUtils.parseBoolean(photoJson.get("isPrivate").getAsString()));
            }
            if (photoJson.has("shareUrl") && !photoJson.get("shareUrl").isJsonNull()) {
                photo.setShareUrl(photoJson.get("shareUrl").getAsString());
            }
            if (photoJson.has("title") && !photoJson.get("title").isJsonNull()) {
                photo.setTitle(photoJson.get("title").getAsString());
            }
            if (photoJson.has("isMain") && !photoJson.get("isMain").isJsonNull()) {
                photo.setMain(photoJson.get("isMain").getAsBoolean());
            }
            if (photoJson.has("thumbnails") && !photoJson.get("thumbnails").isJsonNull()) {
                // The anonymous TypeToken subclass keeps the generic map type at runtime, so each
                // value is deserialized as a Photo.Thumbnail under its JSON key rather than as a
                // raw map. Because this goes through the context, any adapter registered for
                // Thumbnail is applied.
                photo.setThumbnails(context.deserialize(photoJson.get("thumbnails").getAsJsonObject(), new com.google.common.reflect.TypeToken<HashMap<String, Photo.Thumbnail>>() {}.getType()));
            }
        }
        return photo;
    }
}

/*
 * Gson deserializer that builds a Feed from a JSON object by reading thirteen keys one by one. A
 * key that is absent or JSON null falls back to a default. Plain values are read directly, while
 * profile, media, location and date go back to the context as User, Photo, Address and Date. All
 * values are gathered first and then written to the Feed through its setters.
 */
package com.lansadex.android.net;

import android.location.Address;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Implemented as a raw JsonDeserializer so deserialize can declare Feed as its return type.
 */
public class FeedTypeAdapter implements JsonDeserializer {

    @Override
    public Feed deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeFeed(json, typeOfT, context);
    }

    public Feed deserializeFeed(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        Feed feed = new Feed();
        // Input that fails isJsonNull() yields an empty Feed, never null.
        if (!json.isJsonNull()) {
            // Input that is neither JSON null nor an object makes getAsJsonObject throw
            // IllegalStateException.
            JsonObject object = json.getAsJsonObject();
            JsonElement id = object.get("id");
            // getAsString also accepts a number or boolean and returns its text, so an id of 42
            // becomes "42".
            String idVal = id == null || id.isJsonNull() ? null : id.getAsString();

            JsonElement type = object.get("type");
            // The type, iconType and likesCount values go through Integer.parseInt. A non-numeric
            // string throws NumberFormatException out of this method.
            int typeVal = type == null || type.isJsonNull() ? 0 : Integer.parseInt(type.getAsString());

            JsonElement iconType = object.get("iconType");
            // The element is read as text first, so a numeric 3 and the string "3" both give 3,
            // while "3.5" throws NumberFormatException.
            int iconTypeVal = iconType == null || iconType.isJsonNull() ? 0 : Integer.parseInt(iconType.getAsString());

            JsonElement userVal = object.get("profile");
            // The second lookup returns the same element as the check but cast to JsonObject, so a
            // profile value that is a string or array fails there with a cast error.
            User user = userVal == null || userVal.isJsonNull() ? null : context.deserialize(object.getAsJsonObject("profile"), User.class);

            JsonElement description = object.get("description");
            // The description is always dropped when type is 1, whatever the JSON holds.
            String descriptionVal = typeVal == 1 || description == null || description.isJsonNull() ? null : description.getAsString();

            JsonElement userMessage = object.get("userMessage");
            String userMessageVal = userMessage == null || userMessage.isJsonNull() ? null : userMessage.getAsString();

            JsonElement photo = object.get("media");
            Photo photoVal = photo == null || photo.isJsonNull() ? null : context.deserialize(object.getAsJsonObject("media"), Photo.class);

            JsonElement likesCount = object.get("likesCount");
            // As with type, a value such as 12.0 or "12.0" is not an int string and throws.
            int likesCountVal = likesCount == null || likesCount.isJsonNull() ? 0 : Integer.parseInt(likesCount.getAsString());

            JsonElement isLiked = object.get("isLiked");
            boolean isLikedVal = isLiked == null || isLiked.isJsonNull() ? false : isLiked.getAsBoolean();

            JsonElement location = object.get("location");
            Address locationVal = location == null || location.isJsonNull() ? null : context.deserialize(object.getAsJsonObject("location"), Address.class);
            // The feature name is copied from the decoded address's country name.
            if (location != null && !location.isJsonNull()) {
                // Runs only when the location key holds a value. A missing or null location stays
                // null and is stored as such.
                locationVal.setFeatureName(locationVal.getCountryName());
            }

            JsonElement canShare = object.get("canShare");
            boolean canShareVal = canShare == null || canShare.isJsonNull() ? false : canShare.getAsBoolean();

            JsonElement shareText = object.get("shareText");
            String shareTextVal = shareText == null || shareText.isJsonNull() ? null : shareText.getAsString();

            // The value is read from the "date" key but stored as updatedAt.
            JsonElement updatedAt = object.get("date");
            // Decoding goes through the context, so the Date handling configured on the Gson
            // instance decides which values parse.
            Date updatedAtVal = updatedAt == null || updatedAt.isJsonNull() ? null : context.deserialize(updatedAt, Date.class);

            // Absent or null keys leave the defaults: null for objects, 0 for ints and false for
            // booleans.
            feed.setId(idVal);
            feed.setType(typeVal);
            feed.setIconType(iconTypeVal);
            feed.setUser(user);
            feed.setDescription(descriptionVal);
            feed.setUserMessage(userMessageVal);
            feed.setPhoto(photoVal);
            feed.setLikesCount(likesCountVal);
            feed.setIsLiked(isLikedVal);
            feed.setLocation(locationVal);
            feed.setUpdatedAt(updatedAtVal);
            feed.setShareable(canShareVal);
            feed.setShareText(shareTextVal);
        }
        return feed;
    }
}

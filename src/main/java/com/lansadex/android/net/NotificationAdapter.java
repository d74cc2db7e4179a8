/*
 * Builds a Notification from a JSON object through Notification.Builder. The numeric "type" is
 * mapped with NotificationType.create, and it decides how "data" is read: as a MaskedProfile for
 * six types, as a Message for NEW_MESSAGE, and not at all for other types. String and boolean
 * fields are then copied. Any exception is logged and the builder is still built from whatever was
 * set before it, so a caller can receive a partly filled Notification rather than an error.
 */
package com.lansadex.android.net;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.Notification.NotificationType;

import java.lang.reflect.Type;

public class NotificationAdapter implements JsonDeserializer {

    @Override
    public Notification deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return deserializeNotification(json, typeOfT, context);
    }

    public Notification deserializeNotification(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final Notification.Builder builder = Notification.builder();
        try {
            // JSON null input skips everything and yields a Notification built from an empty
            // builder.
            if (!json.isJsonNull()) {
                JsonObject notification = json.getAsJsonObject();
                if (notification.has("type") && !notification.get("type").isJsonNull()) {
                    // Type and data are handled before the other fields. A failure here, such as a
                    // non-numeric type or a data value that is not an object, makes the catch skip
                    // id, userId, title and the rest. If create returns null, the switch itself
                    // throws NullPointerException, with the same effect.
                    final NotificationType type = NotificationType.create(notification.get("type").getAsInt());
                    builder.type(type);
                    switch (type) {
                        case NEW_VISITOR:
                        case NEW_FAN:
                        case NEW_MATCH:
                        case NEW_PLAY_LIKE:
                        case NEARBY:
                        case STATUS_MESSAGE:
                            if (notification.has("data") && !notification.get("data").isJsonNull()) {
                                // data goes through the context, so any adapter registered for
                                // MaskedProfile or Message is applied to it.
                                builder.data(context.deserialize(notification.getAsJsonObject("data"), MaskedProfile.class));
                            }
                            break;
                        case NEW_MESSAGE:
                            if (notification.has("data") && !notification.get("data").isJsonNull()) {
                                builder.data(context.deserialize(notification.getAsJsonObject("data"), Message.class));
                            }
                            break;
                    }
                }
                // Each remaining field is set independently, and only when its key is present and
                // its value fails isJsonNull().
                if (notification.has("id") && !notification.get("id").isJsonNull()) {
                    builder.id(notification.get("id").getAsString());
                }
                if (notification.has("userId") && !notification.get("userId").isJsonNull()) {
                    builder.userId(notification.get("userId").getAsString());
                }
                if (notification.has("title") && !notification.get("title").isJsonNull()) {
                    builder.title(notification.get("title").getAsString());
                }
                if (notification.has("message") && !notification.get("message").isJsonNull()) {
                    builder.message(notification.get("message").getAsString());
                }
                if (notification.has("url") && !notification.get("url").isJsonNull()) {
                    builder.url(notification.get("url").getAsString());
                }
                if (notification.has("imageUrl") && !notification.get("imageUrl").isJsonNull()) {
                    builder.imageUrl(notification.get("imageUrl").getAsString());
                }
                if (notification.has("isQuiet") && !notification.get("isQuiet").isJsonNull()) {
                    builder.isQuiet(notification.get("isQuiet").getAsBoolean());
                }
            }
        } catch (Exception e) {
            // The exception is logged along with the whole input element and does not propagate.
            Log.e("NotificationDeserializer", "Unable to parse ic_notification from  : " + json, e);
        }
        return builder.build();
    }
}

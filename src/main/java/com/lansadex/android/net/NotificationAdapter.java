package com.lansadex.android.net;

import android.util.Log;

import com.google.b.j;
import com.google.b.k;
import com.google.b.l;
import com.google.b.o;
import com.google.b.p;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.Notification.NotificationType;

import java.lang.reflect.Type;

public class NotificationAdapter implements k {

    @Override
    public Notification a(l json, Type typeOfT, j context) throws p {
        return deserializeNotification(json, typeOfT, context);
    }

    public Notification deserializeNotification(l json, Type typeOfT, j context) throws p {
        final Notification.Builder builder = Notification.builder();
        // Any exception is logged and the builder is still built. The caller gets a partly filled
        // Notification rather than an error.
        try {
            if (!json.j()) {
                o notification = json.k();
                if (notification.a("type") && !notification.b("type").j()) {
                    // The class used for "data" depends on the type. Profile-style events decode a
                    // MaskedProfile, NEW_MESSAGE decodes a Message, and other types leave data
                    // unset.
                    final NotificationType type = NotificationType.create(notification.b("type").e());
                    builder.type(type);
                    // If create() returns null, this switch throws. The catch below then skips
                    // every later field.
                    switch (type) {
                        case NEW_VISITOR:
                        case NEW_FAN:
                        case NEW_MATCH:
                        case NEW_PLAY_LIKE:
                        case NEARBY:
                        case STATUS_MESSAGE:
                            if (notification.a("data") && !notification.b("data").j()) {
                                builder.data(context.a(notification.e("data"), MaskedProfile.class));
                            }
                            break;
                        case NEW_MESSAGE:
                            if (notification.a("data") && !notification.b("data").j()) {
                                builder.data(context.a(notification.e("data"), Message.class));
                            }
                            break;
                    }
                }
                // Each remaining field is set independently, and only when its key is present and
                // its value fails j().
                if (notification.a("id") && !notification.b("id").j()) {
                    builder.id(notification.b("id").b());
                }
                if (notification.a("userId") && !notification.b("userId").j()) {
                    builder.userId(notification.b("userId").b());
                }
                if (notification.a("title") && !notification.b("title").j()) {
                    builder.title(notification.b("title").b());
                }
                if (notification.a("message") && !notification.b("message").j()) {
                    builder.message(notification.b("message").b());
                }
                if (notification.a("url") && !notification.b("url").j()) {
                    builder.url(notification.b("url").b());
                }
                if (notification.a("imageUrl") && !notification.b("imageUrl").j()) {
                    builder.imageUrl(notification.b("imageUrl").b());
                }
                if (notification.a("isQuiet") && !notification.b("isQuiet").j()) {
                    builder.isQuiet(notification.b("isQuiet").f());
                }
            }
        } catch (Exception e) {
            Log.e("NotificationDeserializer", "Unable to parse ic_notification from  : " + json, e);
        }
        return builder.build();
    }
}

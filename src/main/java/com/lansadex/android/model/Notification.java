/*
 * Notification value whose concrete class, parcel code and builder come from AutoParcelGson, with
 * string constants naming its JSON fields and Columns names that reuse them. The default builder
 * presets isQuiet to false and syncState to 0, and a copy builder starts from an existing
 * notification. NotificationType maps numeric type ids to a relative path and a supported flag,
 * falling back to UNKNOWN for any id it doesn't list. VisibilityState and Source group string
 * values under source-only annotations.
 */
package com.lansadex.android.model;

import auto.parcelgson.AutoParcelGson;

import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

@AutoParcelGson
public abstract class Notification implements Parcelable {

    public static final String JSON_FIELD_ID = "id";
    public static final String JSON_FIELD_TYPE = "type";
    public static final String JSON_FIELD_USER_ID = "userId";
    public static final String JSON_FIELD_MESSAGE = "message";
    public static final String JSON_FIELD_TITLE = "title";
    public static final String JSON_FIELD_DATA = "data";
    public static final String JSON_FIELD_URL = "url";
    public static final String JSON_FIELD_IMAGE_URL = "imageUrl";
    public static final String JSON_FIELD_QUIET = "isQuiet";

    public static final String TABLE = "ic_notification";

    /**
     * Most columns reuse the JSON field names, so a column and its JSON key share one string;
     * timestamp and status have no JSON constant here.
     */
    public interface Columns {
        String ID = JSON_FIELD_ID;
        String TIMESTAMP = "timestamp";
        String TYPE = JSON_FIELD_TYPE;
        String USER_ID = JSON_FIELD_USER_ID;
        String MESSAGE = JSON_FIELD_MESSAGE;
        String STATUS = "status";
        String TITLE = JSON_FIELD_TITLE;
        String DATA = JSON_FIELD_DATA;
        String URL = JSON_FIELD_URL;
        String IMAGE_URL = JSON_FIELD_IMAGE_URL;
        String QUIET = JSON_FIELD_QUIET;
    }

    public abstract String id();
    public abstract Date timestamp();
    public abstract Date time();
    public abstract NotificationType type();
    public abstract String userId();
    public abstract String title();
    public abstract String message();
    public abstract String url();
    public abstract String imageUrl();
    public abstract boolean isQuiet();
    public abstract int syncState();

    /**
     * Typed as Object, so callers must check and cast the value themselves.
     */
    public abstract Object data();
    public abstract String source();
    public abstract String visibilityState();

    protected Notification() {}

    public static Builder builder(Notification notification) {
        return new AutoParcelGson_Notification.Builder(notification);
    }

    public static Builder builder() {
        return new AutoParcelGson_Notification.Builder()
                .isQuiet(false)
                .syncState(0);
    }

    public enum NotificationType {
        /**
         * Ids are not contiguous: 5 and 11 are absent, so create(5) and create(11) return UNKNOWN.
         */
        UNKNOWN(0, null, false),
        NEW_MESSAGE(1, "me/chats", true),
        NEW_VISITOR(2, "me/visitors", true),
        NEW_MATCH(3, "me/play/matches", true),
        NEW_PLAY_LIKE(4, "me/play/likes_me", true),
        NEW_FAN(6, "me/followers", true),
        NEARBY(7, "find/nearby", true),
        SYNC(8, null, true),
        STATUS_MESSAGE(9, "me/following", true),
        NEW_PHOTO_COMMENT(10, null, false),
        CUSTOM(12, "me", true),
        PURCHASE_SYNC(13, null, true),
        RATE_APP(14, null, true);

        public final int id;
        /**
         * A relative path such as me/chats, or null for types with no path.
         */
        public final String uri;
        /** Whether the client handles this type. */
        private final boolean supported;

        NotificationType(int id, String uri, boolean supported) {
            this.id = id;
            this.uri = uri;
            this.supported = supported;
        }

        public boolean isSupported() {
            return supported;
        }

        /**
         * Linear scan over values: create(6) returns NEW_FAN, create(0) returns UNKNOWN by a
         * direct match, and an unlisted id such as 99 returns UNKNOWN as the fallback.
         */
        public static NotificationType create(int id) {
            for (NotificationType item : NotificationType.values()) {
                if (item.id == id) {
                    return item;
                }
            }

            return UNKNOWN;
        }
    }

    @AutoParcelGson.Builder
    public static abstract class Builder {
        public abstract Builder id(String value);
        public abstract Builder timestamp(Date value);
        public abstract Builder time(Date value);
        public abstract Builder type(NotificationType value);
        public abstract Builder userId(String value);
        public abstract Builder title(String value);
        public abstract Builder message(String value);
        public abstract Builder url(String value);
        public abstract Builder imageUrl(String value);
        public abstract Builder isQuiet(boolean value);
        public abstract Builder syncState(int value);

        public abstract Builder data(Object value);
        public abstract Builder source(String value);
        public abstract Builder visibilityState(String value);

        public abstract Notification build();
    }

    /**
     * With SOURCE retention the annotation is absent from class files, so only its string
     * constants are usable at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface VisibilityState {
        String OPEN = "open";
        String DELIVERED = "delivered";
        String SEEN = "seen";
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Source {
        String RESPONSE = "response";
        String WS = "ws";
        String GCM = "gcm";
    }
}

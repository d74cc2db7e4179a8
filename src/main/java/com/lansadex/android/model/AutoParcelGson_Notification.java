/*
 * Holds a notification record of fourteen values, which can be filled in three ways. Gson fills it
 * from JSON, using the field names declared on ten of the fields. A nested Builder requires type,
 * isQuiet and syncState to be set, and a Parcel is read through CREATOR. The builder and Parcel
 * paths both end in the private fourteen-argument constructor, whose only check is a non-null
 * type. equals and hashCode cover all fourteen values, so two notifications that differ only in
 * syncState or visibilityState are not equal. Parcel values are written and read by position, so
 * both sides must keep the same order.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.BitSet;
import java.util.Date;

final class AutoParcelGson_Notification extends Notification {

    /**
     * These names are the JSON keys Gson maps to each field. The four fields below without the
     * annotation use the Gson instance's field naming policy, which by default is the field name
     * itself.
     */
    @SerializedName("id")
    private final String id;
    @SerializedName("userId")
    private final String userId;
    @SerializedName("type")
    private final NotificationType type;
    @SerializedName("title")
    private final String title;
    @SerializedName("message")
    private final String message;
    @SerializedName("url")
    private final String url;
    @SerializedName("imageUrl")
    private final String imageUrl;
    @SerializedName("data")
    private final Object data;
    @SerializedName("time")
    private final Date time;
    @SerializedName("isQuiet")
    private final boolean isQuiet;
    private final String source;
    private final int syncState;
    private final String visibilityState;
    private final Date timestamp;

    private AutoParcelGson_Notification(
        String id,
        String userId,
        NotificationType type,
        String title,
        String message,
        String url,
        String imageUrl,
        Object data,
        Date time,
        boolean isQuiet,
        String source,
        int syncState,
        String visibilityState,
        Date timestamp) {
        this.id = id;
        this.userId = userId;
        // Type is the only value checked. Every other reference may be null, and isQuiet and
        // syncState are primitives, so they cannot be null.
        if (type == null) {
            throw new NullPointerException("Null type");
        }
        this.type = type;
        this.title = title;
        this.message = message;
        this.url = url;
        this.imageUrl = imageUrl;
        this.data = data;
        this.time = time;
        this.isQuiet = isQuiet;
        this.source = source;
        this.syncState = syncState;
        this.visibilityState = visibilityState;
        this.timestamp = timestamp;
    }

    @Override
    public String id() {
        return id;
    }

    @Override
    public String userId() {
        return userId;
    }

    @Override
    public NotificationType type() {
        return type;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    public String url() {
        return url;
    }

    @Override
    public String imageUrl() {
        return imageUrl;
    }

    @Override
    public Object data() {
        return data;
    }

    @Override
    public Date time() {
        return time;
    }

    @Override
    public boolean isQuiet() {
        return isQuiet;
    }

    @Override
    public String source() {
        return source;
    }

    @Override
    public int syncState() {
        return syncState;
    }

    @Override
    public String visibilityState() {
        return visibilityState;
    }

    @Override
    public Date timestamp() {
        return timestamp;
    }

    @Override
    public String toString() {
        return "Notification{"
            + "id=" + id + ", "
            + "userId=" + userId + ", "
            + "type=" + type + ", "
            + "title=" + title + ", "
            + "message=" + message + ", "
            + "url=" + url + ", "
            + "imageUrl=" + imageUrl + ", "
            + "data=" + data + ", "
            + "time=" + time + ", "
            + "isQuiet=" + isQuiet + ", "
            + "source=" + source + ", "
            + "syncState=" + syncState + ", "
            + "visibilityState=" + visibilityState + ", "
            + "timestamp=" + timestamp
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Notification) {
            Notification that = (Notification) o;
            // Compares all fourteen values of any Notification. Every reference gets a null-aware
            // check except type, which the constructor keeps non-null. Data is compared with its
            // own equals.
            return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
                && ((this.userId == null) ? (that.userId() == null) : this.userId.equals(that.userId()))
                && (this.type.equals(that.type()))
                && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
                && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
                && ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
                && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
                && ((this.data == null) ? (that.data() == null) : this.data.equals(that.data()))
                && ((this.time == null) ? (that.time() == null) : this.time.equals(that.time()))
                && (this.isQuiet == that.isQuiet())
                && ((this.source == null) ? (that.source() == null) : this.source.equals(that.source()))
                && (this.syncState == that.syncState())
                && ((this.visibilityState == null) ? (that.visibilityState() == null) : this.visibilityState.equals(that.visibilityState()))
                && ((this.timestamp == null) ? (that.timestamp() == null) : this.timestamp.equals(that.timestamp()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (id == null) ? 0 : this.id.hashCode();
        h *= 1000003;
        h ^= (userId == null) ? 0 : this.userId.hashCode();
        h *= 1000003;
        h ^= this.type.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : this.title.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : this.message.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : this.url.hashCode();
        h *= 1000003;
        h ^= (imageUrl == null) ? 0 : this.imageUrl.hashCode();
        h *= 1000003;
        h ^= (data == null) ? 0 : this.data.hashCode();
        h *= 1000003;
        h ^= (time == null) ? 0 : this.time.hashCode();
        h *= 1000003;
        // Booleans mix in 1231 for true and 1237 for false, the same values Boolean.hashCode uses.
        // syncState is XOR-ed in as its raw int.
        h ^= isQuiet ? 1231 : 1237;
        h *= 1000003;
        h ^= (source == null) ? 0 : this.source.hashCode();
        h *= 1000003;
        h ^= this.syncState;
        h *= 1000003;
        h ^= (visibilityState == null) ? 0 : this.visibilityState.hashCode();
        h *= 1000003;
        h ^= (timestamp == null) ? 0 : this.timestamp.hashCode();
        return h;
    }

    static final class Builder extends Notification.Builder {
        private String id;
        private String userId;
        private NotificationType type;
        private String title;
        private String message;
        private String url;
        private String imageUrl;
        private Object data;
        private Date time;
        /**
         * isQuiet and syncState start here as false and 0, but build still rejects them until
         * their setters run, because only the setters set their bits.
         */
        private boolean isQuiet;
        private String source;
        private int syncState;
        private String visibilityState;
        private Date timestamp;
        /**
         * Bits 0, 1 and 2 stand for type, isQuiet and syncState, matching the order of the names
         * listed in build.
         */
        private final BitSet setFields = new BitSet();

        Builder() {
        }

        /**
         * Goes through every setter, so all three bits are set and a copy of a built notification
         * can be built again without further calls.
         */
        Builder(Notification model) {
            id(model.id());
            userId(model.userId());
            type(model.type());
            title(model.title());
            message(model.message());
            url(model.url());
            imageUrl(model.imageUrl());
            data(model.data());
            time(model.time());
            isQuiet(model.isQuiet());
            source(model.source());
            syncState(model.syncState());
            visibilityState(model.visibilityState());
            timestamp(model.timestamp());
        }

        /**
         * Optional setters like this one store the value without touching the bit set. Leaving
         * them out gives null in the built notification.
         */
        @Override public Notification.Builder id(String id) {
            this.id = id;
            return this;
        }

        @Override public Notification.Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Marks type as given even when the argument is null. Build's check then passes, and the
         * constructor throws NullPointerException.
         */
        @Override public Notification.Builder type(NotificationType type) {
            this.type = type;
            setFields.set(0);
            return this;
        }

        @Override public Notification.Builder title(String title) {
            this.title = title;
            return this;
        }

        @Override public Notification.Builder message(String message) {
            this.message = message;
            return this;
        }

        @Override public Notification.Builder url(String url) {
            this.url = url;
            return this;
        }

        @Override public Notification.Builder imageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        @Override public Notification.Builder data(Object data) {
            this.data = data;
            return this;
        }

        @Override public Notification.Builder time(Date time) {
            this.time = time;
            return this;
        }

        @Override public Notification.Builder isQuiet(boolean isQuiet) {
            this.isQuiet = isQuiet;
            setFields.set(1);
            return this;
        }

        @Override public Notification.Builder source(String source) {
            this.source = source;
            return this;
        }

        @Override public Notification.Builder syncState(int syncState) {
            this.syncState = syncState;
            setFields.set(2);
            return this;
        }

        @Override public Notification.Builder visibilityState(String visibilityState) {
            this.visibilityState = visibilityState;
            return this;
        }

        @Override public Notification.Builder timestamp(Date timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        @Override public Notification build() {
            // Example: if only type(...) and syncState(...) ran, the bits are {0, 2} and the
            // cardinality is 2. The loop skips indexes 0 and 2 and throws with "Missing required
            // properties: isQuiet".
            if (setFields.cardinality() < 3) {
                String[] fields = {
                        "type",
                        "isQuiet",
                        "syncState",
                };
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < fields.length; i++) {
                    if (setFields.get(i)) continue;
                    builder.append(' ').append(fields[i]);
                }
                throw new IllegalStateException("Missing required properties:" + builder);
            }
            // Arguments are matched by position, so swapping two String arguments here would swap
            // those fields without any error.
            return new AutoParcelGson_Notification(
                this.id,
                this.userId,
                this.type,
                this.title,
                this.message,
                this.url,
                this.imageUrl,
                this.data,
                this.time,
                this.isQuiet,
                this.source,
                this.syncState,
                this.visibilityState,
                this.timestamp);
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. isQuiet and syncState come back
     * boxed and are unboxed here. Because they were written from primitives, they are never null
     * in a Parcel this class wrote.
     */
    private AutoParcelGson_Notification(Parcel in) {
        this(
            (String) in.readValue(CLASS_LOADER),
            (String) in.readValue(CLASS_LOADER),
            (NotificationType) in.readValue(CLASS_LOADER),
            (String) in.readValue(CLASS_LOADER),
            (String) in.readValue(CLASS_LOADER),
            (String) in.readValue(CLASS_LOADER),
            (String) in.readValue(CLASS_LOADER),
            (Object) in.readValue(CLASS_LOADER),
            (Date) in.readValue(CLASS_LOADER),
            (boolean) ((Boolean) in.readValue(CLASS_LOADER)),
            (String) in.readValue(CLASS_LOADER),
            (int) ((Integer) in.readValue(CLASS_LOADER)),
            (String) in.readValue(CLASS_LOADER),
            (Date) in.readValue(CLASS_LOADER)
        );
    }

    /**
     * Flags is not consulted, so every value is written the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeValue(this.userId);
        dest.writeValue(this.type);
        dest.writeValue(this.title);
        dest.writeValue(this.message);
        dest.writeValue(this.url);
        dest.writeValue(this.imageUrl);
        // writeValue handles only the types Parcel supports. Whatever is stored in data must be
        // one of them, or writing throws a RuntimeException.
        dest.writeValue(this.data);
        // Date is written through Parcel's Serializable support, which readValue reverses.
        dest.writeValue(this.time);
        dest.writeValue(this.isQuiet);
        dest.writeValue(this.source);
        dest.writeValue(this.syncState);
        dest.writeValue(this.visibilityState);
        dest.writeValue(this.timestamp);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every readValue call uses this loader, so classes such as NotificationType resolve through
     * this class's loader.
     */
    private static final ClassLoader CLASS_LOADER = AutoParcelGson_Notification.class.getClassLoader();

    /**
     * CREATOR is the static field Android looks up by name to recreate instances from a Parcel.
     * newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<AutoParcelGson_Notification> CREATOR = new Parcelable.Creator<AutoParcelGson_Notification>() {
        @Override
        public AutoParcelGson_Notification createFromParcel(Parcel source) {
            return new AutoParcelGson_Notification(source);
        }

        @Override
        public AutoParcelGson_Notification[] newArray(int size) {
            return new AutoParcelGson_Notification[size];
        }
    };
}

/*
 * Chat message model keyed by an optional integer id and a UUID, with text, optional photo and
 * location, sender, chat and inbox, received, archived and top flags. The no-argument constructor
 * assigns a random UUID, so a message that has no id yet can still be matched to another copy.
 * Equality holds when either the UUIDs or the ids match, which is why hashCode is a constant.
 * Parcelling writes the parent's fields, an id presence flag, then each field in a fixed order
 * that readFromParcel mirrors, with the sent date carried as a formatted string.
 */
package com.lansadex.android.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lansadex.android.util.BooleanConversions;
import com.lansadex.android.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

public class Message extends BaseModel<Integer> implements Parcelable {

    public static final String TABLE = "message";
    public static final String INBOX = "inbox";
    public static final String RECEIVED = "received";
    public static final String TOP = "top";
    public static final String TEXT = "text";
    public static final String ARCHIVED = "archived";
    public static final String CHAT_ID = "chat_id";
    public static final String SENT_AT = "sent_at";
    public static final String STATE = "state";
    public static final String IMAGE = "image";

    private Date mSentAt;
    @Expose(deserialize = false, serialize = false) private UUID mUuid;

    @Expose(serialize = false) private boolean mIsInbox;
    @Expose(serialize = false) private boolean mIsReceived;
    @Expose(serialize = false) private boolean mIsArchived;

    private String mText;
    /** Location. */
    @SerializedName(value = "latLng") private Location mLatLng;
    @SerializedName(value = "photo") private Photo mPhoto;

    @Expose(serialize = false, deserialize = true) private Chat mChat;
    @Expose(serialize = false) private User mSender;
    private boolean mIsTop;

    public static final Creator CREATOR = new Creator() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };

    public Message() {
        mUuid = java.util.UUID.randomUUID();
    }

    /**
     * Private, so only CREATOR rebuilds messages from a parcel; the parent constructor reads its
     * fields before readFromParcel reads this class's.
     */
    private Message(Parcel in) {
        super(in);
        readFromParcel(in);
    }

    public void setId(int id) {
        mId = id;
    }

    public void setUuid(UUID uuid) {
        mUuid = uuid;
    }

    public UUID getUuid() {
        return mUuid;
    }

    public void setSentAt(Date date) {
        mSentAt = date;
    }

    public Date getSentAt() {
        return mSentAt;
    }

    public void setIsReceived(boolean isReceived) {
        mIsReceived = isReceived;
    }

    public boolean isReceived() {
        return mIsReceived;
    }

    public void setIsArchived(boolean isArchived) {
        mIsArchived = isArchived;
    }

    public boolean isArchived() {
        return mIsArchived;
    }

    public boolean isInbox() {
        return mIsInbox;
    }

    public void setIsInbox(boolean isInbox) {
        mIsInbox = isInbox;
    }

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    public Optional<User> getAuthor() {
        return Optional.fromNullable(mSender);
    }

    public User requireAuthor() {
        return Preconditions.checkNotNull(mSender);
    }

    public void setAuthor(User sender) {
        mSender = sender;
    }

    public Optional<Chat> getChat() {
        return Optional.fromNullable(mChat);
    }

    public void setChat(Chat chat) {
        mChat = chat;
    }

    public boolean isTop() {
        return mIsTop;
    }

    public void setTop(boolean isTop) {
        mIsTop = isTop;
    }

    public Photo getPhoto() {
        return mPhoto;
    }

    public void setPhoto(Photo photo) {
        mPhoto = photo;
    }

    /** Lat lng. */
    public Location getLocation() {
        return mLatLng;
    }

    /** Lat Lng. */
    public void setLocation(Location location) {
        mLatLng = location;
    }

    private void readFromParcel(Parcel in) {
        //read child fields
        //the id is optional, so a presence flag precedes it
        boolean isNotNullId = in.readInt() == 1;
        if (isNotNullId)
            mId = in.readInt();
        // UUID is Serializable, so it travels through writeSerializable, and a null UUID reads
        // back as null.
        mUuid = (UUID) in.readSerializable();
        // The pattern must stay identical to the one in writeToParcel or the string will not parse
        // back; Z writes the zone as an offset such as +0100.
        mSentAt = StringUtils.parseDate(in.readString(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.ENGLISH));
        // Four flag bytes in the order inbox, received, archived, top, matching the write side
        // byte for byte.
        mIsInbox = BooleanConversions.intToBoolean(in.readByte());
        mIsReceived = BooleanConversions.intToBoolean(in.readByte());
        mIsArchived = BooleanConversions.intToBoolean(in.readByte());
        mIsTop = BooleanConversions.intToBoolean(in.readByte());
        mText = in.readString();
        mSender = in.readParcelable(User.class.getClassLoader());
        // Null when this message was written as a parcelable child or had no chat, since
        // writeToParcel writes null in both cases.
        mChat = in.readParcelable(Chat.class.getClassLoader());
        mPhoto = in.readParcelable(Photo.class.getClassLoader());
        mLatLng = in.readParcelable(Location.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //write parent fields
        super.writeToParcel(dest, flags);
        //write child fields
        //the id is optional, so a presence flag precedes it
        dest.writeInt(mId == null ? 0 : 1);
        if (mId != null)
            dest.writeInt(mId);
        dest.writeSerializable(mUuid);
        dest.writeString(StringUtils.formatDate(mSentAt, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", java.util.Locale.ENGLISH)));
        dest.writeByte(BooleanConversions.boolToByte(mIsInbox));
        dest.writeByte(BooleanConversions.boolToByte(mIsReceived));
        dest.writeByte(BooleanConversions.boolToByte(mIsArchived));
        dest.writeByte(BooleanConversions.boolToByte(mIsTop));
        dest.writeString(mText);
        dest.writeParcelable(mSender, flags);
        // When this message is itself marked as a parcelable child, or has no chat, a null is
        // written in place of the chat.
        if (isParcelableChild() || mChat == null) {
            dest.writeParcelable(null, flags);
        } else {
            // Marks the chat as a child only while it is written, then clears the flag so later
            // parcelling of the chat on its own is not affected.
            mChat.setIsParcelableChild(true);
            dest.writeParcelable(mChat, flags);
            mChat.setIsParcelableChild(false);
        }
        dest.writeParcelable(mPhoto, flags);
        dest.writeParcelable(mLatLng, flags);
    }

    /** Uses Id and Uuid. */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        Message other = (Message) obj;
        // Returns false only when neither the UUIDs nor the ids match; a shared UUID with
        // different ids is equal, and two messages with null UUID and null id are unequal unless
        // they are the same object.
        if ((mUuid == null || !mUuid.equals(other.mUuid))
                && (mId == null || !mId.equals(other.mId)))
            return false;

        return true;
    }

    /** Equal messages may share only the id or only the Uuid, so neither can feed the hash. */
    @Override
    public int hashCode() {
        return Message.class.hashCode();
    }

    @Override
    public String toString() {
        return "Message{" +
                "mSentAt=" + mSentAt +
                ", mIsReceived='" + mIsReceived + '\'' +
                ", mIsArchived='" + mIsArchived + '\'' +
                ", mText='" + mText + '\'' +
                ", mChat=" + mChat +
                ", mSender=" + mSender +
                ", mIsTop=" + mIsTop +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Models a conversation with one partner user: its dates, unread and total message counts, a
 * status, archived and top flags stored as strings, and an optional last message. It also serves
 * as a user list item. Most item getters delegate to the partner through requirePartner and throw
 * when no partner is set. The subtitle is taken from the last message and the badge is the unread
 * count. In the parcel, BaseModel's fields come first, then the id, the dates as formatted
 * strings, the counts, the flags and the partner. The last message is written only when this chat
 * is not itself nested inside another parcelable.
 */
package com.lansadex.android.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.lansadex.R;
import com.lansadex.android.util.StringUtils;
import com.lansadex.android.ui.widget.UserListItemPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Chat extends BaseModel<String> implements Parcelable, UserListItemPresenter.UserItemInterface {

    public static final String TABLE = "chat";

    public static final String LATEST_SENT_AT = "latest_sent_at";
    public static final String CREATED_AT = "created_at";
    public static final String IS_ARCHIVED = "is_archived";
    public static final String UNREAD_MESSAGES = "unread_messages";
    public static final String MESSAGES_COUNT = "messages_count";
    public static final String STATE = "state";
    public static final String USER_ID = "user_id";
    public static final String STATUS = "status";
    public static final String IS_TOP = "is_top";

    public static final String CHAT_FIELDS = "+" + "lastMessage";

    /**
     * Holds a string form produced by StringUtils.booleanToString. isArchived turns it back into a
     * boolean with StringUtils.parseBoolean.
     */
    private String mIsArchived;

    private Date mLatestSentAt;

    private Date mCreatedAt;

    private int mNumUnreadMessages;

    private int mNumAllMessages;

    private int mStatus;

    private User mPartner;

    private String mIsTop;

    private Message mLastMessage;

    public Chat() {

    }

    @Override
    public void setId(final String id) {
        mId = id;
    }

    @Override
    public String getId() {
        return mId;
    }

    public final User requirePartner() {
        // Throws NullPointerException through Guava's checkNotNull when no partner has been set.
        return Preconditions.checkNotNull(mPartner);
    }

    public void setCreatedAt(final Date createdAt) {
        mCreatedAt = createdAt;
    }

    public Date getCreatedAt() {
        return mCreatedAt;
    }

    public void setLatestMessageAt(final Date latestMessageAt) {
        mLatestSentAt = latestMessageAt;
    }

    public Date getLatestMessageDate() {
        return mLatestSentAt;
    }

    public boolean isSystem() {
        // True only when the id is exactly "system"; a null id gives false.
        return "system".equals(mId);
    }

    public void setIsArchived(final boolean state) {
        mIsArchived = StringUtils.booleanToString(state);
    }

    public boolean isArchived() {
        return StringUtils.parseBoolean(mIsArchived);
    }

    public void setUnreadMessagesCount(final int unreadMessagesCount) {
        mNumUnreadMessages = unreadMessagesCount;
    }

    public int getUnreadMessagesCount() {
        return mNumUnreadMessages;
    }

    public int getTotalMessagesCount() {
        return mNumAllMessages;
    }

    public void setStatus(final int status) {
        mStatus = status;
    }

    public void setLastMessage(Message lastMessage) {
        mLastMessage = lastMessage;
    }

    public Optional<Message> getLastMessage() {
        return Optional.fromNullable(mLastMessage);
    }

    public void setIsTop(boolean isTop) {
        mIsTop = StringUtils.booleanToString(isTop);
    }

    //region Parcelable
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public Chat createFromParcel(Parcel in) {
            return new Chat(in);
        }

        public Chat[] newArray(int size) {
            return new Chat[size];
        }
    };

    protected Chat(Parcel parcel) {
        super(parcel);
        readFromParcel(parcel);
    }

    private void readFromParcel(Parcel parcel) {
        // Read here because BaseModel does not parcel the id.
        mId = parcel.readString();
        // The pattern has whole seconds and a zone offset but no millisecond field, so the date
        // goes through a string form both when written and when read.
        mCreatedAt = StringUtils.parseDate(parcel.readString(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH));
        mLatestSentAt = StringUtils.parseDate(parcel.readString(), new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH));
        mNumUnreadMessages = parcel.readInt();
        mNumAllMessages = parcel.readInt();
        mStatus = parcel.readInt();
        mIsArchived = parcel.readString();
        // Must stay in writeToParcel's order between the archived string and the top string. The
        // partner is loaded with User's class loader.
        mPartner = parcel.readParcelable(User.class.getClassLoader());
        mIsTop = parcel.readString();
        // Null when the sender wrote this chat as a nested child or had no last message.
        mLastMessage = parcel.readParcelable(Message.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(mId);
        parcel.writeString(StringUtils.formatDate(mCreatedAt, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)));
        parcel.writeString(StringUtils.formatDate(mLatestSentAt, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH)));
        parcel.writeInt(mNumUnreadMessages);
        parcel.writeInt(mNumAllMessages);
        parcel.writeInt(mStatus);
        parcel.writeString(mIsArchived);
        parcel.writeParcelable(mPartner, flags);
        parcel.writeString(mIsTop);

        //Need to check if current object is parcelable child(member of another parcelable object)
        //to prevent infinite parcel in case of childs point to each other
        if (!isParcelableChild() && mLastMessage != null) {
            mLastMessage.setIsParcelableChild(true);
            parcel.writeParcelable(mLastMessage, flags);
            mLastMessage.setIsParcelableChild(false);
        } else {
            // Writing null still fills the slot, which keeps readParcelable in readFromParcel
            // aligned.
            parcel.writeParcelable(null, flags);
        }
    }
    //endregion

    @Override
    public int describeContents() {
        return 0;
    }

    public void setPartner(final User partner) {
        mPartner = partner;
    }

    public User getPartner() {
        return mPartner;
    }

    @Override
    public String getUserItemId() {
        return getId();
    }

    @Override
    public boolean isUserItemUnlocked() {
        return requirePartner().isUserItemUnlocked();
    }

    @Override
    public String getUserItemTitle() {
        return requirePartner().getUserItemTitle();
    }

    @Override
    public String getUserItemTitleAppendix() {
        return requirePartner().getUserItemTitleAppendix();
    }

    @Override
    public Optional<String> getUserItemSubtitle(Context context) {
        // No subtitle when there is no last message or its text is null or empty.
        if (mLastMessage == null || Strings.isNullOrEmpty(mLastMessage.getText())) {
            return Optional.absent();
        }

        if (mLastMessage.isInbox()) {
            return Optional.fromNullable(mLastMessage.getText());
        } else {
            // A message not in the inbox is shown through the message_by_you string resource, with
            // the text passed as its format argument.
            return Optional.fromNullable(context.getString(R.string.message_by_you, mLastMessage.getText()));
        }
    }

    @Override
    public User.Gender getUserItemGender() {
        return requirePartner().getUserItemGender();
    }

    @Override
    public Optional<User.OnlineStatus> getUserItemOnlineStatus() {
        return requirePartner().getUserItemOnlineStatus();
    }

    @Override
    @Deprecated
    public String getUserItemImageUrl(final int width, final int height) {
        // Always throws, so list code must not call it for chats.
        throw new UnsupportedOperationException("Deprecated");
    }

    @Override
    public Optional<Integer> getUserItemBadge() {
        // Always present, even when the count is 0.
        return Optional.of(getUnreadMessagesCount());
    }

    @Override
    public Optional<User> getUserItemUser() {
        // Uses getPartner rather than requirePartner, so a missing partner gives absent instead of
        // an exception.
        return Optional.fromNullable(getPartner());
    }

    @Override
    public Optional<Date> getUserItemDate() {
        return Optional.fromNullable(getLatestMessageDate());
    }

}

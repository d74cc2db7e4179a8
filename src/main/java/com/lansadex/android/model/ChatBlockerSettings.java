/*
 * Holds six on/off rules that decide which incoming chats are blocked, such as members without a
 * photo or non-VIP members. Each rule is a boolean field mapped to its JSON key with
 * @SerializedName. In the parcel each flag is written as one byte through BooleanConversions, and
 * the Parcel constructor reads them back in the same order. PRESENT is a separate key string that
 * belongs to none of the fields.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansadex.android.util.BooleanConversions;

public class ChatBlockerSettings implements Parcelable {

    public static final String PRESENT = "chat_blocker_present";

    public static final String BLOCK_MEMBERS_WITHOUT_PHOTO = "blockMembersWithoutPhoto";
    public static final String BLOCK_FIRST_MESSAGE_TOO_SHORT = "blockFirstMessageTooShort";
    public static final String BLOCK_FREQUENTLY_BLOCKED = "blockFrequentlyBlocked";
    public static final String BLOCK_DO_NOT_MATCH_FILTER = "blockDoNotMatchFilter";
    public static final String BLOCK_NOT_VERIFIED = "blockNotVerified";
    public static final String BLOCK_NON_VIP = "blockNonVip";

    @SerializedName(value = BLOCK_MEMBERS_WITHOUT_PHOTO)
    private boolean mBlockMembersWithoutPhoto;

    @SerializedName(value = BLOCK_FIRST_MESSAGE_TOO_SHORT)
    private boolean mBlockFirstMessageTooShort;

    @SerializedName(value = BLOCK_NOT_VERIFIED)
    private boolean mBlockNotVerified;

    @SerializedName(value = BLOCK_FREQUENTLY_BLOCKED)
    private boolean mBlockFrequentlyBlocked;

    @SerializedName(value = BLOCK_DO_NOT_MATCH_FILTER)
    private boolean mBlockDoNotMatchFilter;

    @SerializedName(value = BLOCK_NON_VIP)
    private boolean mBlockNonVip;


    /**
     * Every flag starts false. Gson can use this constructor, and any key missing from the JSON
     * leaves its flag false.
     */
    public ChatBlockerSettings() {

    }

    /**
     * Public because CREATOR builds instances through it. It fills every flag from the parcel.
     */
    public ChatBlockerSettings(final Parcel parcel) {
        readFromParcel(parcel);
    }

    public boolean isBlockMembersWithoutPhoto() {
        return mBlockMembersWithoutPhoto;
    }

    public void setBlockMembersWithoutPhoto(boolean blockMembersWithoutPhoto) {
        this.mBlockMembersWithoutPhoto = blockMembersWithoutPhoto;
    }

    public boolean isBlockFirstMessageTooShort() {
        return mBlockFirstMessageTooShort;
    }

    public void setBlockFirstMessageTooShort(boolean blockFirstMessageTooShort) {
        this.mBlockFirstMessageTooShort = blockFirstMessageTooShort;
    }

    public boolean isBlockNotVerified() {
        return mBlockNotVerified;
    }

    public void setBlockNotVerified(final boolean blockNotVerified) {
        this.mBlockNotVerified = blockNotVerified;
    }

    public boolean isBlockFrequentlyBlocked() {
        return mBlockFrequentlyBlocked;
    }

    public void setBlockFrequentlyBlocked(boolean blockFrequentlyBlocked) {
        this.mBlockFrequentlyBlocked = blockFrequentlyBlocked;
    }

    public boolean isBlockDoNotMatchFilter() {
        return mBlockDoNotMatchFilter;
    }

    public void setBlockDoNotMatchFilter(boolean blockDoNotMatchFilter) {
        this.mBlockDoNotMatchFilter = blockDoNotMatchFilter;
    }

    public boolean isBlockNonVip() {
        return mBlockNonVip;
    }

    public void setBlockNonVip(boolean state) {
        mBlockNonVip = state;
    }

    //region Parcelable
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public ChatBlockerSettings createFromParcel(Parcel in) {
            return new ChatBlockerSettings(in);
        }

        public ChatBlockerSettings[] newArray(int size) {
            return new ChatBlockerSettings[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order follows the field declarations, not the constants: photo, short first message,
        // not verified, frequently blocked, filter mismatch, non-VIP. Changing it here without
        // also changing readFromParcel would put values into the wrong flags.
        parcel.writeByte(BooleanConversions.boolToByte(mBlockMembersWithoutPhoto));
        parcel.writeByte(BooleanConversions.boolToByte(mBlockFirstMessageTooShort));
        parcel.writeByte(BooleanConversions.boolToByte(mBlockNotVerified));
        parcel.writeByte(BooleanConversions.boolToByte(mBlockFrequentlyBlocked));
        parcel.writeByte(BooleanConversions.boolToByte(mBlockDoNotMatchFilter));
        parcel.writeByte(BooleanConversions.boolToByte(mBlockNonVip));
    }

    private void readFromParcel(Parcel parcel) {
        // Each byte is widened to int and turned back into a boolean by
        // BooleanConversions.intToBoolean, in the same order the bytes were written.
        mBlockMembersWithoutPhoto = BooleanConversions.intToBoolean(parcel.readByte());
        mBlockFirstMessageTooShort = BooleanConversions.intToBoolean(parcel.readByte());
        mBlockNotVerified = BooleanConversions.intToBoolean(parcel.readByte());
        mBlockFrequentlyBlocked = BooleanConversions.intToBoolean(parcel.readByte());
        mBlockDoNotMatchFilter = BooleanConversions.intToBoolean(parcel.readByte());
        mBlockNonVip = BooleanConversions.intToBoolean(parcel.readByte());
    }

    @Override
    public int describeContents() {
        return 0;
    }
    //endregion

}

/*
 * Feed entry combining a user, a photo, messages, like and share state, a type, an icon type, a
 * location and an update time, filled from JSON through Gson and passed between Android components
 * as a Parcelable. writeToParcel lets the base class write first and then appends each field, and
 * readFromParcel reads them back in the same order after the base constructor has read its part.
 * Booleans travel as ints 1 or 0, and the update time travels as a presence flag followed by
 * milliseconds. Two nested annotation types group int constants under the names TYPE and
 * ICON_TYPE.
 */
package com.lansadex.android.model;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class Feed extends BaseModel<String> implements Parcelable {

	@SerializedName("media")
    protected Photo mPhoto;

    @SerializedName("profile")
    private User mUser;

    @SerializedName("userMessage")
    private String mUserMessage;

    private String mDescription;

    @SerializedName("likesCount")
    private int mLikesCount;

    @SerializedName("isLiked")
    private boolean mIsLiked;

    @SerializedName("canShare")
    private boolean mShareable;

    @SerializedName("shareText")
    private String mShareText;

    private int mType;
    private int mIconType;

    @SerializedName("location")
    private Address mLocation;
    private Date mUpdatedAt;

    public Feed(){
        // default
    }

    /**
     * Protected, so subclasses can reuse it; super(parcel) must consume the base fields before
     * readFromParcel starts on Feed's own.
     */
    protected Feed(Parcel parcel) {
        super(parcel);
        readFromParcel(parcel);
    }

    public void setDescription(String desc) {
        mDescription = desc;
    }

    public String getDescription(){
        return mDescription;
    }

    public void setUpdatedAt(Date updatedAt) {
        mUpdatedAt = updatedAt;
    }

    public Date getUpdatedAt() {
        return mUpdatedAt;
    }

    public boolean isShareable() {
        return mShareable;
    }

    public void setShareable(boolean shareable) {
        mShareable = shareable;
    }

    public String getShareText() {
        return mShareText;
    }

    public void setShareText(String mShareText) {
        this.mShareText = mShareText;
    }

    public boolean getIsLiked() {
        return mIsLiked;
    }

    public void setIsLiked(boolean isLiked){
        mIsLiked = isLiked;
    }

    public User getUser() {
        return mUser;
    }

    public void setUser(User user){
        mUser = user;
    }

    public String getUserMessage(){
        return mUserMessage;
    }

    public void setUserMessage(String message) {
        mUserMessage = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(mType);
        parcel.writeInt(mIconType);
        parcel.writeParcelable(mUser, flags);
        parcel.writeString(mDescription);
        parcel.writeString(mUserMessage);
        parcel.writeParcelable(mPhoto, flags);
        parcel.writeInt(mLikesCount);
        // Writes 1 for true and 0 for false; readFromParcel treats only 1 as true.
        parcel.writeInt(mIsLiked ? 1 : 0);
        parcel.writeParcelable(mLocation, flags);
        parcel.writeInt(mShareable ? 1 : 0);
        parcel.writeString(mShareText);
        // A flag written as a long: 1 when a date follows, 0 when none does. Example: a date at
        // 1000 ms writes 1 then 1000, and a null date writes only 0.
        parcel.writeLong(mUpdatedAt != null ? 1 : 0);
        if (mUpdatedAt != null) {
            parcel.writeLong(mUpdatedAt.getTime());
        }
        // mShareable is written a second time here, and readFromParcel reads it again as its last
        // step; the two must stay paired so later reads stay in step.
        parcel.writeInt(mShareable ? 1 : 0);

    }

    private void readFromParcel(Parcel parcel) {
        mType = parcel.readInt();
        mIconType = parcel.readInt();
        // Each readParcelable gets the class loader of the expected type so that the stored class
        // can be found.
        mUser = parcel.readParcelable(User.class.getClassLoader());
        mDescription = parcel.readString();
        mUserMessage = parcel.readString();
        mPhoto = parcel.readParcelable(Photo.class.getClassLoader());
        mLikesCount = parcel.readInt();
        mIsLiked = parcel.readInt() == 1;
        mLocation = parcel.readParcelable(Address.class.getClassLoader());
        mShareable = parcel.readInt() == 1;
        mShareText = parcel.readString();
        // When the flag is 0 no time value follows, and mUpdatedAt stays null.
        if (parcel.readLong() == 1) {
            mUpdatedAt = new Date(parcel.readLong());
        }
        mShareable = parcel.readInt() == 1;
    }

    /**
     * Implement the CREATOR constant in Parcelable
     */
    public static final Parcelable.Creator<Feed> CREATOR = new Parcelable.Creator<Feed>() {

        @Override
        public Feed createFromParcel(Parcel parcel) {
            return new Feed(parcel);
        }

        @Override
        public Feed[] newArray(int i) {
            return new Feed[i];
        }
    };

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    public void setIconType(int type) {
        mIconType =  type;
    }

    public int getIconType() {
        return mIconType;
    }

    public Photo getPhoto() {
        return mPhoto;
    }

    public void setPhoto(Photo photo) {
        mPhoto = photo;
    }

    public int getLikesCount() {
        return mLikesCount;
    }

    public void setLikesCount(int likesCount) {
        mLikesCount = likesCount;
    }

    public Address getLocation() {
        return mLocation;
    }

    public void setLocation(Address location) {
        mLocation = location;
    }

    /**
     * Source-retention annotation used only to hold int constants; it is gone at runtime, and
     * setType accepts any int without checking it against these.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TYPE {
        int NONE = 0;
        int STATUS_MESSAGE = 1;
        int USER_PHOTO = 2;
        int TOP_USER_BADGE = 3;
        int USER_BEHAVIOR = 4;
        int FACEBOOK = 5;
        int TWITTER = 6;
        int INSTAGRAM = 7;
        int BEST_MATCH_BADGE = 8;
        int MUST_ACTIVE_VISITOR_BADGE = 9;
        int BIRTHDAY_BADGE = 10;
        int FOLLOW_BADGE = 11;
        int BEST_LIKER_BADGE = 12;
        int OFFICIAL_USER_PHOTO = 13;

    }

    /**
     * Same pattern for icon values, and setIconType does not check against these either.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ICON_TYPE {
        int EMPTY = 0;
        int FACEBOOK = 1;
        int TWITTER = 2;
        int INSTAGRAM = 3;
    }


}

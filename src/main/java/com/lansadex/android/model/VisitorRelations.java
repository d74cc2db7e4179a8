/*
 * Holds how the viewing user relates to another profile: blacklisted, following, friend, self, and
 * an optional distance. Gson fills it from the JSON keys named in @SerializedName. The fields are
 * boxed so that a missing key stays null. The is* accessors read null as false, and getDistance
 * reports null as absent. Parceling writes and reads the four flags through ParcelUtils and the
 * distance through writeValue and readValue, in one fixed order.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;
import com.lansadex.android.util.ParcelUtils;

public class VisitorRelations implements Parcelable {

    @SerializedName("isBlacklisted")
    private Boolean mIsBlacklisted;

    @SerializedName("isFollowing")
    private Boolean mIsFollowing;

    @SerializedName("isFriend")
    private Boolean mIsFriend;

    @SerializedName("isSelf")
    private Boolean mIsSelf;

    @SerializedName("distance")
    private Integer mDistance;

    public void setIsFollowing(Boolean isFollowing) {
        // Unlike the other setters, this one takes a boxed value and rejects null with a
        // NullPointerException from checkNotNull.
        mIsFollowing = Preconditions.checkNotNull(isFollowing);
    }

    public boolean isFollowing() {
        // Null-safe unboxing: a key that is absent or never set reads as false rather than
        // throwing.
        return mIsFollowing != null && mIsFollowing;
    }

    public void setIsBlacklisted(boolean isBlacklisted) {
        mIsBlacklisted = isBlacklisted;
    }

    public boolean isBlacklisted() {
        return mIsBlacklisted != null && mIsBlacklisted;
    }

    public void setIsFriend(boolean isFriend) {
        mIsFriend = isFriend;
    }

    public boolean isFriend() {
        return mIsFriend != null && mIsFriend;
    }

    public void setIsSelf(boolean isSelf) {
        mIsSelf = isSelf;
    }

    public boolean isSelf() {
        return mIsSelf != null && mIsSelf;
    }

    public Optional<Integer> getDistance() {
        return Optional.fromNullable(mDistance);
    }

    public void setDistance(Integer distance) {
        // Accepts null, which makes getDistance return absent.
        mDistance = distance;
    }

    /**
     * Leaves every field null, so each is* method returns false until something is set.
     */
    public VisitorRelations() {
    }

    public VisitorRelations(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeBoolean(dest, mIsBlacklisted);
        ParcelUtils.writeBoolean(dest, mIsFollowing);
        ParcelUtils.writeBoolean(dest, mIsFriend);
        ParcelUtils.writeBoolean(dest, mIsSelf);
        // writeValue writes a type tag along with the value, so a null distance comes back as
        // null.
        dest.writeValue(mDistance);
    }

    private void readFromParcel(Parcel in) {
        mIsBlacklisted = ParcelUtils.readBoolean(in);
        mIsFollowing = ParcelUtils.readBoolean(in);
        mIsFriend = ParcelUtils.readBoolean(in);
        mIsSelf = ParcelUtils.readBoolean(in);
        // The cast matches the Integer written by writeValue; the four flag reads above must stay
        // in the same order as writeToParcel.
        mDistance = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    public static final Creator<VisitorRelations> CREATOR = new Creator<VisitorRelations>() {

        @Override
        public VisitorRelations createFromParcel(Parcel in) {
            return new VisitorRelations(in);
        }

        @Override
        public VisitorRelations[] newArray(int size) {
            return new VisitorRelations[size];
        }
    };
}

/*
 * Wraps a User profile with its own string id, an unlocked flag and an optional date, and presents
 * the pair as a user list item. Most list-item getters delegate to the wrapped User, so they throw
 * if no user is set, as after the no-argument constructor; setUser and setId reject null through
 * Preconditions. Equality and hash depend on the mask id alone, not on the wrapped user. Parcel
 * order is the parent's fields, the id, the unlocked byte, then the user; the date is not
 * parcelled.
 */
package com.lansadex.android.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;
import com.lansadex.android.util.BooleanConversions;
import com.lansadex.android.ui.widget.UserListItemPresenter;

import java.util.Date;

public class MaskedProfile extends BaseModel<String> implements Parcelable, UserListItemPresenter.UserItemInterface {

    public static final String MY_FIELDS = "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken";

    /**
     * Starts true, and the no-argument constructor sets it true again, so Gson output built
     * through that constructor stays unlocked when the JSON has no unlocked key.
     */
    @SerializedName(value = "unlocked") private boolean mUnlocked = true;
    @SerializedName(value = "profile") private User mProfile;
    @SerializedName(value = "date") private Date mDate;

    public static final Creator<MaskedProfile> CREATOR = new Creator<MaskedProfile>() {
        @Override
        public MaskedProfile createFromParcel(Parcel in) {
            return new MaskedProfile(in);
        }

        @Override
        public MaskedProfile[] newArray(int size) {
            return new MaskedProfile[size];
        }
    };

    public MaskedProfile() {
        super();
        setUnlocked(true);
    }

    protected MaskedProfile(Parcel in) {
        super(in);
        readFromParcel(in);
    }

    /**
     * unlocked is a Boolean but setUnlocked takes a primitive, so a null unlocked throws
     * NullPointerException on unboxing; a null id or user throws from Preconditions.
     */
    public MaskedProfile(String id, User user, Boolean unlocked) {
        setId(id);
        setUser(user);
        setUnlocked(unlocked);
    }

    public MaskedProfile(String id, User user) {
        this(id, user, true);
    }

    @Override
    public String getId() {
        return mId;
    }

    /**
     * Throws NullPointerException when no user is set, because getUserId dereferences getUser.
     */
    public boolean hasUserId() {
        return getUserId().isPresent();
    }

    @Override
    public void setId(String id) {
        this.mId = Preconditions.checkNotNull(id);
    }

    public Boolean isUnlocked() {
        return mUnlocked;
    }

    public void setUnlocked(boolean unlocked) {
        mUnlocked = unlocked;
    }

    public User getUser() {
        return mProfile;
    }

    public void setUser(User user) {
        mProfile = Preconditions.checkNotNull(user);
    }

    public Optional<String> getUserId() {
        return Optional.fromNullable(getUser().getId());
    }

    public String requireUserId() {
        return getUser().requireId();
    }

    public Optional<Date> getDate() {
        return Optional.fromNullable(mDate);
    }

    private void readFromParcel(Parcel in) {
        // Reads id, unlocked byte, then user, the order writeToParcel writes them; setUser throws
        // if the parcel holds a null user.
        mId = in.readString();
        mUnlocked = BooleanConversions.intToBoolean(in.readByte());
        setUser((User) in.readParcelable(User.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //write parent fields
        super.writeToParcel(dest, flags);
        //write child fields
        dest.writeString(mId);
        dest.writeByte(BooleanConversions.boolToByte(mUnlocked));
        dest.writeParcelable(getUser(), flags);
    }

    @Override
    public String getUserItemId() {
        return getId();
    }

    @Override
    public boolean isUserItemUnlocked() {
        return isUnlocked();
    }

    @Override
    public String getUserItemTitle() {
        return getUser().getUserItemTitle();
    }

    @Override
    public String getUserItemTitleAppendix() {
        return getUser().getUserItemTitleAppendix();
    }

    @Override
    public Optional<String> getUserItemSubtitle(Context context) {
        return getUser().getUserItemSubtitle(context);
    }

    @Override
    public Optional<User.OnlineStatus> getUserItemOnlineStatus() {
        return getUser().getUserItemOnlineStatus();
    }

    @Deprecated
    @Override
    public String getUserItemImageUrl(int height, int width) {
        // Always throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Deprecated");
    }

    @Override
    public User.Gender getUserItemGender() {
        return getUser().getUserItemGender();
    }

    @Override
    public Optional<Integer> getUserItemBadge() {
        // A masked profile never carries a badge, so this is always absent.
        return Optional.absent();
    }

    @Override
    public Optional<User> getUserItemUser() {
        // Optional.of throws if the user is null, unlike the fromNullable calls used for id and
        // date.
        return Optional.of(getUser());
    }

    @Override
    public Optional<Date> getUserItemDate() {
        return getDate();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Hashes the id alone to match equals, so two masks of different users with the same id
        // are equal and hash alike.
        result = prime * result + ((mId == null) ? 0 : mId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact class, so a subclass instance never equals a MaskedProfile.
        if (MaskedProfile.class != obj.getClass())
            return false;
        MaskedProfile other = (MaskedProfile) obj;
        if (mId == null) {
            if (other.mId != null)
                return false;
        } else if (!mId.equals(other.mId))
            return false;
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Links a photo, its owner, a confirmation code string and a review status under an Integer id
 * from BaseModel, and parcels them. writeToParcel writes BaseModel's data, then the id, photo,
 * status, code and owner. The Parcel constructor lets BaseModel read its part first, then
 * readFromParcel reads the rest in that same order.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UserPhotoConfirmationCode extends BaseModel<Integer> implements Parcelable {

    public static final Parcelable.Creator<UserPhotoConfirmationCode> CREATOR = new Parcelable.Creator<UserPhotoConfirmationCode>() {
        @Override
        public UserPhotoConfirmationCode createFromParcel(Parcel in) {
            return new UserPhotoConfirmationCode(in);
        }

        @Override
        public UserPhotoConfirmationCode[] newArray(int size) {
            return new UserPhotoConfirmationCode[size];
        }
    };
    private Photo mPhoto;
    private Status mStatus;
    private String mCode;
    private User mOwner;

    public UserPhotoConfirmationCode() {
        super();
    }


    protected UserPhotoConfirmationCode(Parcel in) {
        super(in);
        readFromParcel(in);
    }

    public Status getStatus() {
        return mStatus;
    }

    public void setStatus(Status status) {
        mStatus = status;
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public User getOwner() {
        return mOwner;
    }

    public void setOwner(User owner) {
        mOwner = owner;
    }

    @Override
    public int describeContents() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // mId is written here after super's data and is read first in readFromParcel, so the two
        // positions must change together.
        dest.writeInt(mId);
        dest.writeParcelable(mPhoto, flags);
        // The enum goes through Java serialization, so it reads back as the same constant, matched
        // by name.
        dest.writeSerializable(mStatus);
        dest.writeString(mCode);
        dest.writeParcelable(mOwner, flags);
    }

    private void readFromParcel(Parcel in) {
        mId = in.readInt();
        mPhoto = in.readParcelable(Photo.class.getClassLoader());
        mStatus = (Status) in.readSerializable();
        mCode = in.readString();
        mOwner = in.readParcelable(User.class.getClassLoader());
    }

    public Photo getPhoto() {
        return mPhoto;
    }

    public void setPhoto(Photo photo) {
        mPhoto = photo;
    }

    /**
     * SerializedName maps the JSON values "0" to "3" onto the first four constants for Gson;
     * Unknown has no annotation, so Gson matches it by its own name.
     */
    public enum Status {
        @SerializedName(value = "0")
        New,
        @SerializedName(value = "1")
        Pending,
        @SerializedName(value = "2")
        Confirmed,
        @SerializedName(value = "3")
        Rejected,
        Unknown;
    }

}

/*
 * Message record with a popup id, an icon id, a title, a message and a fix option from ApiError,
 * passed between Android components as a Parcelable. The class has getters only, and the public
 * constructor leaves every field null.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lansadex.android.exception.ApiError;

public class FlashMessage implements Parcelable {

    private String mPopupId;
    private String mIconId;
    private String mTitle;
    private String mMessage;
    private ApiError.FixOption mFixOption;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the four strings in the order writeToParcel writes them: popup id, icon id, title,
     * message.
     */
    private void readFromParcel(Parcel parcel) {
        mPopupId = parcel.readString();
        mIconId = parcel.readString();
        mTitle = parcel.readString();
        mMessage = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(mPopupId);
        parcel.writeString(mIconId);
        parcel.writeString(mTitle);
        parcel.writeString(mMessage);
    }

    /**
     * Private, so instances rebuilt from a parcel come only through CREATOR.
     */
    private FlashMessage(Parcel parcel) {
        readFromParcel(parcel);
    }

    public  FlashMessage() {

    }

    public String getPopupId() {
        return mPopupId;
    }

    public String getIconId() {
        return mIconId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getMessage() {
        return mMessage;
    }

    public ApiError.FixOption getFixOption() {
        return mFixOption;
    }

    /**
     * Implement the CREATOR constant in Parcelable
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public FlashMessage createFromParcel(Parcel parcel) {
            return new FlashMessage(parcel);
        }

        @Override
        public FlashMessage[] newArray(int i) {
            return new FlashMessage[i];
        }
    };
}

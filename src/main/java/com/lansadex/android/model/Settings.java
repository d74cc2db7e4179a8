/*
 * Groups profile options, notification settings and chat blocker settings into one object that
 * Gson fills through the SerializedName keys and that travels as a Parcelable. writeToParcel and
 * readFromParcel handle the three parts in the same order. Each part is nested as its own
 * Parcelable, so any of them may be null. The public Parcel constructor hands straight to
 * readFromParcel.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Settings implements Parcelable {
    public static final String TABLE = "settings";
    public static final String USER_UUID = "user_uuid";
    public static final String JSON_FIELD_UI_LOCALE = "uiLocale";
    public static final Creator CREATOR = new Creator() {
        @Override
        public Settings createFromParcel(Parcel source) {
            return new Settings(source);
        }

        @Override
        public Settings[] newArray(int size) {
            return new Settings[size];
        }
    };
    /**
     * The annotation value is the JSON key Gson reads and writes; the m-prefixed field name never
     * appears in JSON.
     */
    @SerializedName(value = "profileOptions")
    private ProfileOptions mProfileOptions;

    @SerializedName(value="notifications")
    private NotificationsSettings mNotifications;

    @SerializedName(value="chatBlocker")
    private ChatBlockerSettings mChatBlocker;

    public Settings() {
    }

    public Settings(Parcel parcelable) {
        readFromParcel(parcelable);
    }

    public ProfileOptions getProfileOptions() {
        return mProfileOptions;
    }

    public void setProfileOptions(ProfileOptions profileOptions) {
        mProfileOptions = profileOptions;
    }

    public NotificationsSettings getNotificationsSettings() {
        return mNotifications;
    }

    public void setNotificationsSettings(NotificationsSettings notifications) {
        mNotifications = notifications;
    }

    public ChatBlockerSettings getChatBlockerSettings() {
        return mChatBlocker;
    }

    public void setChatBlockerSettings(ChatBlockerSettings chatBlocker) {
        mChatBlocker = chatBlocker;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name before the object's data, which is why the reader
        // needs a class loader for each field.
        dest.writeParcelable(mProfileOptions, flags);
        dest.writeParcelable(mNotifications, flags);
        dest.writeParcelable(mChatBlocker, flags);
    }

    private void readFromParcel(Parcel parcel) {
        // Each read uses the loader of its expected class, and the three reads must follow the
        // write order exactly.
        mProfileOptions = parcel.readParcelable(ProfileOptions.class.getClassLoader());
        mNotifications = parcel.readParcelable(NotificationsSettings.class.getClassLoader());
        mChatBlocker = parcel.readParcelable(ChatBlockerSettings.class.getClassLoader());
    }
}

/*
 * Wraps a single channel type string that is compared by value, parceled, or filled by Gson from
 * the "type" key. The four static instances are built from the string constants in ChannelType. A
 * channel parsed from JSON therefore equals the matching constant when its type string is
 * identical. The parcel holds only that one string.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SocialChannel implements Parcelable {
    public final static SocialChannel PHONE_NUMBER = new SocialChannel(ChannelType.PHONE_NUMBER);
    public final static SocialChannel EMAIL = new SocialChannel(ChannelType.EMAIL);
    public final static SocialChannel FACEBOOK = new SocialChannel(ChannelType.FACEBOOK);
    public final static SocialChannel TWITTER = new SocialChannel(ChannelType.TWITTER);
    public static final Creator<SocialChannel> CREATOR = new Creator<SocialChannel>() {
        @Override
        public SocialChannel createFromParcel(Parcel source) {
            return new SocialChannel(source);
        }

        @Override
        public SocialChannel[] newArray(int size) {
            return new SocialChannel[size];
        }
    };
    @SerializedName(value = "type")
    private String type;

    /**
     * Reads the one string that writeToParcel writes.
     */
    protected SocialChannel(Parcel in) {
        type = in.readString();
    }

    public SocialChannel(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SocialChannel other = (SocialChannel) object;
        // equals and hashCode both depend only on type, which keeps them consistent for sets and
        // map keys.
        return type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return type.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type);
    }

    /**
     * SOURCE retention drops the annotation after compilation; the code here uses only its string
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ChannelType {
        String PHONE_NUMBER = "phonenumber";
        String EMAIL = "email";
        String FACEBOOK = "facebook";
        String TWITTER = "twitter";
    }
}

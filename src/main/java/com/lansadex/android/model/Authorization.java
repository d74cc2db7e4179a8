/*
 * Holds an access token with its expiry value, token type, scope and refresh token, set and read
 * through accessors. It parcels them as five values, strings around a single int, in one fixed
 * order that readFromParcel repeats.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public class Authorization implements Parcelable {

    public static final Creator CREATOR = new Creator() {

        @Override
        public Authorization createFromParcel(final Parcel source) {
            return new Authorization(source);
        }

        @Override
        public Authorization[] newArray(final int size) {
            return new Authorization[size];
        }
    };

    public Authorization() {
    }

    private Authorization(final Parcel in) {
        readFromParcel(in);
    }

    /**
     * All start as null or 0 when the public constructor is used; expiresIn is set here but read
     * back only through the parcel.
     */
    private String mAccessToken;
    private int mExpiresIn;
    private String mTokenType;
    private String mScope;
    private String mRefreshToken;

    public void setExpiresIn(final int expiresIn) {
        mExpiresIn = expiresIn;
    }

    public void setAccessToken(final String accessToken) {
        mAccessToken = accessToken;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setTokenType(final String tokenType) {
        mTokenType = tokenType;
    }

    public String getTokenType() {
        return mTokenType;
    }

    public void setScope(final String scope) {
        mScope = scope;
    }

    public String getScope() {
        return mScope;
    }

    public void setRefreshToken(final String refreshToken) {
        mRefreshToken = refreshToken;
    }

    public String getRefreshToken() {
        return mRefreshToken;
    }

    /**
     * The order string, int, string, string, string must match readFromParcel exactly, or values
     * shift into the wrong fields.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(mAccessToken);
        dest.writeInt(mExpiresIn);
        dest.writeString(mTokenType);
        dest.writeString(mScope);
        dest.writeString(mRefreshToken);
    }

    private void readFromParcel(final Parcel in) {
        mAccessToken = in.readString();
        mExpiresIn = in.readInt();
        mTokenType = in.readString();
        mScope = in.readString();
        mRefreshToken = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

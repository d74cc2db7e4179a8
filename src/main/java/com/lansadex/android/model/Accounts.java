/*
 * Holds the login methods a user has linked: Facebook and Twitter identifiers, plus a nested Basic
 * object that records whether a password is set. Gson can fill it from JSON and Android can pass
 * it in a Parcel. Getters wrap the nullable fields in Optional, so callers test for presence
 * instead of null. The parcel layout is Basic, then Facebook, then Twitter, and readFromParcel
 * must keep that order. equals and hashCode use the same three fields, so two instances match only
 * when all three agree, nulls included.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.provider.BaseColumns;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

public class Accounts  implements Parcelable{

    public static final String FACEBOOK = "facebook";
    public static final String TWITTER = "twitter";
    public static final String BASIC_PASSWORD = "basic_password";
    public static final String BASIC = "basic";

    public static final String TABLE_ACCOUNTS = "accounts";
    public static final String USER_ID = "user_id";

    /**
     * Column names for a table keyed by BaseColumns._ID and the owning user's id; the service-name
     * constants double as column names.
     */
    public static final String[] COLUMNS = new String[]{
            BaseColumns._ID,
            USER_ID,
            FACEBOOK,
            TWITTER,
            BASIC_PASSWORD
    };

    public Accounts() {
    }

    /**
     * Used only by CREATOR to rebuild an instance from a parcel.
     */
    private Accounts(Parcel parcel) {
        this.readFromParcel(parcel);
    }

    @SerializedName(FACEBOOK)
    private String mFacebook;

    @SerializedName(BASIC)
    private Basic mBasic;

    @SerializedName(TWITTER)
    private String mTwitter;

    public void setFacebook(final String facebook) {
        this.mFacebook = facebook;
    }

    public Optional<String> getFacebook() {
        return Optional.fromNullable(mFacebook);
    }

    public void setBasic(final Basic basic) {
        this.mBasic = basic;
    }

    public Optional<Basic> getBasic() {
        return Optional.fromNullable(mBasic);
    }

    public Optional<String> getTwitter() {
        return Optional.fromNullable(mTwitter);
    }

    public void setTwitter(final String twitter) {
        this.mTwitter = twitter;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null mBasic is written as a null parcelable and reads back as null, so an unset Basic
        // stays unset after the round trip.
        parcel.writeParcelable(mBasic, 0);
        parcel.writeString(mFacebook);
        parcel.writeString(mTwitter);
    }

    private void readFromParcel(final Parcel in) {
        // Basic's class loader lets readParcelable find Basic.CREATOR.
        mBasic = in.readParcelable(Basic.class.getClassLoader());
        mFacebook = in.readString();
        mTwitter = in.readString();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
                .add("mFacebook", mFacebook)
                .add("mTwitter", mTwitter)
                .add("mBasic", mBasic)
                .toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Accounts)) return false;

        Accounts accounts = (Accounts) o;

        // Null-safe comparison: two nulls count as equal, while a null and a non-null never do.
        if (mBasic != null ? !mBasic.equals(accounts.mBasic) : accounts.mBasic != null) return false;
        if (mFacebook != null ? !mFacebook.equals(accounts.mFacebook) : accounts.mFacebook != null)
            return false;
        return !(mTwitter != null ? !mTwitter.equals(accounts.mTwitter) : accounts.mTwitter != null);
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier hash over the fields equals compares. With only Facebook set, to
        // a string whose hash is h, the result is h*31*31 = 961*h, wrapping on int overflow.
        int result = mFacebook != null ? mFacebook.hashCode() : 0;
        result = 31 * result + (mTwitter != null ? mTwitter.hashCode() : 0);
        result = 31 * result + (mBasic != null ? mBasic.hashCode() : 0);
        return result;
    }

    /**
     * Carries a single flag, whether a password is set, parcelled as the int 1 for true and 0 for
     * false.
     */
    public static class Basic implements Parcelable {
        @SerializedName("hasPassword")
        private boolean mHasPassword;

        public Basic() {
        }

        public void setHasPassword(final boolean hasPassword) {
            mHasPassword = hasPassword;
        }

        public boolean hasPassword() {
            return mHasPassword;
        }

        private Basic(final Parcel in) {
            this.readFromParcel(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(mHasPassword ? 1 : 0);
        }

        private void readFromParcel(final Parcel in) {
            // Any int other than 1 reads back as false.
            mHasPassword = in.readInt() == 1;
        }

        /**
         * Found by readParcelable when Accounts unparcels its mBasic field.
         */
        public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
            @Override
            public Basic createFromParcel(Parcel parcel) {
                return new Basic(parcel);
            }

            @Override
            public Basic[] newArray(int i) {
                return new Basic[i];
            }
        };

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Basic)) return false;

            Basic basic = (Basic) o;

            return mHasPassword == basic.mHasPassword;

        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(this)
                    .add("mHasPassword", mHasPassword)
                    .toString();
        }

        @Override
        public int hashCode() {
            // Matches equals: true hashes to 1 and false to 0.
            return (mHasPassword ? 1 : 0);
        }
    }

    /**
     * Rebuilds Accounts from a parcel through the private Parcel constructor.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public Accounts createFromParcel(Parcel parcel) {
            return new Accounts(parcel);
        }

        @Override
        public Accounts[] newArray(int i) {
            return new Accounts[i];
        }
    };
}

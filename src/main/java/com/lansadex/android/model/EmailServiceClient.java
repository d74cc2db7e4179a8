/*
 * Holds two texts, an invite count and a list of Clients entries, filled from JSON through Gson's
 * SerializedName keys and passed between Android components as a Parcelable. The outer object and
 * each Clients entry write and read their fields in one fixed order. The list is written with
 * writeList and read with readList using the Clients class loader, so each entry is rebuilt
 * through Clients.CREATOR. equals and hashCode cover the same four fields.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EmailServiceClient implements Parcelable {

    @SerializedName("descriptionText")
    private String mDescriptionText;

    @SerializedName("invitedFriendsText")
    private String mInvitedFriendsText;

    @SerializedName("registeredByInviteCount")
    private int mRegisteredByInviteCount;

    @SerializedName("clients")
    private List<Clients> mClients;

    /**
     * Link entry with a URL, an image URL and a label; it has getters only, so its fields are set
     * from JSON or from a parcel.
     */
    public static class Clients extends BaseModel<Void> implements Parcelable{

        @SerializedName("url")
        private String mUrl;

        @SerializedName("imageUrl")
        private String mImageUrl;

        @SerializedName("label")
        private String mLabel;

        public Clients() {
            // default
        }
        /**
         * The base class reads its part of the parcel first, matching writeToParcel, which writes
         * the base part before the three strings.
         */
        protected Clients(Parcel parcel) {
            super(parcel);
            readFromParcel(parcel);
        }
        public String getUrl() {
            return mUrl;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public String getLabel() {
            return mLabel;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            super.writeToParcel(parcel, flags);
            parcel.writeString(mUrl);
            parcel.writeString(mImageUrl);
            parcel.writeString(mLabel);
        }

        /**
         * Reads the URL, the image URL and the label in the order writeToParcel wrote them.
         */
        private void readFromParcel(Parcel parcel) {
            mUrl = parcel.readString();
            mImageUrl = parcel.readString();
            mLabel = parcel.readString();
        }


        /**
         * Implement the CREATOR constant in Parcelable
         */
        public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

            @Override
            public Clients createFromParcel(Parcel parcel) {
                return new Clients(parcel);
            }

            @Override
            public Clients[] newArray(int i) {
                return new Clients[i];
            }
        };
    }

    public EmailServiceClient() {
        // default
    }

    /**
     * Unlike Clients this class has no base part, so its parcel starts directly with the
     * description text.
     */
    public EmailServiceClient(Parcel parcel) {
        readFromParcel(parcel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Clients> getClients() {
        return mClients;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order: description, invited-friends text, count, then the list; readFromParcel mirrors
        // it.
        parcel.writeString(mDescriptionText);
        parcel.writeString(mInvitedFriendsText);
        parcel.writeInt(mRegisteredByInviteCount);
        parcel.writeList(mClients);
    }

    private void readFromParcel(Parcel parcel) {
        mDescriptionText = parcel.readString();
        mInvitedFriendsText = parcel.readString();
        mRegisteredByInviteCount = parcel.readInt();
        // read back the list the same way writeToParcel wrote it
        mClients = new ArrayList<>();
        // mClients was just set to a new list, so after unparcelling it is non-null even if the
        // written list was null.
        parcel.readList(mClients, Clients.class.getClassLoader());
    }

    public String getDescriptionText() {
        return mDescriptionText;
    }

    public String getInvitedFriendsText() {
        return mInvitedFriendsText;
    }

    public int getRegisteredByInviteCount() {
        return mRegisteredByInviteCount;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means only exact EmailServiceClient instances compare equal,
        // never subclasses.
        if (o == null || getClass() != o.getClass()) return false;

        EmailServiceClient that = (EmailServiceClient) o;

        if (mRegisteredByInviteCount != that.mRegisteredByInviteCount) return false;
        // Either text may be null; two null texts compare equal, here and in hashCode.
        if (mDescriptionText != null ? !mDescriptionText.equals(that.mDescriptionText) : that.mDescriptionText != null) return false;
        if (mInvitedFriendsText != null ? !mInvitedFriendsText.equals(that.mInvitedFriendsText) : that.mInvitedFriendsText != null) return false;
        // The negated ternary gives true when both lists are null or when the lists are equal.
        return !(mClients != null ? !mClients.equals(that.mClients) : that.mClients != null);

    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects share a hash.
        int result = mDescriptionText != null ? mDescriptionText.hashCode() : 0;
        result = 31 * result + (mInvitedFriendsText != null ? mInvitedFriendsText.hashCode() : 0);
        result = 31 * result + mRegisteredByInviteCount;
        result = 31 * result + (mClients != null ? mClients.hashCode() : 0);
        return result;
    }

    /**
     * Implement the CREATOR constant in Parcelable
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public EmailServiceClient createFromParcel(Parcel parcel) {
            return new EmailServiceClient(parcel);
        }

        @Override
        public EmailServiceClient[] newArray(int i) {
            return new EmailServiceClient[i];
        }
    };
}

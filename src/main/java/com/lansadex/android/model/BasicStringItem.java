/*
 * Stores an int key with an optional string value, together with the table and column names used
 * for such items. Gson maps the key and value fields to "k" and "v". Parcelling writes the
 * BaseModel fields first and then the key and value, and the Parcel constructor reads them in that
 * order. Equality and hashing depend only on key and value.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.gson.annotations.SerializedName;

public class BasicStringItem extends BaseModel implements Parcelable {

    public static final String TABLE = "basic_string_item";

    public static final String K = "k";
    public static final String V = "v";

    public static final String FK_NAME = "fk_basic_item";

    /**
     * "_id" comes first, followed by the key and value column names.
     */
    public static final String[] COLUMNS = {"_id", K, V};

    @SerializedName(value = K)
    private int mK;

    @SerializedName(value = V)
    private String mV;

    public BasicStringItem() {
        // Default constructor.
    }

    public BasicStringItem(final int k, final String v) {
        mK = k;
        mV = v;
    }

    public int getKey() {
        return mK;
    }

    public String getValue() {
        return mV;
    }

    public void setK(int k) {
        mK = k;
    }

    public void setV(String v) {
        mV = v;
    }

    @Override
    public String toString() {
        // Shows the value, or the key as text when the value is null. Example: key 7 with a null
        // value prints "7".
        return MoreObjects.firstNonNull(mV, String.valueOf(mK));
    }

    //region Parcelable
    public static final Parcelable.Creator<BasicStringItem> CREATOR = new Parcelable.Creator<BasicStringItem>() {
        public BasicStringItem createFromParcel(Parcel in) {
            return new BasicStringItem(in);
        }

        public BasicStringItem[] newArray(int size) {
            return new BasicStringItem[size];
        }
    };

    protected BasicStringItem(Parcel parcel) {
        // The base fields must be read first, because writeToParcel writes them before the key and
        // value.
        super(parcel);
        readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(mK);
        parcel.writeString(mV);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        } else if (obj == this) {
            return true;
        } else if (!(obj instanceof BasicStringItem)) {
            return false;
        }

        final BasicStringItem other = (BasicStringItem) obj;
        // Ignores every inherited field. hashCode uses the same two fields, so equal items hash
        // alike.
        return Objects.equal(mK, other.mK) &&
                Objects.equal(mV, other.mV);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mK, mV);
    }

    /**
     * Reads the key and then the value, the order writeToParcel uses after the base fields.
     */
    private void readFromParcel(Parcel parcel) {
        mK = parcel.readInt();
        mV = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
    //endregion
}

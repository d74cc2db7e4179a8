/*
 * Adds a product and an optional expiry date to BaseModel and parcels them after whatever
 * BaseModel writes. Gson fills the fields through the "product" and "expireAt" keys. The Parcel
 * constructor reads in the order writeToParcel writes: base data, a presence flag, the expiry
 * millis only if the flag is 1, then the product.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Subscription extends BaseModel<Void> implements Parcelable {

    public static final Creator CREATOR = new Creator() {
        @Override
        public Subscription createFromParcel(Parcel in) {
            return new Subscription(in);
        }

        @Override
        public Subscription[] newArray(int size) {
            return new Subscription[size];
        }
    };
    @SerializedName(value = "product")
    private Product mProduct;
    @SerializedName(value = "expireAt")
    protected Date mExpiredAt;

    protected Subscription(Parcel in) {
        super(in);
        // A flag of 1 means a timestamp follows; on 0 nothing more is read here and mExpiredAt
        // stays null.
        if (in.readInt() == 1) {
            mExpiredAt = new Date(in.readLong());
        }

        mProduct = in.readParcelable(Product.class.getClassLoader());
    }

    public Subscription() {
    }

    public void setExpiredAt(Date expiredAt) {
        mExpiredAt = expiredAt;
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writing the flag first lets a null date come back as null rather than as some time
        // value.
        dest.writeInt(mExpiredAt != null ? 1 : 0);
        if (mExpiredAt != null) {
            dest.writeLong(mExpiredAt.getTime());
        }
        dest.writeParcelable(mProduct, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Base fields must match first; after that, expiry is compared (null equals only null),
        // then product.
        if (!super.equals(o)) return false;

        Subscription that = (Subscription) o;

        if (mExpiredAt != null ? !mExpiredAt.equals(that.mExpiredAt) : that.mExpiredAt != null)
            return false;
        return mProduct.equals(that.mProduct);

    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (mExpiredAt != null ? mExpiredAt.hashCode() : 0);
        result = 31 * result + mProduct.hashCode();
        return result;
    }

    public Product getProduct() {
        return mProduct;
    }

    public Date getExpiredAt() {
        return mExpiredAt;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

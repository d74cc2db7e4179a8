/*
 * Records one store purchase: order and product identity, purchase time, payload, token, and a
 * signature paired with a second string called original. It is a mutable holder filled through
 * setters and carried between components as a Parcelable, whose reader consumes fields in the same
 * order the writer emits them. Equality, hashing and toString cover the six scalar fields and
 * leave out the signature pair. State lists numeric purchase state codes.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.Pair;

public class Purchase implements Parcelable {
    public static final Creator<Purchase> CREATOR = new Creator<Purchase>() {
        @Override
        public Purchase createFromParcel(Parcel source) {
            return new Purchase(source);
        }

        @Override
        public Purchase[] newArray(int size) {
            return new Purchase[size];
        }
    };
    private String mOrderId;
    private String mPackageName;
    private String mProductId;
    private long mPurchaseTime;
    private String mDeveloperPayload;
    private String mPurchaseToken;
    /**
     * First holds the signature and second the original string, as set by setSignature; it stays
     * null until setSignature is called.
     */
    private Pair<String, String> mSignaturePurchase;

    public Purchase() {
    }

    public String getOrderId() {
        return mOrderId;
    }

    public void setOrderId(String orderId) {
        mOrderId = orderId;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public long getPurchaseTime() {
        return mPurchaseTime;
    }

    public void setPurchaseTime(long purchaseTime) {
        mPurchaseTime = purchaseTime;
    }

    public String getDeveloperPayload() {
        return mDeveloperPayload;
    }

    public void setDeveloperPayload(String developerPayload) {
        mDeveloperPayload = developerPayload;
    }

    public String getPurchaseToken() {
        return mPurchaseToken;
    }

    public void setPurchaseToken(String purchaseToken) {
        mPurchaseToken = purchaseToken;
    }

    public Pair<String, String> getSignature() {
        return mSignaturePurchase;
    }

    /**
     * Replaces any earlier pair; the argument order decides which string becomes first and which
     * becomes second.
     */
    public void setSignature(String signature, String original) {
        mSignaturePurchase = Pair.create(signature, original);
    }

    /**
     * Compares purchase time, payload, order ID, package name, product ID and token with null-safe
     * checks; the signature pair is not compared, so purchases that differ only in signature are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Purchase that = (Purchase) o;

        if (mPurchaseTime != that.mPurchaseTime) return false;
        if (mDeveloperPayload != null ? !mDeveloperPayload.equals(that.mDeveloperPayload) : that.mDeveloperPayload != null)
            return false;
        if (mOrderId != null ? !mOrderId.equals(that.mOrderId) : that.mOrderId != null)
            return false;
        if (mPackageName != null ? !mPackageName.equals(that.mPackageName) : that.mPackageName != null)
            return false;
        if (mProductId != null ? !mProductId.equals(that.mProductId) : that.mProductId != null)
            return false;
        if (mPurchaseToken != null ? !mPurchaseToken.equals(that.mPurchaseToken) : that.mPurchaseToken != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares. The long time is folded to an int by
        // XORing its high and low 32 bits; for example 2^32+1 becomes (2^32+1) ^ 1 = 2^32, which
        // casts to 0.
        int result = mOrderId != null ? mOrderId.hashCode() : 0;
        result = 31 * result + (mPackageName != null ? mPackageName.hashCode() : 0);
        result = 31 * result + (mProductId != null ? mProductId.hashCode() : 0);
        result = 31 * result + (int) (mPurchaseTime ^ (mPurchaseTime >>> 32));
        result = 31 * result + (mDeveloperPayload != null ? mDeveloperPayload.hashCode() : 0);
        result = 31 * result + (mPurchaseToken != null ? mPurchaseToken.hashCode() : 0);
        return result;
    }

    /**
     * Labels itself PlayPurchase and leaves out the signature pair.
     */
    @Override
    public String toString() {
        return "PlayPurchase{" +
                "mOrderId='" + mOrderId + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                ", mProductId='" + mProductId + '\'' +
                ", mPurchaseTime=" + mPurchaseTime +
                ", mDeveloperPayload='" + mDeveloperPayload + '\'' +
                ", mPurchaseToken='" + mPurchaseToken + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mOrderId);
        dest.writeString(mPackageName);
        dest.writeString(mProductId);
        dest.writeLong(mPurchaseTime);
        dest.writeString(mDeveloperPayload);
        dest.writeString(mPurchaseToken);

        if (mSignaturePurchase != null) {
            // Writes first before second, matching the reader, which takes signature and then
            // original.
            dest.writeString(mSignaturePurchase.first);
            dest.writeString(mSignaturePurchase.second);
        } else {
            // the reader always consumes two strings
            dest.writeString(null);
            dest.writeString(null);
        }
    }

    /**
     * Mirrors writeToParcel: six fields, then the two signature strings.
     */
    private Purchase(Parcel in) {
        mOrderId = in.readString();
        mPackageName = in.readString();
        mProductId = in.readString();
        mPurchaseTime = in.readLong();
        mDeveloperPayload = in.readString();
        mPurchaseToken = in.readString();

        String signature = in.readString();
        String original = in.readString();

        // The pair is rebuilt only when both halves are non-null. If a pair was set with one null
        // half, it comes back as null after unparceling.
        if (signature != null && original != null) {
            mSignaturePurchase = new Pair<>(signature, original);
        }
    }

    /**
     * Each state carries a fixed integer in code, separate from ordinal(), though for these three
     * constants the two happen to match.
     */
    public enum State {
        PURCHASED(0),
        CANCELED(1),
        REFUNDED(2);

        public final int code;

        State(int code) {
            this.code = code;
        }
    }
}

/*
 * Gives models a shared base: an id of generic type, a dirty flag, a timestamp, an int sync state,
 * and a flag marking the object as nested inside another parcelable. Gson maps the id to "id". The
 * state and nested flags are annotated @Expose with both directions turned off. writeToParcel and
 * readFromParcel move the dirty flag, an optional timestamp and the state in one fixed order.
 * Subclasses call super first and append their own fields after these, which keeps the stream
 * aligned. The id is not parcelled here, so subclasses that need it must write it themselves.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;

public class BaseModel<ID> implements Parcelable, Model<ID>, ParcelableChildInterface {

    public static final String ID = "id";
    public static final String DIRTY = "dirty";
    public static final String TIMESTAMP = "timestamp";

    /**
     * Int markers written in place of booleans and presence flags in the parcel.
     */
    public static final int ABSENT = 0;
    public static final int PRESENT = 1;

    /**
     * Left out of equals, hashCode and the parcel; only toString shows it.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean mIsParcelableChild;

    public BaseModel() {
        // Default constructor.
    }

    protected BaseModel(Parcel in) {
        readFromParcel(in);
    }

    @SerializedName(value = ID)
    protected ID mId;

    public void setId(final ID id) {
        mId = id;
    }

    @Override
    public ID getId() {
        return mId;
    }

    private boolean mDirty;

    public boolean isDirty() {
        return mDirty;
    }

    public void setDirty(final boolean dirty) {
        mDirty = dirty;
    }

    private Date mTimestamp;

    public Date getTimestamp() {
        return mTimestamp;
    }

    public void seTimestamp(final Date timestamp) {
        mTimestamp = timestamp;
    }

    @Expose(serialize = false, deserialize = false)
    private int mState;

    /**
     * Its constants are the intended values of mState, with NONE (0) as the default of a new
     * object. The annotation is kept only in source, so nothing checks at runtime that setState
     * gets one of them.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NONE = 0;
        int POST = 1;
        int POSTING = 2;
        int UPDATE = 3;
        int UPDATING = 4;
        int DELETE = 5;
    }

    @State
    public int getState() {
        return mState;
    }

    public void setState(@State final int state) {
        mState = state;
    }

    //region system

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact runtime classes, so an object never equals an instance of a subclass,
        // even when all four fields match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final BaseModel baseModel = (BaseModel) o;

        if (mDirty != baseModel.mDirty) {
            return false;
        }
        if (mState != baseModel.mState) {
            return false;
        }
        if (mId != null ? !mId.equals(baseModel.mId) : baseModel.mId != null) {
            return false;
        }
        if (mTimestamp != null ? !mTimestamp.equals(baseModel.mTimestamp) : baseModel.mTimestamp != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same four fields as equals. Example: id null, dirty true, state 2, timestamp
        // null gives ((0*31+1)*31+2)*31+0 = 1023.
        int result = mId != null ? mId.hashCode() : 0;
        result = 31 * result + (mDirty ? 1 : 0);
        result = 31 * result + mState;
        result = 31 * result + (mTimestamp != null ? mTimestamp.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BaseModel{" +
                "mId=" + mId +
                ", mDirty=" + mDirty +
                ", mTimestamp=" + mTimestamp +
                ", mState=" + mState +
                ", mIsParcelableChild=" + mIsParcelableChild +
                '}';
    }

    //endregion

    //region List of flags needed to prevent infinite parcel of nested parcelables

    @Override
    public boolean isParcelableChild() {
        return mIsParcelableChild;
    }

    @Override
    public void setIsParcelableChild(boolean isParcelableChild) {
        mIsParcelableChild = isParcelableChild;
    }

    //endregion

    //region Parcelable
    public static final Parcelable.Creator<BaseModel> CREATOR = new Parcelable.Creator<BaseModel>() {
        public BaseModel createFromParcel(Parcel in) {
            return new BaseModel(in);
        }

        public BaseModel[] newArray(int size) {
            return new BaseModel[size];
        }
    };

    private void readFromParcel(Parcel parcel) {
        // Must mirror writeToParcel: dirty, presence flag, optional millis, state. Any other order
        // misreads every later field, including those of subclasses.
        mDirty = parcel.readInt() == PRESENT;

        final boolean timestampPresent = parcel.readInt() == PRESENT;
        // When the flag is ABSENT no long was written, so reading one here would shift the stream.
        // mTimestamp then stays null.
        if (timestampPresent) {
            mTimestamp = new Date(parcel.readLong());
        }

        mState = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(mDirty ? PRESENT : ABSENT);
        dest.writeInt((mTimestamp != null) ? PRESENT : ABSENT);
        // The millis are written only after a PRESENT flag, so the reader knows whether to expect
        // them.
        if (mTimestamp != null) {
            dest.writeLong(mTimestamp.getTime());
        }
        dest.writeInt(mState);
    }

    //endregion

}

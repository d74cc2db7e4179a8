/*
 * Page request by number and size, with navigation methods that return new requests and a
 * Parcelable form that writes the number, then the size.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Index Pagination
 */
public class IndexPageRequest implements IndexPageable {

    private int mNumber;
    private int mSize;

    public IndexPageRequest(int number, int size) {
        mNumber = number;
        mSize = size;
    }

    public IndexPageRequest(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int getPageNumber() {
        return mNumber;
    }

    @Override
    public int getPageSize() {
        return mSize;
    }

    @Override
    public IndexPageable next() {
        // Has no upper bound: page 3 of size 20 gives page 4 of size 20 whether or not that page
        // exists.
        return new IndexPageRequest(getPageNumber() + 1, getPageSize());
    }

    @Override
    public IndexPageable previous() {
        // Page 1 returns this same object; any other number, including 0 or below, steps down by
        // one, so page 0 gives page -1.
        return getPageNumber() == 1 ?
                this :
                new IndexPageRequest(getPageNumber() - 1, getPageSize());
    }

    @Override
    public boolean hasPrevious() {
        // True only for numbers above 1, so page 1 and anything below it report no previous page.
        return mNumber > 1 ? true : false;
    }

    @Override
    public IndexPageable first() {
        return new IndexPageRequest(1, getPageSize());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(mNumber);
        parcel.writeInt(mSize);
    }

    private void readFromParcel(Parcel parcel) {
        mNumber = parcel.readInt();
        mSize = parcel.readInt();
    }

    /**
     * Implement the CREATOR constant in Parcelable
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public IndexPageRequest createFromParcel(Parcel source) {
            return new IndexPageRequest(source);
        }
        public IndexPageRequest[] newArray(int size) {
            return new IndexPageRequest[size];
        }
    };
}

/*
 * Crop rectangle held as a width and height plus four margins, which Gson maps under x, y, width
 * and height and which Android passes between components as a Parcelable. The main constructor
 * rejects a non-positive width and any negative margin. getStretchedTo divides every value by a
 * target size to give proportions, and the result passes through the same checks.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Preconditions;
import com.google.gson.annotations.SerializedName;

public class CropArea implements Parcelable {

    @SerializedName("x")
    private float mLeft;

    private float mRight;

    @SerializedName("y")
    private float mTop;

    private float mBottom;

    @SerializedName("width")
    private float mWidth;

    @SerializedName("height")
    private float mHeight;

    public CropArea(float width, float height, float left, float right, float top,
            float bottom) {
        // Only width is checked here; height is stored as given.
        Preconditions.checkArgument(width > 0, "crop area mWidth should be > 0");
        mWidth = width;
        mHeight = height;

        Preconditions.checkArgument(left >= 0, "mLeft margin should be >= 0");
        mLeft = left;
        Preconditions.checkArgument(right >= 0, "mRight margin should be >= 0");
        mRight = right;
        Preconditions.checkArgument(top >= 0, "mTop margin should be >= 0");
        mTop = top;
        Preconditions.checkArgument(bottom >= 0, "mBottom margin should be >= 0");
        mBottom = bottom;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Write order is width, height, left, right, top, bottom, and readFromParcel reads in
        // exactly this order.
        parcel.writeFloat(mWidth);
        parcel.writeFloat(mHeight);
        parcel.writeFloat(mLeft);
        parcel.writeFloat(mRight);
        parcel.writeFloat(mTop);
        parcel.writeFloat(mBottom);
    }

    /**
     * Fills fields straight from the parcel, without the argument checks of the other constructor.
     */
    public CropArea(Parcel parcel) {
        readFromParcel(parcel);
    }

    private void readFromParcel(Parcel parcel) {
        mWidth = parcel.readFloat();
        mHeight = parcel.readFloat();
        mLeft = parcel.readFloat();
        mRight = parcel.readFloat();
        mTop = parcel.readFloat();
        mBottom = parcel.readFloat();
    }

    public float getLeft() {
        return mLeft;
    }

    public float getRight() {
        return mRight;
    }

    public float getTop() {
        return mTop;
    }

    public float getCropWidth() {
        return mWidth;
    }

    public float getCropHeight() {
        return mHeight;
    }

    public float getBottom() {
        return mBottom;
    }

    public CropArea getStretchedTo(float width, float height) {
        // Example: width 100, left 50 and top 20 stretched to 200 by 100 give width 0.5, left 0.25
        // and top 0.2. A negative target width makes the new width negative, and the constructor
        // rejects that with IllegalArgumentException.
        return new CropArea(mWidth / width, mHeight / height, mLeft / width, mRight / width, mTop / height, mBottom / height);
    }

    /**
     * Implement the CREATOR constant in Parcelable
     */
    public static final Parcelable.Creator<CropArea> CREATOR = new Parcelable.Creator<CropArea>() {

        @Override
        public CropArea createFromParcel(Parcel parcel) {
            return new CropArea(parcel);
        }

        @Override
        public CropArea[] newArray(int i) {
            return new CropArea[i];
        }
    };
}

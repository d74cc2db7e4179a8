/*
 * Mutable record of a URL, a title and a notification count that can travel through an Android
 * Parcel. The fields are public and also have setters, so callers may change them either way.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

public class DrawerItem implements Parcelable {

    public String mUrl;
    public String mTitle;
    public int mNotificationCount;

    public DrawerItem(String url, String title, int notificationCount) {
        mUrl = url;
        mTitle = title;
        mNotificationCount = notificationCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the URL, the title, then the count; readFromParcel must read in this same order or
     * values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(mUrl);
        parcel.writeString(mTitle);
        parcel.writeInt(mNotificationCount);
    }

    /**
     * Private, so instances rebuilt from a parcel come only through CREATOR.
     */
    private DrawerItem(Parcel parcel) {
        readFromParcel(parcel);
    }

    private void readFromParcel(Parcel parcel) {
        mUrl = parcel.readString();
        mTitle = parcel.readString();
        mNotificationCount = parcel.readInt();
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setNotificationCount(int notificationCount) {
        mNotificationCount = notificationCount;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getTitle(){
        return mTitle;
    }

    public int getNotificationCount() {
        return mNotificationCount;
    }

    /**
     * Implement the CREATOR constant in Parcelable. This is also described
     * in the Parcelable documentation.
     */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

		// CREATOR uses the raw Parcelable.Creator type, so callers see Object unless they cast,
		// though these methods return DrawerItem.
		@Override
		public DrawerItem createFromParcel(Parcel parcel) {
			return new DrawerItem(parcel);
		}

		@Override
		public DrawerItem[] newArray(int i) {
			return new DrawerItem[i];
		}
	};
}

/*
 * Search filter for locations with an optional text query and an optional reference location, both
 * returned as Guava Optionals so unset values read as absent rather than null. It is parcelled as
 * the query string then the location, and readFromParcel reads them back in that order.
 */
package com.lansadex.android.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Optional;

public class LocationSearchCriteria implements Parcelable {

    private String mQ;
    private Location mCloseTo;

    public LocationSearchCriteria() {
    }

    public LocationSearchCriteria(Parcel in) {
        readFromParcel(in);
    }

    public Optional<String> getQuery() {
        return Optional.fromNullable(mQ);
    }

    public void setQuery(String query) {
        mQ = query;
    }

    public Optional<Location> getCloseTo() {
        return Optional.fromNullable(mCloseTo);
    }

    public void setCloseTo(Location closeTo) {
        mCloseTo = closeTo;
    }

    public static final Creator CREATOR = new Creator() {
        @Override
        public LocationSearchCriteria createFromParcel(Parcel in) {
            return new LocationSearchCriteria(in);
        }

        @Override
        public LocationSearchCriteria[] newArray(int size) {
            return new LocationSearchCriteria[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        //write fields
        dest.writeString(mQ);
        dest.writeParcelable(mCloseTo, flags);
    }

    private void readFromParcel(Parcel source) {
        mQ = source.readString();
        // Uses the Location class loader so the framework can rebuild the Location; a null written
        // by writeParcelable reads back as null.
        mCloseTo = source.readParcelable(Location.class.getClassLoader());
    }
}

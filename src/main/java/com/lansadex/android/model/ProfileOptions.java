/*
 * Holds four on/off profile settings (location tracking, highlighted profile, ghost mode and
 * hidden location), mapped to JSON keys by @SerializedName and passed between Android components
 * as a Parcelable. In the parcel they are four bytes in a fixed order that writeToParcel and
 * readFromParcel share.
 */
package com.lansadex.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lansadex.android.util.BooleanConversions;

public class ProfileOptions implements Parcelable {
  public static final String PRESENT = "profile_options_present";
  public static final String LOCATION_TRACKING = "locationTracking";
  public static final String HIGHLIGHTED_PROFILE = "highlightedProfile";
  public static final String GHOST_MODE = "ghostMode";
  public static final String HIDE_LOCATION = "hideLocation";
  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    public ProfileOptions createFromParcel(Parcel source) {
      return new ProfileOptions(source);
    }

    public ProfileOptions[] newArray(int size) {
      return new ProfileOptions[size];
    }
  };

  @SerializedName("locationTracking")
  private boolean mLocationTracking;
  @SerializedName("highlightedProfile")
  private boolean mHighlightedProfile;
  @SerializedName("ghostMode")
  private boolean mGhostMode;
  @SerializedName("hideLocation")
  private boolean mHideLocation;

  /**
   * Every flag starts as false.
   */
  public ProfileOptions() {
  }

  public ProfileOptions(Parcel in) {
    this.readFromParcel(in);
  }

  public boolean isLocationTrackingOn() {
    return this.mLocationTracking;
  }

  public void setLocationTracking(boolean locationTracking) {
    this.mLocationTracking = locationTracking;
  }

  public boolean isHighlightedProfileOn() {
    return this.mHighlightedProfile;
  }

  public void setHighlightedProfile(boolean highlightedProfile) {
    this.mHighlightedProfile = highlightedProfile;
  }

  public boolean isGhostModeOn() {
    return this.mGhostMode;
  }

  public void setGhostMode(boolean ghostMode) {
    this.mGhostMode = ghostMode;
  }

  public boolean isHideLocationOn() {
    return this.mHideLocation;
  }

  public void setHideLocation(boolean hideLocation) {
    this.mHideLocation = hideLocation;
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Writes one byte per flag in the order tracking, highlighted, ghost mode, hide location;
   * readFromParcel must read in the same order, or the flags will land in the wrong fields.
   */
  public void writeToParcel(Parcel dest, int flags) {
    // Boolean.valueOf boxes the primitive because boolToByte is passed a Boolean.
    dest.writeByte(BooleanConversions.boolToByte(Boolean.valueOf(this.mLocationTracking)));
    dest.writeByte(BooleanConversions.boolToByte(Boolean.valueOf(this.mHighlightedProfile)));
    dest.writeByte(BooleanConversions.boolToByte(Boolean.valueOf(this.mGhostMode)));
    dest.writeByte(BooleanConversions.boolToByte(Boolean.valueOf(this.mHideLocation)));
  }

  private void readFromParcel(Parcel in) {
    // Converts each byte back with intToBoolean, the reverse of boolToByte on the write side.
    this.mLocationTracking = BooleanConversions.intToBoolean(in.readByte());
    this.mHighlightedProfile = BooleanConversions.intToBoolean(in.readByte());
    this.mGhostMode = BooleanConversions.intToBoolean(in.readByte());
    this.mHideLocation = BooleanConversions.intToBoolean(in.readByte());
  }
}

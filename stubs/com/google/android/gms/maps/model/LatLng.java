package com.google.android.gms.maps.model;

/** Stand-in for Google Maps' LatLng (the maps service is not served here): a point by latitude and longitude. */
public final class LatLng {
  public final double latitude;

  public final double longitude;

  public LatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public String toString() {
    return latitude + ", " + longitude;
  }
}

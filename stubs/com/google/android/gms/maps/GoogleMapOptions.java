package com.google.android.gms.maps;

/** Stand-in for Google Maps' GoogleMapOptions (the maps service is not served here): b(flag) = liteMode. */
public final class GoogleMapOptions {
  private boolean liteMode;

  public GoogleMapOptions b(boolean liteMode) {
    this.liteMode = liteMode;
    return this;
  }
}

package com.google.android.gms.maps;

/** Stand-in for Google Maps' OnMapReadyCallback (the maps service is not served here). */
public interface OnMapReadyCallback {
  void onMapReady(GoogleMap googleMap);
}

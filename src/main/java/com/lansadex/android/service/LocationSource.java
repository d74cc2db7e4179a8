package com.lansadex.android.service;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import rx.Observable;

/**
 * The device's location.
 */
public interface LocationSource {

    /**
     * Emits the last known location once; null when the device has no fix.
     */
    Observable<Location> getLocation();

    /**
     * Emits location updates made under request until unsubscribed.
     */
    Observable<Location> getLocation(LocationRequest request);
}

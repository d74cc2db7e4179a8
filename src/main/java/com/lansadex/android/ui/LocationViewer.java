package com.lansadex.android.ui;

import android.location.Location;

/**
 * Interface for implementing display of some location data in some way
 */
public interface LocationViewer {
        /**
         * Receives one location together with the display name shown for it.
         */
        void view(Location mLocation, String mLocationName);
    }

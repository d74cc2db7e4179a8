/*
 * Supplies the device location from the fused location API of Google Play services as RxJava
 * observables, and each subscription gets its own client. Both getLocation methods go through
 * connect, which builds a client from the injected builder, blocks for up to 30 seconds and turns
 * a failed connection into LocationUnavailableException. The one-shot method reads the last known
 * fix and disconnects straight away. The request method streams updates until it is unsubscribed.
 * setApiClient must be called before anyone subscribes.
 */
package com.lansadex.android.service;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.lansadex.android.exception.LocationUnavailableException;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Location from Google Play services' fused provider. Each subscription builds and connects its
 * own client, so subscribe off the main thread. Without Play services, or without the location
 * permission, the stream ends with LocationUnavailableException.
 */
public class PlayLocationService extends ServiceBase implements LocationSource {
    private Context context;
    /**
     * connect builds a new client from this builder on every call, so no two subscriptions share a
     * client.
     */
    private GoogleApiClient.Builder apiClient;

    @Override
    public Observable<Location> getLocation() {
        // fromCallable delays the blocking connect until subscription. The finally block
        // disconnects whether the read returns or throws.
        return Observable.fromCallable(() -> {
            final GoogleApiClient client = connect();
            try {
                return LocationServices.FusedLocationApi.getLastLocation(client);
            } catch (SecurityException e) {
                // A missing location permission shows up as a SecurityException and is reported as
                // LocationUnavailableException instead.
                throw new LocationUnavailableException();
            } finally {
                client.disconnect();
            }
        });
    }

    @Override
    public Observable<Location> getLocation(final LocationRequest request) {
        return Observable.create(subscriber -> {
            final GoogleApiClient client;
            try {
                client = connect();
            } catch (LocationUnavailableException e) {
                // create does not route exceptions by itself, so a failed connect is sent to
                // onError here and no listener is registered.
                subscriber.onError(e);
                return;
            }
            final LocationListener listener = subscriber::onNext;
            // This teardown is added before updates are requested, so any unsubscribe removes the
            // listener and disconnects the client, including one that follows the error below.
            subscriber.add(Subscriptions.create(() -> {
                LocationServices.FusedLocationApi.removeLocationUpdates(client, listener);
                client.disconnect();
            }));
            try {
                // Updates come in on the main looper, so onNext runs on the main thread whichever
                // thread subscribed.
                LocationServices.FusedLocationApi.requestLocationUpdates(client, request, listener, Looper.getMainLooper());
            } catch (SecurityException e) {
                subscriber.onError(new LocationUnavailableException());
            }
        });
    }

    private GoogleApiClient connect() {
        final GoogleApiClient client = apiClient.build();
        // blockingConnect is not allowed on the main thread. A timeout or a failure gives an
        // unsuccessful result, not an exception.
        final ConnectionResult result = client.blockingConnect(30, TimeUnit.SECONDS);
        if (!result.isSuccess()) {
            throw new LocationUnavailableException();
        }
        return client;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setApiClient(GoogleApiClient.Builder apiClient) {
        this.apiClient = apiClient;
    }
}

package com.lansadex.android.service;

import android.accounts.Account;
import android.location.Address;
import android.os.Bundle;

import com.lansadex.android.model.AppMeta;

import java.util.List;

import bolts.AppLink;
import rx.Observable;
import rx.Single;

/**
 * The app itself: its configuration from the server, the device's push registration, network
 * state and navigation by url.
 */
public interface AppServiceApi {

    /**
     * Emits the app meta, fetching it first when none was fetched yet, and again on every later
     * fetch.
     */
    Observable<AppMeta> getAppMeta(Account account);

    /**
     * GET meta; the answer is kept and its config saved.
     */
    Observable<AppMeta> fetchAppMeta(Account account);

    /**
     * Fetches again what this service keeps (the app meta); run by the sync adapter.
     */
    Observable<AppMeta> sync(Account account);

    /**
     * Sends the device's push token to the server (PUT me/devices) unless it was sent already.
     */
    Observable<Boolean> verifyUser(Account account);

    /**
     * Emits whether the device is online now and on every change.
     */
    Observable<Boolean> observeConnectivity();

    Observable<AppLink> resolveAppLink(String url);

    /**
     * Opens the screen for url, through the router or else through the url's app link, and emits
     * the url that was opened.
     */
    Observable<String> openDeepLink(String url, Bundle args, int flags);

    /**
     * Every region, by country name, with its country calling code in Address.getPhone().
     */
    Single<List<Address>> getCountryCodes();
}

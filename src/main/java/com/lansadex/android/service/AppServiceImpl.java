package com.lansadex.android.service;

import android.accounts.Account;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.dao.AppMetaDao;
import com.lansadex.android.dao.CacheDao;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.AppContextWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import bolts.AppLink;
import bolts.Task;
import bolts.WebViewAppLinkResolver;
import rx.Observable;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import rx.subscriptions.Subscriptions;

/**
 * The app meta is kept in memory once fetched (its config, profile fields and interests also in
 * the AppMetaDao); navigation goes through the shared router.
 */
public class AppServiceImpl extends ServiceBase implements AppServiceApi {
    private final Application app;
    private final BehaviorSubject<AppMeta> appMeta = BehaviorSubject.create();
    private ApiDao apiDao;
    private AccountStore accountStore;
    private CacheDao userDao;
    private AppContextWrapper cacheStore;
    private AppMetaDao profileDao;

    public AppServiceImpl(Application app) {
        this.app = app;
    }

    @Override
    public Observable<AppMeta> getAppMeta(final Account account) {
        return Observable.defer(() -> appMeta.hasValue() ? appMeta : fetchAppMeta(account).flatMap(fetched -> appMeta));
    }

    @Override
    public Observable<AppMeta> fetchAppMeta(final Account account) {
        return Observable.fromCallable(() -> {
            final AppMeta meta = apiDao.getMeta(account, null, false).getResult().get();
            // One transaction, so that two fetches at once don't both insert the same rows.
            final com.squareup.sqlbrite.BriteDatabase.Transaction tx = profileDao.getDatabase().newTransaction();
            try {
                profileDao.saveConfig(meta.getConfig());
                profileDao.saveAdvancedFields(meta.getAdvancedFields());
                profileDao.saveInterests(meta.getInterests());
                tx.markSuccessful();
            } finally {
                tx.end();
            }
            appMeta.onNext(meta);
            return meta;
        }).onErrorResumeNext(new ApiServiceImpl.ObservableErrorHandler<AppMeta>());
    }

    @Override
    public Observable<AppMeta> sync(Account account) {
        return fetchAppMeta(account);
    }

    @Override
    public Observable<Boolean> verifyUser(final Account account) {
        return Observable.fromCallable(() -> {
            final String token = FirebaseInstanceId.getInstance().getToken();
            if (token == null) {
                return false;
            }
            final String userId = accountStore.getUserId(account);
            final User user = userId != null ? userDao.getUser(userId).toBlocking().first().orNull() : null;
            if (user != null && cacheStore.isRegistrationSent(user, token)) {
                return true;
            }
            apiDao.setDevices(account, token, "android", false);
            cacheStore.setRegistrationId(token);
            if (user != null) {
                cacheStore.setRegistrationSent(user, true);
            }
            return true;
        }).onErrorResumeNext(new ApiServiceImpl.ObservableErrorHandler<Boolean>());
    }

    @Override
    public Observable<Boolean> observeConnectivity() {
        return Observable.create(subscriber -> {
            final BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    subscriber.onNext(isConnected());
                }
            };
            app.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            subscriber.add(Subscriptions.create(() -> app.unregisterReceiver(receiver)));
            subscriber.onNext(isConnected());
        });
    }

    private boolean isConnected() {
        final ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        return network != null && network.isConnected();
    }

    @Override
    public Observable<AppLink> resolveAppLink(final String url) {
        return Observable.fromCallable(() -> {
            final Task<AppLink> task = new WebViewAppLinkResolver(app).getAppLinkFromUrlInBackground(Uri.parse(url));
            task.waitForCompletion();
            if (task.isFaulted()) {
                throw task.getError();
            }
            return task.getResult();
        });
    }

    /**
     * Routed on the main thread. A url the router does not know is resolved as an app link, and the
     * first of its targets the router knows is opened.
     */
    @Override
    public Observable<String> openDeepLink(final String url, final Bundle args, final int flags) {
        return Observable.fromCallable(() -> {
            com.d.a.a_2.a().a(url, args, flags);
            return url;
        }).subscribeOn(AndroidSchedulers.mainThread())
          .onErrorResumeNext(error -> error instanceof com.d.a.a_2.c_2
                ? resolveAppLink(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(appLink -> openTarget(appLink, args, flags))
                : Observable.<String>error(error));
    }

    private static String openTarget(AppLink appLink, Bundle args, int flags) {
        for (AppLink.Target target : appLink.getTargets()) {
            if (target.getUrl() == null) {
                continue;
            }
            final String routeUrl = target.getUrl().toString().replaceFirst(com.d.a.a_2.a().b(), "");
            try {
                com.d.a.a_2.a().a(routeUrl, args, flags);
                return routeUrl;
            } catch (com.d.a.a_2.c_2 notRouted) {
                // the next target may be known
            }
        }
        throw new IllegalArgumentException("No screen for " + appLink.getSourceUrl());
    }

    @Override
    public Single<List<Address>> getCountryCodes() {
        return Single.fromCallable(() -> {
            final PhoneNumberUtil phoneNumbers = PhoneNumberUtil.getInstance();
            final List<Address> addresses = new ArrayList<>();
            for (String region : phoneNumbers.getSupportedRegions()) {
                final Address address = new Address(Locale.getDefault());
                address.setCountryCode(region);
                address.setCountryName(new Locale("", region).getDisplayCountry());
                address.setPhone(String.valueOf(phoneNumbers.getCountryCodeForRegion(region)));
                addresses.add(address);
            }
            Collections.sort(addresses, (left, right) -> left.getCountryName().compareTo(right.getCountryName()));
            return addresses;
        });
    }

    public void setApiDao(ApiDao apiDao) {
        this.apiDao = apiDao;
    }

    public void setAccountStore(AccountStore accountStore) {
        this.accountStore = accountStore;
    }

    public void setUserDao(CacheDao userDao) {
        this.userDao = userDao;
    }

    public void setCacheStore(AppContextWrapper cacheStore) {
        this.cacheStore = cacheStore;
    }

    public void setProfileDao(AppMetaDao profileDao) {
        this.profileDao = profileDao;
    }
}

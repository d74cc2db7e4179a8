package com.lansadex.android.service;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lansadex.android.MmApplication;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.NotificationEvent;
import com.lansadex.android.component.DaggerGcmIntentServiceComponent;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.util.NotificationsHelper;
import com.lansadex.android.util.AccountStore;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

/**
 * Receives push messages (the data of a cloud message, as intent extras). Each becomes a
 * Notification posted on the bus; while no screen of the app is visible a non-quiet one is also
 * shown in the status bar.
 */
public class GcmIntentService extends IntentService {
    public static final String TAG = "GcmIntentService";

    @Inject
    protected com.google.gson.Gson mGson;
    @Inject
    protected UserService mUserService;
    @Inject
    protected EventBus mBus;
    @Inject
    protected AccountManager mAccountManager;
    @Inject
    protected AccountStore mAccountsHelper;
    @Inject
    protected BehaviorSubject<Boolean> mAppVisibility;
    @Inject
    protected Provider<Account> mAccount;

    public GcmIntentService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        DaggerGcmIntentServiceComponent.newBuilder()
                .setAppModule(((MmApplication) getApplication()).getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final Bundle extras = intent != null ? intent.getExtras() : null;
        if (extras == null || extras.isEmpty()) {
            return;
        }
        final Notification notification = Notification.builder(
                mGson.fromJson(NotificationsHelper.toJson(extras).toString(), Notification.class))
                .source("gcm")
                .build();
        mBus.post(new NotificationEvent(notification));

        if (!notification.isQuiet() && !Boolean.TRUE.equals(mAppVisibility.getValue())) {
            new NotificationsHelper(this).show(notification, findUser(notification.userId()));
        }
    }

    /**
     * The signed-in user the notification is for, with settings; null when not on this device.
     */
    private User findUser(String userId) {
        final Account account = mAccountsHelper.findAccountByUserId(userId);
        if (account == null) {
            return null;
        }
        try {
            return mUserService.getUser2(account).toBlocking().first().orNull();
        } catch (RuntimeException e) {
            Log.w(TAG, "no cached user #" + userId, e);
            return null;
        }
    }
}

package com.lansadex.android.daemon;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lansadex.android.service.AccountAuthenticator;

/**
 * The service AccountManager binds to reach the app's AccountAuthenticator.
 */
public class AuthenticatorDaemon extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new AccountAuthenticator(this).getIBinder();
    }
}

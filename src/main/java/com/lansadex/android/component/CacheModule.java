/*
 * Exposes a ConnectivityManager and an AccountManager from a graph annotated as singleton-scoped.
 */
package com.lansadex.android.component;

import android.accounts.AccountManager;
import android.net.ConnectivityManager;

import javax.inject.Singleton;

@Singleton
interface CacheModule {

  ConnectivityManager connectivityManager();

  AccountManager accountManager();
}

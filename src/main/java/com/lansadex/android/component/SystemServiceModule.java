/*
 * Provides system services from the Application; the final provide methods delegate to protected
 * create methods, so a subclass can substitute its own instances.
 */
package com.lansadex.android.component;

import android.accounts.AccountManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import javax.inject.Singleton;

public class SystemServiceModule {

  @Singleton
  final ConnectivityManager provideConnectivityManager(Application application) {
    return createConnectivityManager(application);
  }

  protected ConnectivityManager createConnectivityManager(Application application) {
    // getSystemService returns Object, hence the cast; it may return null if the service is
    // unavailable.
    return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
  }

  @Singleton
  final AccountManager provideAccountManager(Application application) {
    return createAccountManager(application);
  }

  protected AccountManager createAccountManager(Application application) {
    return AccountManager.get(application);
  }
}

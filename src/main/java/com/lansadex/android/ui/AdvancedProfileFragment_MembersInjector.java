/*
 * Injects AdvancedProfileFragment's five fields from providers. The snackbar and account fields
 * get their providers themselves, so the fragment resolves them only when it calls get(). The
 * three services are resolved once at injection. The fragment calls this in onActivityCreated,
 * before load uses any of these fields.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

public final class AdvancedProfileFragment_MembersInjector implements MembersInjector<AdvancedProfileFragment> {
  /**
   * The named snackbar provider, passed on unresolved.
   */
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<UserService> mUserServiceProvider;

  public AdvancedProfileFragment_MembersInjector(
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<UserService> mUserServiceProvider) {
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    this.mApiServiceProvider = mApiServiceProvider;
    this.mAccountProvider = mAccountProvider;
    this.mAppServiceProvider = mAppServiceProvider;
    this.mUserServiceProvider = mUserServiceProvider;
  }

  public static MembersInjector<AdvancedProfileFragment> create(
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<UserService> mUserServiceProvider) {
    return new AdvancedProfileFragment_MembersInjector(mNoNetworkSnackbarProvider,
        mApiServiceProvider, mAccountProvider, mAppServiceProvider, mUserServiceProvider);
  }

  @Override
  public void injectMembers(AdvancedProfileFragment instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // This field and the account field get providers, not values.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    // Resolved here, once per injection.
    instance.mApiService = mApiServiceProvider.get();
    instance.mAccount = mAccountProvider;
    instance.mAppService = mAppServiceProvider.get();
    instance.mUserService = mUserServiceProvider.get();
  }
}

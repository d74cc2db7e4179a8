/*
 * Injects AdBannerFragment's four fields from providers. The three service fields get their
 * provider's value at injection time. The account field gets the provider itself, so the fragment
 * reads the account whenever it calls get(). create builds the same injector as the constructor.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

public final class AdBannerFragment_MembersInjector implements MembersInjector<AdBannerFragment> {
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<LocationSource> mLocationSourceProvider;
  /**
   * Kept as a provider and passed on unresolved in injectMembers.
   */
  private final Provider<Account> mAccountProvider;

  public AdBannerFragment_MembersInjector(Provider<UserService> mUserServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider, Provider<LocationSource> mLocationSourceProvider,
      Provider<Account> mAccountProvider) {
    this.mUserServiceProvider = mUserServiceProvider;
    this.mAppServiceProvider = mAppServiceProvider;
    this.mLocationSourceProvider = mLocationSourceProvider;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<AdBannerFragment> create(Provider<UserService> mUserServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider, Provider<LocationSource> mLocationSourceProvider,
      Provider<Account> mAccountProvider) {
    return new AdBannerFragment_MembersInjector(mUserServiceProvider, mAppServiceProvider,
        mLocationSourceProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(AdBannerFragment instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The service providers are each asked once per injection, in field order.
    instance.mUserService = mUserServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    instance.mLocationSource = mLocationSourceProvider.get();
    // The provider itself is stored, not its value, so the account is looked up each time the
    // fragment calls get().
    instance.mAccount = mAccountProvider;
  }
}

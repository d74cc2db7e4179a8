/*
 * Fills the injectable fields of a ViewPhotoFragment from six javax.inject providers that are
 * stored when the injector is built. Either create or the constructor stores the providers, and
 * injectMembers then takes a value from each one and writes it into the fragment. One field is
 * reached through a cast to AbstractAuthorizedAccountFragment. The static inject methods each set
 * a single field from a provider passed in by the caller.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.squareup.picasso.Picasso;

import javax.inject.Provider;

import rx.Scheduler;

public final class ViewPhotoFragment_MembersInjector implements MembersInjector<ViewPhotoFragment> {
  private final Provider<AppServiceApi> mAppServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Picasso> mPicassoProvider;
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<Account> mAccountProvider;

  public ViewPhotoFragment_MembersInjector(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<Account> mAccountProvider) {  
    // Each assert runs only when the JVM has assertions enabled. Without them a null provider is
    // stored silently and fails later, at its first get() in injectMembers.
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<ViewPhotoFragment> create(
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<Account> mAccountProvider) {  
    return new ViewPhotoFragment_MembersInjector(
        mAppServiceProvider, mBackgroundSchedulerProvider, mPicassoProvider, mUserServiceProvider, mApiServiceProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(ViewPhotoFragment instance) {
    // A null fragment is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAppService = mAppServiceProvider.get();
    ((AbstractAuthorizedAccountFragment) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    // This writes mBackgroundScheduler as seen from ViewPhotoFragment, and it calls get() a second
    // time. If ViewPhotoFragment declares its own field of that name, that field hides the one set
    // through the cast above, and this line reaches a different field. Otherwise both lines write
    // the same field.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    // The provider itself is stored, not its value. The fragment resolves the Account only when it
    // calls get(), so the field's type must accept a Provider<Account>.
    instance.mAccount = mAccountProvider;
  }

  /**
   * Unlike injectMembers, these static setters do not check instance for null. A null fragment
   * ends in a plain NullPointerException without the message used above.
   */
  public static void injectMPicasso(ViewPhotoFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMBackgroundScheduler(ViewPhotoFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMUserService(ViewPhotoFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMApiService(ViewPhotoFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  /**
   * As in injectMembers, the provider is handed over unresolved.
   */
  public static void injectMAccount(ViewPhotoFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }
}

/*
 * Copies dependencies from a fixed set of providers into the fields of a NewPhotoActivity,
 * including fields it inherits from BaseActivity and AuthorizedAccountActivity. A caller gets an
 * injector from create, which only forwards its arguments to the constructor, and then calls
 * injectMembers on each activity instance. Providers are stored once and asked for a fresh value
 * on every assignment, so nothing is cached here. The static inject methods set one field from a
 * provider the caller supplies, without needing an injector instance.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.AppModule;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.PhotoService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Observable;
import rx.Scheduler;

/**
 * Holds one provider per injected member; the same provider can feed several fields when a name is
 * declared at more than one level of the activity hierarchy.
 */
public final class NewPhotoActivity_MembersInjector implements MembersInjector<NewPhotoActivity> {
  private final Provider<EventBus> mBusProvider;

  /**
   * Not resolved here: the activity receives this provider object itself and gets the account only
   * when it calls get() on it.
   */
  private final Provider<Account> mAccountProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Preference<Boolean>> mFirstLaunchProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<CrashReportConfig> mCrashListenerProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<Interceptor> mReqProvider;

  private final Provider<Boolean> mTestProvider;

  /**
   * This pair of Preference<Integer> providers, like the two Integer and the two String providers
   * below, shares a type, so only their position in the constructor and in create tells them
   * apart.
   */
  private final Provider<Preference<Integer>> nearByOpenCountdownProvider;

  private final Provider<Preference<Integer>> newsOpenCountdownProvider;

  private final Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider;

  private final Provider<Integer> nearbyAdMinOpenCountProvider;

  private final Provider<Integer> newsAdMinOpenCountProvider;

  private final Provider<String> newsAdIdProvider;

  private final Provider<User.Gender> hideNewsNearbyGenderProvider;

  private final Provider<String> nearbyAdIdProvider;

  private final Provider<Picasso> mPicassoProvider;

  private final Provider<AtomicHolder<Observable<Photo.Thumbnail>>> mDecodeRequestProvider;

  private final Provider<PhotoService> mPhotoServiceProvider;

  private final Provider<RefWatcher> mRefWatcherProvider;

  public NewPhotoActivity_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Preference<Boolean>> mFirstLaunchProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Interceptor> mReqProvider,
      Provider<Boolean> mTestProvider,
      Provider<Preference<Integer>> nearByOpenCountdownProvider,
      Provider<Preference<Integer>> newsOpenCountdownProvider,
      Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider,
      Provider<Integer> nearbyAdMinOpenCountProvider,
      Provider<Integer> newsAdMinOpenCountProvider,
      Provider<String> newsAdIdProvider,
      Provider<User.Gender> hideNewsNearbyGenderProvider,
      Provider<String> nearbyAdIdProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AtomicHolder<Observable<Photo.Thumbnail>>> mDecodeRequestProvider,
      Provider<PhotoService> mPhotoServiceProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later with a NullPointerException at its get() call in injectMembers.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mFirstLaunchProvider != null;
    this.mFirstLaunchProvider = mFirstLaunchProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mCrashListenerProvider != null;
    this.mCrashListenerProvider = mCrashListenerProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mReqProvider != null;
    this.mReqProvider = mReqProvider;
    assert mTestProvider != null;
    this.mTestProvider = mTestProvider;
    assert nearByOpenCountdownProvider != null;
    this.nearByOpenCountdownProvider = nearByOpenCountdownProvider;
    assert newsOpenCountdownProvider != null;
    this.newsOpenCountdownProvider = newsOpenCountdownProvider;
    assert mManagerContainerAvailableListenerProvider != null;
    this.mManagerContainerAvailableListenerProvider = mManagerContainerAvailableListenerProvider;
    assert nearbyAdMinOpenCountProvider != null;
    this.nearbyAdMinOpenCountProvider = nearbyAdMinOpenCountProvider;
    assert newsAdMinOpenCountProvider != null;
    this.newsAdMinOpenCountProvider = newsAdMinOpenCountProvider;
    assert newsAdIdProvider != null;
    this.newsAdIdProvider = newsAdIdProvider;
    assert hideNewsNearbyGenderProvider != null;
    this.hideNewsNearbyGenderProvider = hideNewsNearbyGenderProvider;
    assert nearbyAdIdProvider != null;
    this.nearbyAdIdProvider = nearbyAdIdProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mDecodeRequestProvider != null;
    this.mDecodeRequestProvider = mDecodeRequestProvider;
    assert mPhotoServiceProvider != null;
    this.mPhotoServiceProvider = mPhotoServiceProvider;
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
  }

  /**
   * Arguments must keep the constructor's order: swapping newsAdIdProvider and nearbyAdIdProvider,
   * both Provider<String>, still compiles but puts each ad id into the other field.
   */
  public static MembersInjector<NewPhotoActivity> create(
      Provider<EventBus> mBusProvider,
      Provider<Account> mAccountProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Preference<Boolean>> mFirstLaunchProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<CrashReportConfig> mCrashListenerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<Interceptor> mReqProvider,
      Provider<Boolean> mTestProvider,
      Provider<Preference<Integer>> nearByOpenCountdownProvider,
      Provider<Preference<Integer>> newsOpenCountdownProvider,
      Provider<AppModule.RateUsCallback> mManagerContainerAvailableListenerProvider,
      Provider<Integer> nearbyAdMinOpenCountProvider,
      Provider<Integer> newsAdMinOpenCountProvider,
      Provider<String> newsAdIdProvider,
      Provider<User.Gender> hideNewsNearbyGenderProvider,
      Provider<String> nearbyAdIdProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<AtomicHolder<Observable<Photo.Thumbnail>>> mDecodeRequestProvider,
      Provider<PhotoService> mPhotoServiceProvider,
      Provider<RefWatcher> mRefWatcherProvider) {
    return new NewPhotoActivity_MembersInjector(
        mBusProvider,
        mAccountProvider,
        mApiServiceProvider,
        mAppServiceProvider,
        mFirstLaunchProvider,
        mUserServiceProvider,
        mCrashListenerProvider,
        mBackgroundSchedulerProvider,
        mReqProvider,
        mTestProvider,
        nearByOpenCountdownProvider,
        newsOpenCountdownProvider,
        mManagerContainerAvailableListenerProvider,
        nearbyAdMinOpenCountProvider,
        newsAdMinOpenCountProvider,
        newsAdIdProvider,
        hideNewsNearbyGenderProvider,
        nearbyAdIdProvider,
        mPicassoProvider,
        mDecodeRequestProvider,
        mPhotoServiceProvider,
        mRefWatcherProvider);
  }

  @Override
  public void injectMembers(NewPhotoActivity instance) {
    // Fails fast with a clear message rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((BaseActivity) instance).mBus = mBusProvider.get();
    // mAccount holds the provider itself, not a resolved account
    ((BaseActivity) instance).mAccount = mAccountProvider;
    // The casts on the surrounding lines select the field as declared in that superclass, because
    // a same-named field lower in the hierarchy would hide it; writes without a cast reach the
    // field the name resolves to from NewPhotoActivity.
    instance.mApiService = mApiServiceProvider.get();
    ((BaseActivity) instance).mAppService = mAppServiceProvider.get();
    instance.mFirstLaunch = mFirstLaunchProvider.get();
    // Second write of mAccount, this time through NewPhotoActivity's view of the name; both fields
    // end up holding the same provider object.
    instance.mAccount = mAccountProvider;
    ((AuthorizedAccountActivity) instance).mUserService = mUserServiceProvider.get();
    // mAppServiceProvider.get() is called again for this field, so it shares an object with the
    // BaseActivity field only if the provider returns the same one on each call.
    instance.mAppService = mAppServiceProvider.get();
    ((AuthorizedAccountActivity) instance).mBus = mBusProvider.get();
    instance.mCrashListener = mCrashListenerProvider.get();
    ((AuthorizedAccountActivity) instance).mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mReq = mReqProvider.get();
    // The Boolean comes straight from its provider with no default, so whatever the provider
    // yields, including null, is stored.
    instance.mTest = mTestProvider.get();
    instance.nearByOpenCountdown = nearByOpenCountdownProvider.get();
    instance.newsOpenCountdown = newsOpenCountdownProvider.get();
    instance.mManagerContainerAvailableListener = mManagerContainerAvailableListenerProvider.get();
    instance.nearbyAdMinOpenCount = nearbyAdMinOpenCountProvider.get();
    instance.newsAdMinOpenCount = newsAdMinOpenCountProvider.get();
    instance.newsAdId = newsAdIdProvider.get();
    instance.hideNewsNearbyGender = hideNewsNearbyGenderProvider.get();
    instance.nearbyAdId = nearbyAdIdProvider.get();
    instance.mPicasso = mPicassoProvider.get();
    instance.mDecodeRequest = mDecodeRequestProvider.get();
    instance.mPhotoService = mPhotoServiceProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    // Third separate mBusProvider.get() call; the BaseActivity, AuthorizedAccountActivity and
    // activity fields hold one shared bus only if the provider hands back the same object each
    // time.
    instance.mBus = mBusProvider.get();
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Each static inject method writes only the field the name resolves to on NewPhotoActivity, not
   * the same-named superclass fields that injectMembers also fills, and makes no null check, so a
   * null instance throws NullPointerException at the assignment.
   */
  public static void injectMPicasso(NewPhotoActivity instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  public static void injectMDecodeRequest(NewPhotoActivity instance,
      Provider<AtomicHolder<Observable<Photo.Thumbnail>>> mDecodeRequestProvider) {
    instance.mDecodeRequest = mDecodeRequestProvider.get();
  }

  public static void injectMPhotoService(NewPhotoActivity instance,
      Provider<PhotoService> mPhotoServiceProvider) {
    instance.mPhotoService = mPhotoServiceProvider.get();
  }

  public static void injectMUserService(NewPhotoActivity instance,
      Provider<UserService> mUserServiceProvider) {
    // Sets only this level's mUserService; the AuthorizedAccountActivity copy stays as
    // injectMembers left it.
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMBus(NewPhotoActivity instance, Provider<EventBus> mBusProvider) {
    // Leaves the BaseActivity and AuthorizedAccountActivity mBus fields untouched.
    instance.mBus = mBusProvider.get();
  }

  public static void injectMBackgroundScheduler(NewPhotoActivity instance,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    // Calls get() once, so a provider that builds a new scheduler per call gives this field its
    // own instance.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMRefWatcher(NewPhotoActivity instance,
      Provider<RefWatcher> mRefWatcherProvider) {
    // Replaces only the watcher reference; nothing earlier in this class reads it.
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}

/*
 * Fills fifteen dependency fields of a NewsFeedFragment from providers captured at construction.
 * injectMembers rejects a null fragment and then calls one public static helper per field, in
 * constructor order. Each helper takes its provider as an argument, so it can set a single field
 * without an injector instance. Thirteen helpers store provider.get(); the account and no-network
 * snackbar helpers store the provider object itself, so the fragment receives a handle it resolves
 * later. Several fields receive AtomicHolder wrappers around pending requests and the feed list,
 * and whether those are shared depends on how their providers are scoped.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;

import dagger.MembersInjector;

import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.AtomicHolder;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.Single;

public final class NewsFeedFragment_MembersInjector implements MembersInjector<NewsFeedFragment> {
  private final Provider<RefWatcher> mRefWatcherProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * Supplies a holder for the Observable that yields one Page of Feed items indexed by
   * IndexPageable.
   */
  private final Provider<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> mFeedRequestProvider;

  /**
   * Supplies a holder for a map from a String and Integer Pair to an Observable of a Boolean
   * ApiResponse, one entry per follow request.
   */
  private final Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> mFollowRequestsProvider;

  /**
   * Supplies a holder for a map from an Integer key to a Single of a Feed ApiResponse, one entry
   * per like request.
   */
  private final Provider<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> mLikeRequestsProvider;

  private final Provider<Account> mAccountProvider;

  /**
   * The wildcard lets the provider hand over a holder of any List subtype of Feed, so the fragment
   * field is typed to accept that wildcard.
   */
  private final Provider<AtomicHolder<? extends List<Feed>>> mNewsFeedProvider;

  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  private final Provider<List<String>> mNewsFeedListIdsProvider;

  private final Provider<String> newsFeedNativeAdIdProvider;

  /**
   * Supplies a Long whose unit is not fixed by any code here.
   */
  private final Provider<Long> newsFeedNativeAdPeriodProvider;

  public NewsFeedFragment_MembersInjector(Provider<RefWatcher> mRefWatcherProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<UserService> mUserServiceProvider, Provider<ApiService> mApiServiceProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<Picasso> mPicassoProvider, Provider<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> mFeedRequestProvider, Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> mFollowRequestsProvider, Provider<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> mLikeRequestsProvider, Provider<Account> mAccountProvider, Provider<AtomicHolder<? extends List<Feed>>> mNewsFeedProvider, Provider<Snackbar> mNoNetworkSnackbarProvider, Provider<List<String>> mNewsFeedListIdsProvider, Provider<String> newsFeedNativeAdIdProvider, Provider<Long> newsFeedNativeAdPeriodProvider) {  
    // A null provider that slips past these asserts fails later, when its helper calls get(). The
    // account and snackbar providers are the exceptions: their helpers store the provider without
    // calling it, so a null one is stored without error.
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert mFeedRequestProvider != null;
    this.mFeedRequestProvider = mFeedRequestProvider;
    assert mFollowRequestsProvider != null;
    this.mFollowRequestsProvider = mFollowRequestsProvider;
    assert mLikeRequestsProvider != null;
    this.mLikeRequestsProvider = mLikeRequestsProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mNewsFeedProvider != null;
    this.mNewsFeedProvider = mNewsFeedProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    assert mNewsFeedListIdsProvider != null;
    this.mNewsFeedListIdsProvider = mNewsFeedListIdsProvider;
    assert newsFeedNativeAdIdProvider != null;
    this.newsFeedNativeAdIdProvider = newsFeedNativeAdIdProvider;
    assert newsFeedNativeAdPeriodProvider != null;
    this.newsFeedNativeAdPeriodProvider = newsFeedNativeAdPeriodProvider;
  }

  /**
   * Passes the fifteen providers to the constructor unchanged, so argument order must match the
   * constructor, in particular for the same-typed pairs.
   */
  public static MembersInjector<NewsFeedFragment> create(Provider<RefWatcher> mRefWatcherProvider, Provider<Scheduler> mBackgroundSchedulerProvider, Provider<UserService> mUserServiceProvider, Provider<ApiService> mApiServiceProvider, Provider<AppServiceApi> mAppServiceProvider, Provider<Picasso> mPicassoProvider, Provider<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> mFeedRequestProvider, Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> mFollowRequestsProvider, Provider<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> mLikeRequestsProvider, Provider<Account> mAccountProvider, Provider<AtomicHolder<? extends List<Feed>>> mNewsFeedProvider, Provider<Snackbar> mNoNetworkSnackbarProvider, Provider<List<String>> mNewsFeedListIdsProvider, Provider<String> newsFeedNativeAdIdProvider, Provider<Long> newsFeedNativeAdPeriodProvider) {  
      return new NewsFeedFragment_MembersInjector(mRefWatcherProvider, mBackgroundSchedulerProvider, mUserServiceProvider, mApiServiceProvider, mAppServiceProvider, mPicassoProvider, mFeedRequestProvider, mFollowRequestsProvider, mLikeRequestsProvider, mAccountProvider, mNewsFeedProvider, mNoNetworkSnackbarProvider, mNewsFeedListIdsProvider, newsFeedNativeAdIdProvider, newsFeedNativeAdPeriodProvider);
  }

  @Override
  public void injectMembers(NewsFeedFragment instance) {
    // The null check runs before any helper, so no provider is called for a null instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Helpers run in this order, and each get() runs in that sequence. If a provider throws, the
    // fields written earlier stay set and the later ones stay unset.
    injectMRefWatcher(instance, mRefWatcherProvider);
    injectMBackgroundScheduler(instance, mBackgroundSchedulerProvider);
    injectMUserService(instance, mUserServiceProvider);
    injectMApiService(instance, mApiServiceProvider);
    injectMAppService(instance, mAppServiceProvider);
    injectMPicasso(instance, mPicassoProvider);
    injectMFeedRequest(instance, mFeedRequestProvider);
    injectMFollowRequests(instance, mFollowRequestsProvider);
    injectMLikeRequests(instance, mLikeRequestsProvider);
    injectMAccount(instance, mAccountProvider);
    injectMNewsFeed(instance, mNewsFeedProvider);
    injectMNoNetworkSnackbar(instance, mNoNetworkSnackbarProvider);
    injectMNewsFeedListIds(instance, mNewsFeedListIdsProvider);
    injectNewsFeedNativeAdId(instance, newsFeedNativeAdIdProvider);
    injectNewsFeedNativeAdPeriod(instance, newsFeedNativeAdPeriodProvider);
  }

  /**
   * Each helper reads only the provider passed in, not this injector's fields, so a caller can set
   * one field with a different provider.
   */
  public static void injectMRefWatcher(NewsFeedFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  public static void injectMBackgroundScheduler(NewsFeedFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMUserService(NewsFeedFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMApiService(NewsFeedFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAppService(NewsFeedFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  public static void injectMPicasso(NewsFeedFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * The fragment receives the holder itself, not the Observable inside it.
   */
  public static void injectMFeedRequest(NewsFeedFragment instance, Provider<AtomicHolder<Observable<Page<Feed, IndexPageable>>>> mFeedRequestProvider) {
    instance.mFeedRequest = mFeedRequestProvider.get();
  }

  public static void injectMFollowRequests(NewsFeedFragment instance, Provider<AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>>> mFollowRequestsProvider) {
    instance.mFollowRequests = mFollowRequestsProvider.get();
  }

  public static void injectMLikeRequests(NewsFeedFragment instance, Provider<AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>>> mLikeRequestsProvider) {
    instance.mLikeRequests = mLikeRequestsProvider.get();
  }

  /**
   * Stores the Provider, not an Account, so the fragment field must be typed as a provider and the
   * account is fetched only when the fragment calls get().
   */
  public static void injectMAccount(NewsFeedFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
        
  }

  public static void injectMNewsFeed(NewsFeedFragment instance, Provider<AtomicHolder<? extends List<Feed>>> mNewsFeedProvider) {
    // The holder's type argument is a wildcard, so the fragment can read Feed items from it but
    // cannot add to it through that type.
    instance.mNewsFeed = mNewsFeedProvider.get();
  }

  public static void injectMNoNetworkSnackbar(NewsFeedFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    // Like the account helper, this hands over the provider, so no Snackbar is built during
    // injection.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
        
  }

  public static void injectMNewsFeedListIds(NewsFeedFragment instance, Provider<List<String>> mNewsFeedListIdsProvider) {
    // Stores whatever List instance the provider returns; any later change to that list is visible
    // wherever the same list is shared.
    instance.mNewsFeedListIds = mNewsFeedListIdsProvider.get();
  }

  public static void injectNewsFeedNativeAdId(NewsFeedFragment instance, Provider<String> newsFeedNativeAdIdProvider) {
    // The ad id String is taken as-is; a null from the provider is stored without a check.
    instance.newsFeedNativeAdId = newsFeedNativeAdIdProvider.get();
  }

  public static void injectNewsFeedNativeAdPeriod(NewsFeedFragment instance, Provider<Long> newsFeedNativeAdPeriodProvider) {
    // If newsFeedNativeAdPeriod is a primitive long, a null from the provider throws on unboxing
    // here.
    instance.newsFeedNativeAdPeriod = newsFeedNativeAdPeriodProvider.get();
  }
}

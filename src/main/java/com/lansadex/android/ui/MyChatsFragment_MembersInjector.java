/*
 * Populates a MyChatsFragment's dependency fields from fifteen providers captured when the
 * injector is built. The constructor or create stores the providers, and injectMembers then runs
 * per fragment, reading each provider in field order and assigning directly to the fragment's
 * fields. Thirteen fields receive the value from get(), while the account and no-network snackbar
 * fields receive the Provider object itself for later lookup. The static inject methods each set
 * one field from a caller-supplied provider and skip the null-instance check.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

/**
 * Keeps providers, not values, so dependencies are created or fetched only when a fragment is
 * injected.
 */
public final class MyChatsFragment_MembersInjector implements MembersInjector<MyChatsFragment> {
  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<ApiService> mApiServiceProvider;

  private final Provider<AppServiceApi> mAppServiceProvider;

  private final Provider<Account> mAccountProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  /**
   * Supplies one AtomicHolder wrapping an Observable of chat pages.
   */
  private final Provider<AtomicHolder<Observable<Page<Chat, IndexPageable>>>>
      mChatsRequestHolderProvider;

  /**
   * Supplies an AtomicHolder around a map from a string key to a boolean Observable; the
   * mark-as-read provider below has the identical type, so the two can only be told apart by
   * position in the constructor and create.
   */
  private final Provider<AtomicHolder<Map<String, Observable<Boolean>>>>
      mDeleteRequestHolderProvider;

  private final Provider<AtomicHolder<Map<String, Observable<Boolean>>>>
      mMarkAsReadRequestHolderProvider;

  /**
   * Supplies a holder for a single boolean Observable rather than a keyed map.
   */
  private final Provider<AtomicHolder<Observable<Boolean>>> mMarkAllAsReadRequestHolderProvider;

  private final Provider<List<String>> mMyChatsListIdsProvider;

  private final Provider<List<Chat>> mChatsListProvider;

  private final Provider<Snackbar> mNoNetworkSnackbarProvider;

  private final Provider<Picasso> mPicassoProvider;

  /**
   * A plain String provider; its value is copied into the fragment at injection, so later changes
   * in what the provider returns do not reach an already injected fragment.
   */
  private final Provider<String> chatsAdIdProvider;

  public MyChatsFragment_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> mChatsRequestHolderProvider,
      Provider<AtomicHolder<Map<String, Observable<Boolean>>>> mDeleteRequestHolderProvider,
      Provider<AtomicHolder<Map<String, Observable<Boolean>>>> mMarkAsReadRequestHolderProvider,
      Provider<AtomicHolder<Observable<Boolean>>> mMarkAllAsReadRequestHolderProvider,
      Provider<List<String>> mMyChatsListIdsProvider,
      Provider<List<Chat>> mChatsListProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<String> chatsAdIdProvider) {
    // These asserts only fire with JVM assertions enabled; otherwise a null provider is stored and
    // the failure appears later as a NullPointerException inside injectMembers.
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAppServiceProvider != null;
    this.mAppServiceProvider = mAppServiceProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
    assert mChatsRequestHolderProvider != null;
    this.mChatsRequestHolderProvider = mChatsRequestHolderProvider;
    assert mDeleteRequestHolderProvider != null;
    this.mDeleteRequestHolderProvider = mDeleteRequestHolderProvider;
    assert mMarkAsReadRequestHolderProvider != null;
    this.mMarkAsReadRequestHolderProvider = mMarkAsReadRequestHolderProvider;
    assert mMarkAllAsReadRequestHolderProvider != null;
    this.mMarkAllAsReadRequestHolderProvider = mMarkAllAsReadRequestHolderProvider;
    assert mMyChatsListIdsProvider != null;
    this.mMyChatsListIdsProvider = mMyChatsListIdsProvider;
    assert mChatsListProvider != null;
    this.mChatsListProvider = mChatsListProvider;
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    assert mPicassoProvider != null;
    this.mPicassoProvider = mPicassoProvider;
    assert chatsAdIdProvider != null;
    this.chatsAdIdProvider = chatsAdIdProvider;
  }

  /**
   * Forwards its fifteen arguments unchanged to the constructor; because several parameters share
   * generic types, such as the two map-holder providers, argument order is the only thing keeping
   * fields wired correctly.
   */
  public static MembersInjector<MyChatsFragment> create(
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<ApiService> mApiServiceProvider,
      Provider<AppServiceApi> mAppServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider,
      Provider<AtomicHolder<Observable<Page<Chat, IndexPageable>>>> mChatsRequestHolderProvider,
      Provider<AtomicHolder<Map<String, Observable<Boolean>>>> mDeleteRequestHolderProvider,
      Provider<AtomicHolder<Map<String, Observable<Boolean>>>> mMarkAsReadRequestHolderProvider,
      Provider<AtomicHolder<Observable<Boolean>>> mMarkAllAsReadRequestHolderProvider,
      Provider<List<String>> mMyChatsListIdsProvider,
      Provider<List<Chat>> mChatsListProvider,
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<Picasso> mPicassoProvider,
      Provider<String> chatsAdIdProvider) {
    return new MyChatsFragment_MembersInjector(
        mBusProvider,
        mUserServiceProvider,
        mApiServiceProvider,
        mAppServiceProvider,
        mAccountProvider,
        mBackgroundSchedulerProvider,
        mChatsRequestHolderProvider,
        mDeleteRequestHolderProvider,
        mMarkAsReadRequestHolderProvider,
        mMarkAllAsReadRequestHolderProvider,
        mMyChatsListIdsProvider,
        mChatsListProvider,
        mNoNetworkSnackbarProvider,
        mPicassoProvider,
        chatsAdIdProvider);
  }

  @Override
  public void injectMembers(MyChatsFragment instance) {
    // Rejects a null fragment before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in this order, so any provider that creates objects on demand does so once
    // per injection, beginning with the event bus and ending with the ad id string.
    instance.mBus = mBusProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.mApiService = mApiServiceProvider.get();
    instance.mAppService = mAppServiceProvider.get();
    // The provider itself is stored so the fragment can look up the account later; this compiles
    // only because the target field accepts a Provider<Account>.
    instance.mAccount = mAccountProvider;
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
    instance.mChatsRequestHolder = mChatsRequestHolderProvider.get();
    instance.mDeleteRequestHolder = mDeleteRequestHolderProvider.get();
    instance.mMarkAsReadRequestHolder = mMarkAsReadRequestHolderProvider.get();
    instance.mMarkAllAsReadRequestHolder = mMarkAllAsReadRequestHolderProvider.get();
    instance.mMyChatsListIds = mMyChatsListIdsProvider.get();
    instance.mChatsList = mChatsListProvider.get();
    // Like the account, the snackbar is left behind its provider and resolved by the fragment on
    // demand.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.mPicasso = mPicassoProvider.get();
    instance.chatsAdId = chatsAdIdProvider.get();
  }

  /**
   * Sets one field from the given provider; there is no null check, so a null instance fails with
   * a NullPointerException on the field write.
   */
  public static void injectMBus(MyChatsFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMUserService(
      MyChatsFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMApiService(
      MyChatsFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAppService(
      MyChatsFragment instance, Provider<AppServiceApi> mAppServiceProvider) {
    instance.mAppService = mAppServiceProvider.get();
  }

  /**
   * Stores the account provider unresolved, matching injectMembers.
   */
  public static void injectMAccount(MyChatsFragment instance, Provider<Account> mAccount) {
    instance.mAccount = mAccount;
  }

  public static void injectMBackgroundScheduler(
      MyChatsFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMChatsRequestHolder(
      MyChatsFragment instance,
      Provider<AtomicHolder<Observable<Page<Chat, IndexPageable>>>>
          mChatsRequestHolderProvider) {
    instance.mChatsRequestHolder = mChatsRequestHolderProvider.get();
  }

  public static void injectMDeleteRequestHolder(
      MyChatsFragment instance,
      Provider<AtomicHolder<Map<String, Observable<Boolean>>>> mDeleteRequestHolderProvider) {
    instance.mDeleteRequestHolder = mDeleteRequestHolderProvider.get();
  }

  public static void injectMMarkAsReadRequestHolder(
      MyChatsFragment instance,
      Provider<AtomicHolder<Map<String, Observable<Boolean>>>>
          mMarkAsReadRequestHolderProvider) {
    instance.mMarkAsReadRequestHolder = mMarkAsReadRequestHolderProvider.get();
  }

  public static void injectMMarkAllAsReadRequestHolder(
      MyChatsFragment instance,
      Provider<AtomicHolder<Observable<Boolean>>> mMarkAllAsReadRequestHolderProvider) {
    instance.mMarkAllAsReadRequestHolder = mMarkAllAsReadRequestHolderProvider.get();
  }

  public static void injectMMyChatsListIds(
      MyChatsFragment instance, Provider<List<String>> mMyChatsListIdsProvider) {
    instance.mMyChatsListIds = mMyChatsListIdsProvider.get();
  }

  public static void injectMChatsList(
      MyChatsFragment instance, Provider<List<Chat>> mChatsListProvider) {
    instance.mChatsList = mChatsListProvider.get();
  }

  /**
   * Stores the snackbar provider itself, so callers must pass a Provider, not a built Snackbar.
   */
  public static void injectMNoNetworkSnackbar(
      MyChatsFragment instance, Provider<Snackbar> mNoNetworkSnackbar) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbar;
  }

  public static void injectMPicasso(
      MyChatsFragment instance, Provider<Picasso> mPicassoProvider) {
    instance.mPicasso = mPicassoProvider.get();
  }

  /**
   * Reads the provider once and copies the returned string into the fragment.
   */
  public static void injectChatsAdId(
      MyChatsFragment instance, Provider<String> chatsAdIdProvider) {
    instance.chatsAdId = chatsAdIdProvider.get();
  }
}

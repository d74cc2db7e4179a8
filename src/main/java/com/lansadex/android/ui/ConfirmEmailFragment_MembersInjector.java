/*
 * Fills the seven @Inject fields of ConfirmEmailFragment from Providers passed in at construction.
 * Each injectMembers call takes a fresh Provider.get() for every field, so whether a shared
 * instance is reused depends on the providers, not on this class. The fields are assigned
 * directly, so they must stay non-private and in this package. The static injectM* helpers set one
 * field each, for callers that inject selectively.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.UserService;
import com.squareup.leakcanary.RefWatcher;

import javax.inject.Provider;

import rx.Scheduler;

public final class ConfirmEmailFragment_MembersInjector implements MembersInjector<ConfirmEmailFragment> {
  private final Provider<UserService> mUserServiceProvider;
  private final Provider<a_2> mRouterProvider;
  private final Provider<EventBus> mBusProvider;
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<Scheduler> mBackgroundSchedulerProvider;
  private final Provider<Boolean> mTestProvider;
  private final Provider<RefWatcher> mRefWatcherProvider;

  public ConfirmEmailFragment_MembersInjector(
      Provider<UserService> mUserServiceProvider, 
      Provider<a_2> mRouterProvider, 
      Provider<EventBus> mBusProvider, 
      Provider<ApiService> mApiServiceProvider, 
      Provider<Scheduler> mBackgroundSchedulerProvider, 
      Provider<Boolean> mTestProvider, 
      Provider<RefWatcher> mRefWatcherProvider) {  
    // These asserts run only when JVM assertions are enabled; otherwise a null Provider is stored
    // and fails later with a NullPointerException inside injectMembers.
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;  
    assert mRouterProvider != null;
    this.mRouterProvider = mRouterProvider;  
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;  
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;  
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;  
    assert mTestProvider != null;
    this.mTestProvider = mTestProvider;  
    assert mRefWatcherProvider != null;
    this.mRefWatcherProvider = mRefWatcherProvider;
  }

  /**
   * Static factory equivalent to the constructor; the argument order must match the constructor's.
   */
  public static MembersInjector<ConfirmEmailFragment> create(
      Provider<UserService> mUserServiceProvider, 
      Provider<a_2> mRouterProvider, 
      Provider<EventBus> mBusProvider, 
      Provider<ApiService> mApiServiceProvider, 
      Provider<Scheduler> mBackgroundSchedulerProvider, 
      Provider<Boolean> mTestProvider, 
      Provider<RefWatcher> mRefWatcherProvider) {  
    return new ConfirmEmailFragment_MembersInjector(mUserServiceProvider, mRouterProvider, mBusProvider, mApiServiceProvider, mBackgroundSchedulerProvider, mTestProvider, mRefWatcherProvider);
  }

  @Override
  public void injectMembers(ConfirmEmailFragment instance) {
    // Rejects a null target before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserService = mUserServiceProvider.get();  
    instance.mRouter = mRouterProvider.get();  
    instance.mBus = mBusProvider.get();  
    instance.mApiService = mApiServiceProvider.get();  
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();  
    // mTest is a primitive boolean, so unboxing throws a NullPointerException if this Provider
    // returns null.
    instance.mTest = mTestProvider.get();  
    instance.mRefWatcher = mRefWatcherProvider.get();
  }

  /**
   * Each static helper sets a single field from its Provider and does not check instance for null.
   */
  public static void injectMUserService(ConfirmEmailFragment instance, Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectMRouter(ConfirmEmailFragment instance, Provider<a_2> mRouterProvider) {
    instance.mRouter = mRouterProvider.get();
  }

  public static void injectMBus(ConfirmEmailFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMApiService(ConfirmEmailFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMBackgroundScheduler(ConfirmEmailFragment instance, Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static void injectMTest(ConfirmEmailFragment instance, Provider<Boolean> mTestProvider) {
    instance.mTest = mTestProvider.get();
  }

  public static void injectMRefWatcher(ConfirmEmailFragment instance, Provider<RefWatcher> mRefWatcherProvider) {
    instance.mRefWatcher = mRefWatcherProvider.get();
  }
}

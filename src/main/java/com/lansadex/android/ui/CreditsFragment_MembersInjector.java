/*
 * A Dagger MembersInjector for CreditsFragment that holds four providers. injectMembers resolves
 * each provider with get() and writes the result into the fragment's matching injected field. The
 * static inject methods do the same thing one field at a time, taking the provider as an argument.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.d.a.a_2;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.service.UserService;

import javax.inject.Provider;

import rx.Scheduler;

public final class CreditsFragment_MembersInjector implements MembersInjector<CreditsFragment> {
  private final Provider<EventBus> mBusProvider;

  private final Provider<UserService> mUserServiceProvider;

  private final Provider<a_2> routerProvider;

  private final Provider<Scheduler> mBackgroundSchedulerProvider;

  /**
   * The asserts below are checked only when Java assertions are enabled. Otherwise a null provider
   * is stored and fails at its get() call during injection.
   */
  public CreditsFragment_MembersInjector(
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<a_2> routerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
    assert mUserServiceProvider != null;
    this.mUserServiceProvider = mUserServiceProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert mBackgroundSchedulerProvider != null;
    this.mBackgroundSchedulerProvider = mBackgroundSchedulerProvider;
  }

  @Override
  public void injectMembers(CreditsFragment instance) {
    // Thrown explicitly, so a null fragment fails even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBus = mBusProvider.get();
    instance.mUserService = mUserServiceProvider.get();
    instance.router = routerProvider.get();
    // Each call asks every provider again. Injecting twice gives shared objects only if the
    // providers return shared instances.
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }

  public static MembersInjector<CreditsFragment> create(
      Provider<EventBus> mBusProvider,
      Provider<UserService> mUserServiceProvider,
      Provider<a_2> routerProvider,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    // Same argument order as the constructor; a new injector is built on every call.
    return new CreditsFragment_MembersInjector(mBusProvider, mUserServiceProvider, routerProvider, mBackgroundSchedulerProvider);
  }

  /**
   * Unlike injectMembers, these helpers do not check instance, so a null fragment fails with a
   * plain NullPointerException on the field write.
   */
  public static void injectMBus(CreditsFragment instance, Provider<EventBus> mBusProvider) {
    instance.mBus = mBusProvider.get();
  }

  public static void injectMUserService(CreditsFragment instance,
      Provider<UserService> mUserServiceProvider) {
    instance.mUserService = mUserServiceProvider.get();
  }

  public static void injectRouter(CreditsFragment instance, Provider<a_2> routerProvider) {
    instance.router = routerProvider.get();
  }

  public static void injectMBackgroundScheduler(CreditsFragment instance,
      Provider<Scheduler> mBackgroundSchedulerProvider) {
    instance.mBackgroundScheduler = mBackgroundSchedulerProvider.get();
  }
}

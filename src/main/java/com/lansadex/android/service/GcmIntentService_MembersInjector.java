/*
 * Dagger MembersInjector that fills the injectable fields of a GcmIntentService from seven
 * providers. The providers are captured once at construction, either through the constructor or
 * the static create factory, and each injectMembers call asks six of them for a value and assigns
 * the seventh, the account provider, itself to its field. Whether repeated get calls return the
 * same object depends on how each provider was bound.
 */
package com.lansadex.android.service;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.lansadex.android.util.AccountStore;
import com.lansadex.android.bus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

import rx.subjects.BehaviorSubject;

public final class GcmIntentService_MembersInjector implements MembersInjector<GcmIntentService> {
  private final Provider<com.google.gson.Gson> gsonProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<EventBus> busProvider;
  private final Provider<AccountManager> accountManagerProvider;
  private final Provider<AccountStore> accountsHelperProvider;
  private final Provider<BehaviorSubject<Boolean>> appVisibilityProvider;
  private final Provider<Account> accountProvider;

  public GcmIntentService_MembersInjector(
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<UserService> userServiceProvider,
      Provider<EventBus> busProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountStore> accountsHelperProvider,
      Provider<BehaviorSubject<Boolean>> appVisibilityProvider,
      Provider<Account> accountProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails on its first use in injectMembers.
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert busProvider != null;
    this.busProvider = busProvider;
    assert accountManagerProvider != null;
    this.accountManagerProvider = accountManagerProvider;
    assert accountsHelperProvider != null;
    this.accountsHelperProvider = accountsHelperProvider;
    assert appVisibilityProvider != null;
    this.appVisibilityProvider = appVisibilityProvider;
    assert accountProvider != null;
    this.accountProvider = accountProvider;
  }

  @Override
  public void injectMembers(GcmIntentService instance) {
    // A null target is rejected before any provider is resolved, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get runs at injection time, so the values reflect the bindings when the service is
    // injected, not when this injector was built.
    instance.mGson = gsonProvider.get();
    instance.mUserService = userServiceProvider.get();
    instance.mBus = busProvider.get();
    instance.mAccountManager = accountManagerProvider.get();
    instance.mAccountsHelper = accountsHelperProvider.get();
    instance.mAppVisibility = appVisibilityProvider.get();
    // The account is injected as a provider and resolved lazily by the service
    instance.mAccount = accountProvider;
  }

  /**
   * Static factory taking the providers in the same order as the constructor and only forwarding
   * them.
   */
  public static MembersInjector<GcmIntentService> create(
      Provider<com.google.gson.Gson> gsonProvider,
      Provider<UserService> userServiceProvider,
      Provider<EventBus> busProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<AccountStore> accountsHelperProvider,
      Provider<BehaviorSubject<Boolean>> appVisibilityProvider,
      Provider<Account> accountProvider) {  
      return new GcmIntentService_MembersInjector(gsonProvider, userServiceProvider, busProvider, accountManagerProvider, accountsHelperProvider, appVisibilityProvider, accountProvider);
  }
}

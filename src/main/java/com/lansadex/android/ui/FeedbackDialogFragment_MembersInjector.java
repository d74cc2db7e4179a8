/*
 * Fills a FeedbackDialogFragment's injected fields from two providers. The API service is resolved
 * once with get() at injection time. The account field receives the provider itself, so the
 * fragment fetches an account each time it calls get().
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;

import javax.inject.Provider;

public final class FeedbackDialogFragment_MembersInjector implements MembersInjector<FeedbackDialogFragment> {
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<Account> mAccountProvider;

  public FeedbackDialogFragment_MembersInjector(Provider<ApiService> mApiServiceProvider, Provider<Account> mAccountProvider) {  
    // These assert checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and only fails when injectMembers calls it.
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<FeedbackDialogFragment> create(Provider<ApiService> mApiServiceProvider, Provider<Account> mAccountProvider) {  return new FeedbackDialogFragment_MembersInjector(mApiServiceProvider, mAccountProvider);
  }

  @Override
  public void injectMembers(FeedbackDialogFragment instance) {  if (instance == null) {
      // A null target fails here, before any field write is attempted.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
    instance.mAccount = mAccountProvider;
  }

  public static void injectMApiService(FeedbackDialogFragment instance, Provider<ApiService> mApiServiceProvider) {    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAccount(FeedbackDialogFragment instance, Provider<Account> mAccountProvider) {    instance.mAccount = mAccountProvider;
  }
}

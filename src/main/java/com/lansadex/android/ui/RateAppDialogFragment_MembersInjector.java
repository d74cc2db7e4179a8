/*
 * Fills the five injectable fields of a RateAppDialogFragment from providers kept since
 * construction. injectMembers resolves four of the providers once and stores their values. The
 * account field receives its provider instead, so the fragment reads the account at click time.
 * The static inject methods perform the same single-field writes with caller-supplied providers.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.android.service.ApiService;

import javax.inject.Provider;

public final class RateAppDialogFragment_MembersInjector
    implements MembersInjector<RateAppDialogFragment> {
  /**
   * The providers are final and stored unresolved, so each injectMembers call resolves them again.
   */
  private final Provider<ApiService> mApiServiceProvider;
  private final Provider<Account> mAccountProvider;
  private final Provider<Preference<Integer>> mGetRateUsCountProvider;
  private final Provider<Preference<Long>> mGetRateUsMinutesProvider;
  private final Provider<Preference<Integer>> mRateUsResponseProvider;

  /**
   * The count and response providers share the type Provider<Preference<Integer>>, so swapping them still
   * compiles. Argument order is the only thing tying each provider to its field.
   */
  public RateAppDialogFragment_MembersInjector(
      Provider<ApiService> mApiServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<Preference<Integer>> mGetRateUsCountProvider,
      Provider<Preference<Long>> mGetRateUsMinutesProvider,
      Provider<Preference<Integer>> mRateUsResponseProvider) {  
    // The asserts only act when assertions are enabled. Otherwise a null provider fails later on
    // get() in injectMembers, except the account provider, which would reach the fragment as null.
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mGetRateUsCountProvider != null;
    this.mGetRateUsCountProvider = mGetRateUsCountProvider;
    assert mGetRateUsMinutesProvider != null;
    this.mGetRateUsMinutesProvider = mGetRateUsMinutesProvider;
    assert mRateUsResponseProvider != null;
    this.mRateUsResponseProvider = mRateUsResponseProvider;
  }

  public static MembersInjector<RateAppDialogFragment> create(
      Provider<ApiService> mApiServiceProvider,
      Provider<Account> mAccountProvider,
      Provider<Preference<Integer>> mGetRateUsCountProvider,
      Provider<Preference<Long>> mGetRateUsMinutesProvider,
      Provider<Preference<Integer>> mRateUsResponseProvider) {  
    return new RateAppDialogFragment_MembersInjector(
        mApiServiceProvider,
        mAccountProvider,
        mGetRateUsCountProvider,
        mGetRateUsMinutesProvider,
        mRateUsResponseProvider);
  }

  @Override
  public void injectMembers(RateAppDialogFragment instance) {
    // Throwing first means a null fragment fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mApiService = mApiServiceProvider.get();
    // The fragment's mAccount is a Provider, and its positive-button lambda calls get() only when
    // a rating of four or more is submitted.
    instance.mAccount = mAccountProvider;
    // The three preferences are resolved once here; the fragment keeps these Preference objects
    // and reads or writes them in onStart and in the button handlers.
    instance.mGetRateUsCount = mGetRateUsCountProvider.get();
    instance.mGetRateUsMinutes = mGetRateUsMinutesProvider.get();
    instance.mRateUsResponse = mRateUsResponseProvider.get();
  }

  public static void injectMApiService(
      RateAppDialogFragment instance, Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMAccount(
      RateAppDialogFragment instance, Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  /**
   * injectMGetRateUsCount and injectMRateUsResponse take the same parameter type, so calling one
   * in place of the other compiles and writes the wrong field.
   */
  public static void injectMGetRateUsCount(
      RateAppDialogFragment instance, Provider<Preference<Integer>> mGetRateUsCountProvider) {
    instance.mGetRateUsCount = mGetRateUsCountProvider.get();
  }

  public static void injectMGetRateUsMinutes(
      RateAppDialogFragment instance, Provider<Preference<Long>> mGetRateUsMinutesProvider) {
    instance.mGetRateUsMinutes = mGetRateUsMinutesProvider.get();
  }

  public static void injectMRateUsResponse(
      RateAppDialogFragment instance, Provider<Preference<Integer>> mRateUsResponseProvider) {
    instance.mRateUsResponse = mRateUsResponseProvider.get();
  }
}

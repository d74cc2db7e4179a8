/*
 * Dagger members injector for SignUpSocialFragment: it holds providers for the registration
 * listener and the ApiService, and injectMembers assigns a value from each to the fragment's
 * fields. The static methods each set a single field from a given provider. Null providers fail
 * the asserts only when assertions are enabled.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.lansadex.android.service.ApiService;

import javax.inject.Provider;

public final class SignUpSocialFragment_MembersInjector implements MembersInjector<SignUpSocialFragment> {
  private final Provider<SignUpFragment.OnRegisterListener> mRegistrationListenerProvider;
  private final Provider<ApiService> mApiServiceProvider;

  public SignUpSocialFragment_MembersInjector(
      Provider<SignUpFragment.OnRegisterListener> mRegistrationListenerProvider,
      Provider<ApiService> mApiServiceProvider) {
    assert mRegistrationListenerProvider != null;
    this.mRegistrationListenerProvider = mRegistrationListenerProvider;
    assert mApiServiceProvider != null;
    this.mApiServiceProvider = mApiServiceProvider;
  }

  public static MembersInjector<SignUpSocialFragment> create(
      Provider<SignUpFragment.OnRegisterListener> mRegistrationListenerProvider,
      Provider<ApiService> mApiServiceProvider) {
    return new SignUpSocialFragment_MembersInjector(
        mRegistrationListenerProvider, mApiServiceProvider);
  }

  @Override
  public void injectMembers(SignUpSocialFragment instance) {
    // A null fragment fails with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives the value get() returns at injection time, not the provider itself.
    instance.mRegistrationListener = mRegistrationListenerProvider.get();
    instance.mApiService = mApiServiceProvider.get();
  }

  public static void injectMRegistrationListener(SignUpSocialFragment instance,
      Provider<SignUpFragment.OnRegisterListener> mRegistrationListenerProvider) {
    instance.mRegistrationListener = mRegistrationListenerProvider.get();
  }

  public static void injectMApiService(SignUpSocialFragment instance,
      Provider<ApiService> mApiServiceProvider) {
    instance.mApiService = mApiServiceProvider.get();
  }
}

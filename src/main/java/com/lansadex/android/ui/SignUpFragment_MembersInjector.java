/*
 * Fills SignUpFragment's injected fields, the registration listener and Picasso, from the
 * providers it was built with; injectMembers is the entry point used by SignUpFragment.onAttach
 * through its component.
 */
package com.lansadex.android.ui;

import dagger.MembersInjector;

import com.squareup.picasso.Picasso;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpFragment.OnRegisterListener> mAuthorizationListenerProvider;

  private final Provider<Picasso> picassoProvider;

  public SignUpFragment_MembersInjector(
      Provider<SignUpFragment.OnRegisterListener> mAuthorizationListenerProvider,
      Provider<Picasso> picassoProvider) {
    // The asserts check only when assertions are enabled; otherwise a null provider fails later,
    // when get() is first called.
    assert mAuthorizationListenerProvider != null;
    this.mAuthorizationListenerProvider = mAuthorizationListenerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // A null fragment is rejected explicitly before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() on the provider again, so the provider decides whether instances
    // are shared.
    instance.mAuthorizationListener = mAuthorizationListenerProvider.get();
    instance.picasso = picassoProvider.get();
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpFragment.OnRegisterListener> mAuthorizationListenerProvider,
      Provider<Picasso> picassoProvider) {
    return new SignUpFragment_MembersInjector(mAuthorizationListenerProvider, picassoProvider);
  }

  /**
   * The static helpers set one field at a time, using the same provider calls as injectMembers.
   */
  public static void injectMAuthorizationListener(
      SignUpFragment instance, Provider<SignUpFragment.OnRegisterListener> mAuthorizationListenerProvider) {
    instance.mAuthorizationListener = mAuthorizationListenerProvider.get();
  }

  public static void injectPicasso(SignUpFragment instance, Provider<Picasso> picassoProvider) {
    instance.picasso = picassoProvider.get();
  }
}

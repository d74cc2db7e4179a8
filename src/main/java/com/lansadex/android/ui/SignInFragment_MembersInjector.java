/*
 * Implements dagger's MembersInjector for SignInFragment, holding one provider per injected field
 * and writing them into a fragment in injectMembers. The snackbar field receives the provider
 * itself, so each get() can supply a Snackbar later, while the user service, app service and
 * authentication listener are resolved once at injection time. Each static inject method sets one
 * field by the same rule.
 */
package com.lansadex.android.ui;

import android.support.design.widget.Snackbar;

import dagger.MembersInjector;

import com.lansadex.android.service.UserService;
import com.lansadex.android.service.AppServiceApi;

import javax.inject.Provider;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<Snackbar> mNoNetworkSnackbarProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<AppServiceApi> mAppSereviceProvider;
  private final Provider<SignInFragment.OnAuthenticationListener> mAuthorizationListenerProvider;

  public SignInFragment_MembersInjector(
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<UserService> userServiceProvider,
      Provider<AppServiceApi> mAppSereviceProvider,
      Provider<SignInFragment.OnAuthenticationListener> mAuthorizationListenerProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider is stored and
    // fails later at injection.
    assert mNoNetworkSnackbarProvider != null;
    this.mNoNetworkSnackbarProvider = mNoNetworkSnackbarProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert mAppSereviceProvider != null;
    this.mAppSereviceProvider = mAppSereviceProvider;
    assert mAuthorizationListenerProvider != null;
    this.mAuthorizationListenerProvider = mAuthorizationListenerProvider;
  }

  public static MembersInjector<SignInFragment> create(
      Provider<Snackbar> mNoNetworkSnackbarProvider,
      Provider<UserService> userServiceProvider,
      Provider<AppServiceApi> mAppSereviceProvider,
      Provider<SignInFragment.OnAuthenticationListener> mAuthorizationListenerProvider) {
    // Factory that gives the same result as calling the constructor directly.
    return new SignInFragment_MembersInjector(mNoNetworkSnackbarProvider, userServiceProvider, mAppSereviceProvider, mAuthorizationListenerProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    // Fails with a descriptive message instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is stored, not a value, unlike the three fields below.
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
    instance.userService = userServiceProvider.get();
    instance.appService = mAppSereviceProvider.get();
    instance.mAuthorizationListener = mAuthorizationListenerProvider.get();
  }

  public static void injectMNoNetworkSnackbar(SignInFragment instance, Provider<Snackbar> mNoNetworkSnackbarProvider) {
    instance.mNoNetworkSnackbar = mNoNetworkSnackbarProvider;
  }

  public static void injectUserService(SignInFragment instance, Provider<UserService> userServiceProvider) {
    instance.userService = userServiceProvider.get();
  }

  public static void injectMAppSerevice(SignInFragment instance, Provider<AppServiceApi> mAppSereviceProvider) {
    instance.appService = mAppSereviceProvider.get();
  }

  public static void injectMAuthorizationListener(SignInFragment instance, Provider<SignInFragment.OnAuthenticationListener> mAuthorizationListenerProvider) {
    instance.mAuthorizationListener = mAuthorizationListenerProvider.get();
  }
}

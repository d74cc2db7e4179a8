/*
 * Dagger members injector for SignupDialogFragment. It assigns the Account provider itself to
 * mAccount, not a value taken from it, so the fragment calls get() whenever it needs an account.
 * injectMAccount does the same with a given provider.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupDialogFragment_MembersInjector implements MembersInjector<SignupDialogFragment> {
  private final Provider<Account> mAccountProvider;

  public SignupDialogFragment_MembersInjector(
      Provider<Account> mAccountProvider) {
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
  }

  public static MembersInjector<SignupDialogFragment> create(
      Provider<Account> mAccountProvider) {
    return new SignupDialogFragment_MembersInjector(mAccountProvider);
  }

  /**
   * Injects dependencies
   */
  @Override
  public void injectMembers(SignupDialogFragment instance) {
    // A null fragment is rejected with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mAccount = mAccountProvider;
  }

  public static void injectMAccount(SignupDialogFragment instance,
      Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }
}

/*
 * A Dagger MembersInjector for DailyChatLimitDialogFragment that writes its two injected fields.
 * The account provider is stored on the fragment as is, so each mAccount.get() call in the
 * fragment resolves the account at that moment. The billing service, in contrast, is resolved
 * once, at injection.
 */
package com.lansadex.android.ui;

import android.accounts.Account;

import dagger.MembersInjector;

import com.lansadex.android.service.ProductService;

import javax.inject.Provider;

public final class DailyChatLimitDialogFragment_MembersInjector implements MembersInjector<DailyChatLimitDialogFragment> {
  private final Provider<Account> mAccountProvider;

  private final Provider<ProductService> mPosBillingServiceProvider;

  public DailyChatLimitDialogFragment_MembersInjector(
      Provider<Account> mAccountProvider,
      Provider<ProductService> mPosBillingServiceProvider) {
    assert mAccountProvider != null;
    this.mAccountProvider = mAccountProvider;
    assert mPosBillingServiceProvider != null;
    this.mPosBillingServiceProvider = mPosBillingServiceProvider;
  }

  @Override
  public void injectMembers(DailyChatLimitDialogFragment instance) {
    // Thrown explicitly, so a null fragment fails even when assertions are off.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The Provider object itself is assigned, with no get(), because the fragment's field has
    // Provider type.
    instance.mAccount = mAccountProvider;
    instance.mPosBillingService = mPosBillingServiceProvider.get();
  }

  public static MembersInjector<DailyChatLimitDialogFragment> create(
      Provider<Account> mAccountProvider,
      Provider<ProductService> mPosBillingServiceProvider) {
    return new DailyChatLimitDialogFragment_MembersInjector(mAccountProvider, mPosBillingServiceProvider);
  }

  /**
   * A per-field helper with no null check; a null instance fails with a NullPointerException on
   * the field write.
   */
  public static void injectMAccount(DailyChatLimitDialogFragment instance,
      Provider<Account> mAccountProvider) {
    instance.mAccount = mAccountProvider;
  }

  public static void injectMPosBillingService(DailyChatLimitDialogFragment instance,
      Provider<ProductService> mPosBillingServiceProvider) {
    instance.mPosBillingService = mPosBillingServiceProvider.get();
  }
}

package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

/** Stand-in for the Twitter kit's TwitterApiClient (a sign-in service not served here): getAccountService() / a(). */
public class TwitterApiClient {
  private final AccountService accountService = new AccountService();

  public AccountService getAccountService() {
    return accountService;
  }

  public AccountService a() {
    return accountService;
  }
}

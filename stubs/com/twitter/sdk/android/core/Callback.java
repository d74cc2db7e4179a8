package com.twitter.sdk.android.core;

/** Stand-in for the Twitter kit's Callback (a sign-in service not served here). */
public abstract class Callback<T> {
  public abstract void success(Result<T> result);

  public abstract void failure(TwitterException exception);
}

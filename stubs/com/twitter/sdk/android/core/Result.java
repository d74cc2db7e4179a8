package com.twitter.sdk.android.core;

/** Stand-in for the Twitter kit's Result (a sign-in service not served here): a = the data. */
public class Result<T> {
  public final T a;

  public Result(T data) {
    this.a = data;
  }
}

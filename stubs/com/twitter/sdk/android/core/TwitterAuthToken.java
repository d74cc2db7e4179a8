package com.twitter.sdk.android.core;

/** Stand-in for the Twitter kit's TwitterAuthToken (a sign-in service not served here): token and secret, also as b and c. */
public class TwitterAuthToken {
  public final String token;

  public final String secret;

  public final String b;

  public final String c;

  public TwitterAuthToken(String token, String secret) {
    this.token = token;
    this.secret = secret;
    this.b = token;
    this.c = secret;
  }
}

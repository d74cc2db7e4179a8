package com.twitter.sdk.android.core;

/** Stand-in for the Twitter kit's TwitterSession (a sign-in service not served here): getAuthToken() / a() and the user. */
public class TwitterSession {
  private final TwitterAuthToken authToken;

  private final long userId;

  private final String userName;

  public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
    this.authToken = authToken;
    this.userId = userId;
    this.userName = userName;
  }

  public TwitterAuthToken getAuthToken() {
    return authToken;
  }

  public TwitterAuthToken a() {
    return authToken;
  }

  public long getUserId() {
    return userId;
  }

  public String getUserName() {
    return userName;
  }
}

package com.twitter.sdk.android.core;

/** Stand-in for the Twitter kit's TwitterCore (a sign-in service not served here): getInstance() / a(), getApiClient() / k(). */
public class TwitterCore {
  private static final TwitterCore INSTANCE = new TwitterCore();

  private final TwitterApiClient apiClient = new TwitterApiClient();

  public static TwitterCore getInstance() {
    return INSTANCE;
  }

  public static TwitterCore a() {
    return INSTANCE;
  }

  public TwitterApiClient getApiClient() {
    return apiClient;
  }

  public TwitterApiClient k() {
    return apiClient;
  }
}

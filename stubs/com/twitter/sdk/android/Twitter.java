package com.twitter.sdk.android;

import com.twitter.sdk.android.core.SessionManager;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for the Twitter kit (a sign-in service not served here): made with the app's consumer
 * key and secret; getSessionManager() / f() = the session manager of Twitter sign-ins.
 */
public class Twitter extends a_2 {
  private static final SessionManager<TwitterSession> SESSIONS = new SessionManager<>();

  private final TwitterAuthConfig authConfig;

  public Twitter(TwitterAuthConfig authConfig) {
    this.authConfig = authConfig;
  }

  public static SessionManager<TwitterSession> getSessionManager() {
    return SESSIONS;
  }

  public static SessionManager<TwitterSession> f() {
    return SESSIONS;
  }
}

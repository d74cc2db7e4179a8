package com.twitter.sdk.android.core.identity;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for the Twitter kit's TwitterAuthClient (a sign-in service not served here):
 * requestEmail / a(session, callback) fails, as Twitter does for an app not allowed to ask for
 * e-mail addresses.
 */
public class TwitterAuthClient {
  public void requestEmail(TwitterSession session, Callback<String> callback) {
    callback.failure(new TwitterException("E-mail address not available"));
  }

  public void a(TwitterSession session, Callback<String> callback) {
    requestEmail(session, callback);
  }
}

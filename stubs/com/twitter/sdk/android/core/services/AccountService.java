package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.models.User;

/**
 * Stand-in for the Twitter kit's AccountService (a sign-in service not served here):
 * verifyCredentials answers with the user of the active session (its name; no e-mail or
 * location), or fails when no one is signed in.
 */
public class AccountService {
  public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus) {
    return new Call<User>() {
      @Override
      public void enqueue(Callback<User> callback) {
        TwitterSession session = Twitter.getSessionManager().getActiveSession();
        if (session == null) {
          callback.failure(new TwitterException("No Twitter session"));
        } else {
          callback.success(new Result<>(new User(null, null, session.getUserName())));
        }
      }
    };
  }

  /** A request that answers its callback. */
  public interface Call<T> {
    void enqueue(Callback<T> callback);
  }
}

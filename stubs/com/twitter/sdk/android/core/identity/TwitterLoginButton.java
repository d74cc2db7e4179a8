package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterSession;
import java.util.UUID;

/**
 * Stand-in for the Twitter kit's TwitterLoginButton (a sign-in service not served here): a click
 * signs in at once with a session made on this device (its own token and secret), makes it the
 * active session and hands it to the callback, so the app's own sign-in code runs with it.
 */
public class TwitterLoginButton extends Button {
  private Callback<TwitterSession> callback;

  public TwitterLoginButton(Context context) {
    super(context);
    init();
  }

  public TwitterLoginButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TwitterLoginButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    setOnClickListener(view -> signIn());
  }

  public void setCallback(Callback<TwitterSession> callback) {
    this.callback = callback;
  }

  private void signIn() {
    long userId = Math.abs(UUID.randomUUID().getLeastSignificantBits());
    TwitterSession session = new TwitterSession(
        new TwitterAuthToken(UUID.randomUUID().toString(), UUID.randomUUID().toString()),
        userId, "twitter" + userId);
    Twitter.getSessionManager().setActiveSession(session);
    if (callback != null) {
      callback.success(new Result<>(session));
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
  }
}

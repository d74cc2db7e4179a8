package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics (a service not served here): logEvent and setUserProperty
 * write to the log and send nothing.
 */
public final class FirebaseAnalytics {
  private static final String TAG = "FirebaseAnalytics";

  private static FirebaseAnalytics instance;

  private FirebaseAnalytics() {
  }

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    Log.d(TAG, "event " + name + " " + params);
  }

  public void setUserProperty(String name, String value) {
    Log.d(TAG, "user property " + name + " = " + value);
  }

  /** Event names. */
  public static final class Event {
    public static final String SIGN_UP = "sign_up";

    private Event() {
    }
  }

  /** Event parameter names. */
  public static final class Param {
    public static final String SIGN_UP_METHOD = "sign_up_method";

    private Param() {
    }
  }
}

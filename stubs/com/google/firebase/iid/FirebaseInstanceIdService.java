package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's FirebaseInstanceIdService (push registration is a service not served
 * here): a service whose onTokenRefresh a subclass overrides; nothing binds to it.
 */
public class FirebaseInstanceIdService extends Service {
  public void onTokenRefresh() {
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}

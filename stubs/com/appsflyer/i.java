package com.appsflyer;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

/**
 * Stand-in for the AppsFlyer tracking library's AppsFlyerLib under its obfuscated name (a
 * service not served here): c() = the instance, a(key, listener) = init, a(debug) = setDebugLog,
 * a(application) = startTracking, a(context, event, values) = trackEvent, c(context) = the device's
 * AppsFlyer id. Nothing is tracked or
 * sent; the id is made once on the device and kept in its preferences.
 */
public final class i {
  private static final i INSTANCE = new i();

  private String devKey;

  private boolean debugLog;

  private i() {
  }

  public static i c() {
    return INSTANCE;
  }

  public i a(String key, Object conversionListener) {
    this.devKey = key;
    return this;
  }

  public void a(boolean debug) {
    this.debugLog = debug;
  }

  public void a(Application application) {
  }

  public void a(Context context, String eventName, java.util.Map<String, Object> eventValues) {
  }

  public String c(Context context) {
    SharedPreferences preferences = context.getSharedPreferences("appsflyer", Context.MODE_PRIVATE);
    String id = preferences.getString("uid", null);
    if (id == null) {
      id = System.currentTimeMillis() + "-" + UUID.randomUUID().getMostSignificantBits();
      preferences.edit().putString("uid", id).apply();
    }
    return id;
  }
}

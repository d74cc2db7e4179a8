package com.google.android.gms.common;

import android.app.Activity;

/**
 * Stands in for Google Play services' GoogleApiAvailability under its obfuscated name: a() = the
 * instance, a(activity, errorCode, requestCode) shows the error dialog. Hands on to
 * com.google.android.gms.common.GoogleApiAvailability.
 */
public final class c_2 {
  private static final c_2 INSTANCE = new c_2();

  private c_2() {
  }

  public static c_2 a() {
    return INSTANCE;
  }

  public boolean a(Activity activity, int errorCode, int requestCode) {
    return GoogleApiAvailability.getInstance().showErrorDialogFragment(activity, errorCode, requestCode);
  }
}

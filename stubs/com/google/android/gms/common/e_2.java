package com.google.android.gms.common;

import android.content.Intent;

/**
 * Stands in for Google Play services' GooglePlayServicesRepairableException under its obfuscated
 * name; it is that exception, with a = its connection status code.
 */
public class e_2 extends GooglePlayServicesRepairableException {
  public final int a;

  public e_2(int connectionStatusCode, String message, Intent intent) {
    super(connectionStatusCode, message, intent);
    this.a = connectionStatusCode;
  }
}

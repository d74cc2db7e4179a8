package com.google.android.gms.tagmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for Google Tag Manager's InstallReferrerReceiver under its obfuscated name. The tag
 * manager service that would take the referrer is not here; the app's own InstallDaemon gets the
 * same intent next.
 */
public class d_2 extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
  }
}

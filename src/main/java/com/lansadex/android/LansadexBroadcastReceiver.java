package com.lansadex.android;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lansadex.android.daemon.InstallDaemon;

public class LansadexBroadcastReceiver extends BroadcastReceiver {

  public static final String INSTALL_REFERRER_ACTION = "com.android.vending.INSTALL_REFERRER";

  public static final String TAG = "LansadexBroadcastReceiver";

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.d(TAG, "Got broadcast message!");

    // Switching on a String throws NullPointerException when the intent has no action. Unknown
    // actions are ignored and leave the result code unchanged.
    switch (intent.getAction()) {
      case INSTALL_REFERRER_ACTION:
        com.google.android.gms.tagmanager.d_2 ct = new com.google.android.gms.tagmanager.d_2();
        ct.onReceive(context, intent);
        // The tagmanager receiver gets the intent first, with its original component. Only after
        // that is the component pointed at InstallDaemon, and then the intent is queued.
        intent.setComponent(new ComponentName(context.getPackageName(), InstallDaemon.class.getName()));
        InstallDaemon.enqueueWork(context, intent);
        setResultCode(Activity.RESULT_OK);
        break;
      default:
        break;
    }
  }
}

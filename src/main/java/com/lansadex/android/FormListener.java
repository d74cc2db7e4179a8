package com.lansadex.android;

import android.content.Intent;
import android.os.Bundle;

/**
 * Hears the results of the requests started through AppConfig: the request id AppConfig returned,
 * the request, the action's result code (0 success, 1 failure) and its result data.
 */
public interface FormListener {
    void onServiceCallback(int requestId, Intent request, int resultCode, Bundle data);
}

/*
 * Picasso callback that forwards success and error to another callback held only through a weak
 * reference, so a pending load does not keep that callback alive. Once the callback is
 * garbage-collected, its events are dropped.
 */
package com.lansadex.android.ui.util;

import com.squareup.picasso.Callback;

import java.lang.ref.WeakReference;

public class WeakCallback implements Callback {

    private final WeakReference<Callback> mWeakCallback;

    public WeakCallback(Callback callback) {
        mWeakCallback = new WeakReference<>(callback);
    }

    @Override
    public void onSuccess() {
        if (mWeakCallback.get() != null) {
            mWeakCallback.get().onSuccess();
        }
    }

    @Override
    public void onError() {
        if (mWeakCallback.get() != null) {
            mWeakCallback.get().onError();
        }
    }
}

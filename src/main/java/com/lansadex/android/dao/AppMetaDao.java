package com.lansadex.android.dao;

import com.lansadex.android.model.AppMeta;

import rx.Observable;

/**
 * The app's configuration (from GET meta) kept on the device.
 */
public interface AppMetaDao extends Dao {
    long saveConfig(AppMeta.Config config);

    Observable<com.google.a.a.i<AppMeta.Config>> getConfig();
}

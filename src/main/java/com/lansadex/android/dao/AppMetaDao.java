package com.lansadex.android.dao;

import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.AppMeta;

import java.util.List;

import rx.Observable;

/**
 * The app's configuration and profile fields (from GET meta) kept on the device.
 */
public interface AppMetaDao extends Dao {
    long saveConfig(AppMeta.Config config);

    long saveAdvancedFields(List<AdvancedProfile.ProfileField> fields);

    Observable<com.google.a.a.i<AppMeta.Config>> getConfig();
}

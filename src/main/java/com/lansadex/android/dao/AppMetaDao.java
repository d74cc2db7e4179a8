package com.lansadex.android.dao;

import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.BasicStringItem;

import java.util.List;

import rx.Observable;

/**
 * The app's configuration, profile fields and interests (from GET meta) kept on the device.
 */
public interface AppMetaDao extends Dao {
    long saveConfig(AppMeta.Config config);

    void saveAdvancedFields(List<AdvancedProfile.ProfileField> fields);

    void saveInterests(List<BasicStringItem> interests);

    Observable<com.google.common.base.Optional<AppMeta.Config>> getConfig();
}

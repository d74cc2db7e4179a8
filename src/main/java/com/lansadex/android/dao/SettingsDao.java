package com.lansadex.android.dao;

import com.lansadex.android.model.Settings;

import rx.Observable;

/**
 * A user's settings (profile options, notifications, chat blocker) kept in the settings table,
 * one row a user.
 */
public interface SettingsDao extends Dao {
    long saveSettings(Settings settings, String userId);

    long insertSettings(Settings settings, String userId);

    Observable<com.google.common.base.Optional<Settings>> getSettings(String userId);
}

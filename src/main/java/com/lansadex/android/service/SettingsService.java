package com.lansadex.android.service;

import android.accounts.Account;

import com.lansadex.android.model.Settings;

import rx.Observable;

/**
 * Settings service that performs settings operations on {@link com.lansadex.android.model.Settings}
 *
 */
public interface SettingsService extends RxServiceHelpers {

    /**
     * Get user settings
     *
     * @param account
     * @return {@link Observable}<{@link Settings}>
     */
    Observable<com.google.common.base.Optional<Settings>> getSettings(Account account);

    /**
     * Save user settings
     *
     * @param account
     * @param userSettings
     * @return {@link Observable}<{@link Settings}>
     */
    Observable<com.google.common.base.Optional<Settings>> saveSettings(Account account, Settings userSettings);

}

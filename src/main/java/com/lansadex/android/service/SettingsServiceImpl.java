/*
 * Reads and writes a user's settings through SettingsDao, keyed by the user id that AccountStore
 * resolves for an Account. Both setters must be called before either method is used.
 */
package com.lansadex.android.service;

import android.accounts.Account;

import com.lansadex.android.dao.SettingsDao;
import com.lansadex.android.model.Settings;
import com.lansadex.android.util.AccountStore;

import rx.Observable;

/**
 * {@inheritDoc}
 */
public class SettingsServiceImpl extends ServiceBase implements SettingsService {
    private SettingsDao settingsDao;
    private AccountStore accountStore;

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<com.google.common.base.Optional<Settings>> saveSettings(Account account, Settings userSettings) {
        // The write is deferred until subscription and runs inside a transaction. It emits the
        // same settings object wrapped in an Optional.
        return Observable.fromCallable(() -> {
            com.squareup.sqlbrite.BriteDatabase.Transaction transaction = settingsDao.getDatabase().newTransaction();
            try {
                final String userId = accountStore.getUserId(account);

                settingsDao.insertSettings(userSettings, userId);

                // Without this call, end() rolls the insert back; that is what happens when
                // insertSettings throws.
                transaction.markSuccessful();

                return com.google.common.base.Optional.of(userSettings);
            } finally {
                transaction.end();
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<com.google.common.base.Optional<Settings>> getSettings(Account account) {
        // Resolved eagerly at call time; the returned stream is the DAO's own observable.
        final String userId = accountStore.getUserId(account);

        return settingsDao.getSettings(userId);
    }

    /**
     * Sets user's settings dao instance
     *
     * @param settingsDao
     */
    public void setSettingsDao(SettingsDao settingsDao) {
        this.settingsDao = settingsDao;
    }

    /**
     * Sets account store instance
     *
     * @param accountStore
     */
    public void setAccountStore(AccountStore accountStore) {
        this.accountStore = accountStore;
    }
}

/*
 * Turns a SqlBrite query into an Optional Accounts by running it and reading only the first row.
 * It copies the Facebook and Twitter columns and, when the password column has a value, a Basic
 * carrying the has-password flag. No row gives Optional.absent(), and the cursor is closed whether
 * reading succeeds or throws.
 */
package com.lansadex.android.dao;

import android.database.Cursor;

import com.lansadex.android.model.Accounts;

import rx.functions.Func1;

/**
 * Maps an accounts query to the Accounts of its first row.
 */
public class AccountsMapper implements Func1<com.squareup.sqlbrite.SqlBrite.Query, com.google.common.base.Optional<Accounts>> {
    /**
     * Shared instance with no state; the protected constructor still allows subclasses.
     */
    public static final AccountsMapper INSTANCE = new AccountsMapper();

    protected AccountsMapper() {
    }

    @Override
    public com.google.common.base.Optional<Accounts> call(com.squareup.sqlbrite.SqlBrite.Query query) {
        Cursor cursor = query.run();
        try {
            // Only the first row is read; any further rows are ignored.
            if (cursor.moveToNext()) {
                Accounts accounts = new Accounts();
                // When hasValue is false the setter is skipped and the field keeps its Accounts
                // default.
                if (CursorHelper.hasValue(cursor, Accounts.FACEBOOK)) {
                    accounts.setFacebook(CursorHelper.readString(cursor, Accounts.FACEBOOK));
                }
                if (CursorHelper.hasValue(cursor, Accounts.TWITTER)) {
                    accounts.setTwitter(CursorHelper.readString(cursor, Accounts.TWITTER));
                }
                // A Basic is created only when the password column has a value, so otherwise no
                // Basic is set.
                if (CursorHelper.hasValue(cursor, Accounts.BASIC_PASSWORD)) {
                    Accounts.Basic basic = new Accounts.Basic();
                    basic.setHasPassword(CursorHelper.readBoolean(cursor, Accounts.BASIC_PASSWORD));
                    accounts.setBasic(basic);
                }
                return com.google.common.base.Optional.of(accounts);
            }
        } finally {
            // finally runs before either return, so the cursor is closed on both the found and the
            // absent path.
            cursor.close();
        }
        return com.google.common.base.Optional.absent();
    }
}

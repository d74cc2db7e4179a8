package com.lansadex.android.service;

import android.accounts.Account;

import rx.Observable;

/**
 * Uploads the device's address book for the account.
 */
public interface ContactApi {

    Observable<Boolean> syncContacts(Account account);
}

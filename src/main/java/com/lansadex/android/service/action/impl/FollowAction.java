/*
 * Follows the user carried in the intent from the given account and sends an empty success bundle.
 * A missing user fails with a NullPointerException carrying the message given below.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.User;
import com.lansadex.android.service.action.ServiceAction;

public class FollowAction extends ServiceAction {
    public static final String ACTION_FOLLOW = "com.lansadex.android.action." + "FOLLOW";
    public static final String EXTRA_USER = "com.lansadex.android.params." + "USER";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        try {
            final Bundle result = new Bundle();

            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT);
            // The cast fixes the type for checkNotNull's generic parameter; the check throws
            // before any server call when the extra is absent.
            final User user = com.google.common.base.Preconditions.checkNotNull((User) intent.getParcelableExtra(EXTRA_USER), "unknown profile to send wink to");

            // The return value of follow is not read, so only a thrown exception turns into a
            // failure.
            accountDao.follow(account, user.requireId(),null, false);

            sendSuccess(result);
        } catch (Throwable ex) {
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }
}

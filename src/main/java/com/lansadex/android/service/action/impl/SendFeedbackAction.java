/*
 * Handles the send-feedback intent. It reads the account, rating and message extras, passes them
 * to the DAO in a blocking call, then reports success with an empty bundle, or reports the thrown
 * error as a failure.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.service.action.ServiceAction;

/**
 * Sends the rating and message the rate and feedback dialogs collect (their "account", "rating"
 * and "message" extras) to the server.
 */
public class SendFeedbackAction extends ServiceAction {
    public static final String ACTION = "com.lansadex.android.action." + "SEND_FEEDBACK";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        try {
            final Account account = intent.getParcelableExtra("account");
            // A missing rating extra reads as 0 and a missing message as null; both are passed on
            // as they are.
            accountDao.sendFeedback(account, intent.getIntExtra("rating", 0), intent.getStringExtra("message"), false);
            sendSuccess(new Bundle());
        } catch (Throwable ex) {
            // Catching Throwable means any failure from the DAO goes to sendFailure instead of
            // propagating out of handle.
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }
}

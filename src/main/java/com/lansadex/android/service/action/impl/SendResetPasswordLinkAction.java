/*
 * Requests a password reset link for an email address, lowercased first, and returns the server's
 * Boolean result under RESULT_RESPONSE with code 0.
 */
package com.lansadex.android.service.action.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.Locale;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.service.action.ServiceAction;

public class SendResetPasswordLinkAction extends ServiceAction {
    public static String ACTION_SEND_RESET_PASSWORD_LINK = "com.lansadex.android.action." + "SEND_RESET_PASSWORD_LINK";
    public static String EXTRA_EMAIL = "com.lansadex.android.params." + "EXTRA_PARAM_EMAIL";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        final Bundle result = new Bundle();
        try {
            // Locale.ROOT keeps lowercasing independent of the device locale; for example, "I"
            // becomes "i" even under a Turkish locale. A missing extra throws
            // NullPointerException, which is caught and reported as failure.
            final String email = intent.getStringExtra(EXTRA_EMAIL).toLowerCase(Locale.ROOT);

            final ApiResponse<Boolean> response = accountDao.sendResetPasswordLink(email);

            // get() throws on an absent result, so an empty response is reported as failure rather
            // than false.
            result.putBoolean(RESULT_RESPONSE, response.getResult().get());
            sendResult(0, result);
        } catch (Exception ex) {
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }
}

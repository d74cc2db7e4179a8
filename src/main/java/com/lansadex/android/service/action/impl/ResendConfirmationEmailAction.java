/*
 * Asks the server to resend the confirmation email for the account and returns its Boolean result
 * under RESULT_RESPONSE.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.service.action.ServiceAction;

public class ResendConfirmationEmailAction extends ServiceAction {
    public static String ACTION_RESEND_CONFIRMATION_EMAIL = "com.lansadex.android.action." + "RESEND_CONFIRMATION_EMAIL";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        final Bundle result = new Bundle();
        try {
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT);

            final ApiResponse<Boolean> apiResponse = accountDao.resendConfirmationEmail(account, false);
            // orNull yields null for an absent result, and putBoolean takes a primitive, so
            // unboxing throws NullPointerException and the action reports failure, not success.
            result.putBoolean(RESULT_RESPONSE, apiResponse.getResult().orNull());
            sendSuccess(result);
        } catch (Exception ex) {
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }
}

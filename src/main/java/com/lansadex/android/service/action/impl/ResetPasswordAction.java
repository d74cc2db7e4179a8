/*
 * Sets a new password from a reset code without needing any account, and returns the server's
 * Boolean result under RESULT_RESPONSE.
 */
package com.lansadex.android.service.action.impl;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.service.action.ServiceAction;

public class ResetPasswordAction extends ServiceAction {
    public static String ACTION_RESET_PASSWORD = "com.lansadex.android.action." + "RESET_PASSWORD";
    public static String EXTRA_CODE = "com.lansadex.android.params." + "EXTRA_PARAM_CODE";
    public static String EXTRA_NEW_PASSWORD = "com.lansadex.android.params." + "EXTRA_PARAM_NEW_PASSWORD";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        final Bundle result = new Bundle();
        try {
            // Missing extras are passed on as null; whether they are rejected is up to
            // resetPassword.
            final String code = intent.getStringExtra(EXTRA_CODE);
            final String newPassword = intent.getStringExtra(EXTRA_NEW_PASSWORD);

            final ApiResponse<Boolean> apiResponse = accountDao.resetPassword(code, newPassword);

            // An absent result becomes null, and unboxing it for putBoolean throws, which reports
            // failure.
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

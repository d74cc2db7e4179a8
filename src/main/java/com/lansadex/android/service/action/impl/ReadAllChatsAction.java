/*
 * Marks all chats of the account as read with one blocking server call and returns the server's
 * Boolean under RESULT_RESPONSE.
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

public class ReadAllChatsAction extends ServiceAction {
    public static final String ACTION_READ_ALL_CHATS = "com.lansadex.android.action." + "READ_ALL_CHATS";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        try {
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT);

            final ApiResponse<Boolean> apiResponse = accountDao.readAllChats(account, false);

            final Bundle result = new Bundle();
            // get() throws on an absent result, so an empty response is reported as a failure
            // rather than as false.
            result.putBoolean(RESULT_RESPONSE, apiResponse.getResult().get());
            sendSuccess(result);
        } catch (Throwable ex) {
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }
}

/*
 * Asks the server to delete the account, passing a reason code and a comment. When the server
 * confirms, the account is also removed from the local AccountStore. Both the account and the full
 * response are returned in the result bundle.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.util.AccountStore;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.service.action.ServiceAction;

public class DeleteMyAccountAction extends ServiceAction {
    public static String ACTION_DELETE_MY_ACCOUNT = "com.lansadex.android.action." + "DELETE_MY_ACCOUNT";
    public static final String EXTRA_REASON = "com.lansadex.android.params." + "EXTRA_PARAM_REASON";
    public static final String EXTRA_COMMENT = "com.lansadex.android.params." + "EXTRA_PARAM_COMMENT";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        final Bundle result = new Bundle();
        try {
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT);
            // Reason defaults to 0 when the extra is absent.
            final int reason = intent.getIntExtra(EXTRA_REASON, 0);
            final String comment = intent.getStringExtra(EXTRA_COMMENT);

            final ApiResponse<Boolean> response = accountDao.deleteAccount(account, reason, comment, false);
            // Local removal happens only on a true result. A false result still reports success
            // with the local account left in place, so callers must read the response itself.
            if (response.getResult().get()) {
                AccountStore accountStore = new AccountStore(context.getApplicationContext());
                accountStore.removeAccount(account);
            }

            result.putParcelable(RESULT_ACCOUNT, account);
            result.putParcelable(RESULT_RESPONSE, response);

            sendSuccess(result);
        } catch (Exception ex) {
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }
}

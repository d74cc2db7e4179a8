/*
 * Records that the account visited another user's profile, named by the user id in the intent, and
 * reports only success or failure.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.google.common.base.Strings;
import com.lansadex.R;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.service.action.ServiceAction;

public class VisitProfileAction extends ServiceAction {
    public static final String ACTION = "com.lansadex.android.action.".concat("VISIT_PROFILE");

    /**
     * A {@code String} final field store in Intent extra key, it of Map
     * values represents visiting, domain {@link com.lansadex.android.model.User#getId}
     *
     * @see {@link Intent#getStringExtra(String)}
     */
    public static final String PARAM_USER_ID = "com.lansadex.android.params.".concat("USER_ID");

    private ApiDao accountDao;

    @Override
    public void handle(Intent aRequestIntent, Context aContext, ResultReceiver aReceiver) {

        final Bundle bundle = new Bundle();
        try {
            final Account account = aRequestIntent.getParcelableExtra(EXTRA_ACCOUNT);
            final String userId = aRequestIntent.getStringExtra(PARAM_USER_ID);

            // A null or empty id stops the request with a localized error before any server call,
            // sent through sendFailure.
            if (Strings.isNullOrEmpty(userId)) {
                throw new Exception(aContext.getString(R.string.error_invalid_request));
            }

            // Success carries an empty bundle, so callers learn only that the visit call returned
            // without throwing.
            accountDao.visitProfile(account, userId, false);
            sendSuccess(bundle);
        } catch (Throwable e) {
            sendFailure(e);
        }
    }

    public void setAccountDao(ApiDao aAccountDao) {
        accountDao = aAccountDao;
    }
}

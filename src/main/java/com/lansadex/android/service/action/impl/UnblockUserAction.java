/*
 * Unblocks each user listed in the request intent for the given account, and reports success once
 * every call has returned.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.ui.widget.UserListItemPresenter;

import java.util.List;

public class UnblockUserAction extends ServiceAction {

    public static final String PARAM_USERS = "com.lansadex.android.params.".concat("EXTRA_PARAM_USERS");
    public static final String ACTION = "com.lansadex.android.action.".concat("UNBLOCK_USER");

    private ApiDao accountDao;

    @Override
    public void handle(Intent aRequestIntent, Context aContext, ResultReceiver aReceiver) {
        final Bundle bundle = new Bundle();
        try {
            final Account account = aRequestIntent.getParcelableExtra(EXTRA_ACCOUNT);
            final List<UserListItemPresenter.UserItemInterface> users = aRequestIntent.getParcelableArrayListExtra(PARAM_USERS);

            // Calls run one by one. The first failure stops the loop and sends a failure, leaving
            // users already unblocked as they are and later ones untouched. A null list fails, and
            // an empty list succeeds with no calls.
            for (UserListItemPresenter.UserItemInterface user : users) {
                accountDao.unblockUser(account, user.getId(), false);
            }

            sendSuccess(bundle);
        } catch (Throwable e) {
            sendFailure(e);
        }
    }

    public void setAccountDao(ApiDao aAccountDao) {
        accountDao = aAccountDao;
    }
}

/*
 * Unfollows every user in the request list on behalf of the account, then reports result code 0.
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

public class UnfollowAction extends ServiceAction {

    public static final String ACTION = "com.lansadex.android.action.".concat("UN_FOLLOW");
    public static final String PARAM_ACCOUNT = "com.lansadex.android.params.".concat("EXTRA_PARAM_ACCOUNT");
    public static final String PARAM_USERS = "com.lansadex.android.params.".concat("EXTRA_PARAM_USERS");

    private ApiDao accountDao;

    @Override
    public void handle(Intent aRequestIntent, Context aContext, ResultReceiver aReceiver) {
        final Bundle bundle = new Bundle();

        try {
            // The account is read from this action's own PARAM_ACCOUNT key, not the EXTRA_ACCOUNT
            // key that several other actions use.
            final Account account = aRequestIntent.getParcelableExtra(PARAM_ACCOUNT);
            List<UserListItemPresenter.UserItemInterface> users = aRequestIntent.getParcelableArrayListExtra(PARAM_USERS);

            for (UserListItemPresenter.UserItemInterface item : users) {
                // Each item must carry a user. An absent one throws and stops the loop after the
                // earlier unfollows were already sent, and the action reports a failure.
                accountDao.unfollowUser(account, item.getUserItemUser().get().getId(), false);
            }

            sendResult(0, bundle);
        } catch (Throwable e) {
            sendFailure(e);
        }
    }

    public void setAccountDao(ApiDao aAccountDao) {
        accountDao = aAccountDao;
    }
}

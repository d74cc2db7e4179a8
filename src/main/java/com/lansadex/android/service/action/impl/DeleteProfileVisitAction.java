/*
 * Removes the recorded profile visit of every user in the intent's list, one server call per user
 * in list order, then sends an empty success bundle.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.ui.widget.UserListItemPresenter.UserItemInterface;

import java.util.ArrayList;

public class DeleteProfileVisitAction extends ServiceAction {
    public static final String ACTION_DELETE_PROFILE_VISIT = "com.lansadex.android.action." + "DELETE_PROFILE_VISIT";
    public static final String EXTRA_USERS = "com.lansadex.android.params." + "EXTRA_PARAM_USERS";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        final Bundle result = new Bundle();
        try {
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT);
            // The items are used only through getId, so any parcelable implementing
            // UserItemInterface can be passed.
            final ArrayList<UserItemInterface> users = intent.getParcelableArrayListExtra(EXTRA_USERS);

            // A null list or a failing call ends the loop and reports failure; visits deleted
            // earlier are not restored.
            for (UserItemInterface user : users) {
                accountDao.deleteProfileVisit(account, user.getId(), false);
            }

            sendSuccess(result);
        } catch (Throwable ex) {
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }
}

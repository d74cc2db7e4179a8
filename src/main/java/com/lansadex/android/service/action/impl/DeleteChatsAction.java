/*
 * Deletes each chat id from the intent on the server, one call per id in list order, then sends an
 * empty success bundle once all calls have returned.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.service.action.ServiceAction;

import java.util.ArrayList;

public class DeleteChatsAction extends ServiceAction {
    public static final String ACTION_DELETE_CHATS = "com.lansadex.android.action." + "DELETE_CHATS";
    public static final String EXTRA_CHAT_IDS = "com.lansadex.android.params." + "CHAT_IDS";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        try {
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT);
            final ArrayList<String> chatIds = intent.getStringArrayListExtra(EXTRA_CHAT_IDS);

            // A failing delete ends the loop; chats deleted before it stay deleted, and the whole
            // action reports failure. A missing id list throws here and is also reported as
            // failure.
            for (String chatId : chatIds) {
                accountDao.deleteChat(account, chatId, false);
            }

            sendSuccess(new Bundle());
        } catch (Throwable ex) {
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }
}

/*
 * Marks each listed chat as read on the server, one call per id in list order, then sends an empty
 * success bundle.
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
import java.util.Date;

public class ReadChatsAction extends ServiceAction {
    public static final String ACTION_READ_CHATS = "com.lansadex.android.action." + "READ_CHATS";
    public static final String EXTRA_CHAT_IDS = "com.lansadex.android.params." + "CHAT_IDS";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        try {
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT);
            final ArrayList<String> chatIds = intent.getStringArrayListExtra(EXTRA_CHAT_IDS);

            for (String chatId : chatIds) {
                // Every call passes new Date(0), the epoch instant, as the date argument. A
                // failing call stops the loop with the earlier chats already marked.
                accountDao.readChat(account, chatId, new Date(0), false);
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

/*
 * Builds a UserReport from the intent extras (target id, reason item, message and block flag),
 * sends it to the server, and returns the report the server gives back under RESULT_RESPONSE with
 * code 0. Any Throwable becomes a failure result.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.UserReport;
import com.lansadex.android.service.action.ServiceAction;

public class ReportUserAction extends ServiceAction {
    public static final String ACTION_REPORT_USER = "com.lansadex.android.action." + "REPORT_USER";

    public static final String EXTRA_TARGET_ID = "com.lansadex.android.params." + "TARGET_ID";
    public static final String EXTRA_REASON = "com.lansadex.android.params." + "REASON";
    public static final String EXTRA_MESSAGE = "com.lansadex.android.params." + "MESSAGE";
    public static final String EXTRA_BLOCK = "com.lansadex.android.params." + "BLOCK";

    private ApiDao accountDao;

    @Override
    public void handle(Intent intent, Context context, ResultReceiver resultReceiver) {
        final Bundle result = new Bundle();
        try {
            final Account account = intent.getParcelableExtra(EXTRA_ACCOUNT);
            final String targetId = intent.getStringExtra(EXTRA_TARGET_ID);
            final BasicStringItem reason = intent.getParcelableExtra(EXTRA_REASON);
            final String message = intent.getStringExtra(EXTRA_MESSAGE);
            // Block defaults to false when the extra is absent; the primitive is boxed into a
            // Boolean for the setter.
            final Boolean block = intent.getBooleanExtra(EXTRA_BLOCK, false);

            // Missing string and parcelable extras come back as null from the intent getters, so
            // those report fields are left null.
            final UserReport report = new UserReport();
            report.setTargetId(targetId);
            report.setReason(reason);
            report.setMessage(message);
            report.setBlock(block);

            ApiResponse<UserReport> response = accountDao.reportUser(account, report, false);
            // orNull lets an empty response through as a null parcelable instead of failing,
            // unlike actions that call get().
            final UserReport resultReport = response.getResult().orNull();

            result.putParcelable(RESULT_RESPONSE, resultReport);
            sendResult(0, result);
        } catch (Throwable ex) {
            this.sendFailure(ex);
        }
    }

    public void setAccountDao(ApiDao accountDao) {
        this.accountDao = accountDao;
    }
}

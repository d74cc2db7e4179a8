/*
 * Queries the account's purchases and blocks until the query completes, then reports result code
 * 0. A query that runs past fifteen minutes fails with a timeout, and any error goes to
 * sendFailure; the per-item and completion hooks take no action.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.model.Purchase;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.action.ServiceAction;

import java.util.concurrent.TimeUnit;

public class SyncPurchaseAction extends ServiceAction {

    public static final String ACTION = "com.lansadex.android.action.".concat("SYNC_PURCHASE");

    private PurchaseService purchaseService;

    @Override
    public void handle(Intent aRequestIntent, Context aContext, ResultReceiver aReceiver) {
        final Bundle bundle = new Bundle();
        try {
            final Account account = aRequestIntent.getParcelableExtra(EXTRA_ACCOUNT);
            // forEach on the blocking observable rethrows a stream error, the timeout included,
            // into the catch below.
            purchaseService.queryPurchases(account)
                .timeout(15, TimeUnit.MINUTES)
                .doOnCompleted(SyncPurchaseAction::onPurchaseSyncCompleted)
                .toBlocking()
                .forEach(SyncPurchaseAction::onPurchaseSynced);

            sendResult(0, bundle);
        } catch (Throwable e) {
            sendFailure(e);
        }
    }

    private static void onPurchaseSynced(Purchase aPurchase) {
    }

    private static void onPurchaseSyncCompleted() {
    }

    public void setPurchaseService(PurchaseService aPurchaseService) {
        purchaseService = aPurchaseService;
    }
}

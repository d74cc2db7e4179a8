/*
 * Verifies a store purchase with the server, processes it, then refreshes the user's profile.
 * handle parses the purchase JSON from the intent with the application's Gson, attaches the
 * signature and raw data, and picks the product category from the consume flag. A blocking Rx
 * chain finds the matching product, verifies the purchase, filters it and processes it. onNext
 * keeps the processed purchase in the shared bundle, and onCompleted sends that bundle with result
 * code 0.
 */
package com.lansadex.android.service.action.impl;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.util.Log;

import com.lansadex.android.MmApplication;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.Purchase;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.PurchaseService;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.ServiceAction;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SavePurchaseAction extends ServiceAction {

    public static final String ACTION = "com.lansadex.android.action.".concat("SAVE_PURCHASE");

    public static final String PARAM_PURCHASE_DATA = "com.lansadex.android.params.".concat("EXTRA_PARAM_PURCHASE_DATA");
    public static final String PARAM_PURCHASE_SIGNATURE = "com.lansadex.android.params.".concat("EXTRA_PARAM_PURCHASE_SIGNATURE");
    public static final String PARAM_CONSUME_PURCHASE = "com.lansadex.android.params.".concat("EXTRA_PARAM_CONSUME_PURCHASE");

    private PurchaseService billingService;
    private UserService userService;
    private ApiService purchaseService;

    @Override
    public void handle(Intent aRequestIntent, Context aContext, ResultReceiver aReceiver) {
        Log.d("GoogleBillingService", "Sync purchase ...");
        // Shared by the callbacks below, so the purchase stored by onNext is what onCompleted
        // sends and what error paths carry.
        final Bundle bundle = new Bundle();

        try {
            final Account account = aRequestIntent.getParcelableExtra(EXTRA_ACCOUNT);
            final String data = aRequestIntent.getStringExtra(PARAM_PURCHASE_DATA);
            final String signature = aRequestIntent.getStringExtra(PARAM_PURCHASE_SIGNATURE);
            // The context must be the MmApplication instance; otherwise the cast fails and the
            // outer catch reports it.
            final Purchase synced = ((MmApplication) aContext)
                .getGson()
                .fromJson(data, Purchase.class);
            synced.setSignature(signature, data);

            final boolean consumePurchase = aRequestIntent.getBooleanExtra(PARAM_CONSUME_PURCHASE, false);

            // Consumable purchases are matched against CREDITS products and all others against
            // MEMBERSHIP. toBlocking().subscribe holds this thread until the chain ends, and
            // errors from any stage arrive at onError.
            billingService.getProducts(account, consumePurchase ? Product.Category.CREDITS : Product.Category.MEMBERSHIP)
                .flatMap(products -> loadPurchaseForProduct(synced, account, products))
                .filter(purchase -> matchesPurchaseType(consumePurchase, purchase))
                .flatMap(purchase -> consumePurchase(synced, purchase))
                .toBlocking()
                .subscribe(new Subscriber<Purchase>() {
                    @Override
                    public void onCompleted() {
                        Log.d("GoogleBillingService", "Updating profile after purchase sync.");
                        // The profile refresh is subscribed without blocking, so sendResult below
                        // runs before it finishes; if it fails later, onProfileError sends an
                        // error with the same bundle.
                        userService.getMaskedProfile(account,
                                "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken")
                            .flatMap(this::refreshProfile)
                            .subscribe(this::logUser, this::onProfileError);

                        Log.d("GoogleBillingService", "Finished sync purchaseDetails " + synced + " successfully.");
                        sendResult(0, bundle);
                    }

                    private Observable<User> refreshProfile(MaskedProfile maskedProfile) {
                        return userService.refreshUser(maskedProfile.getUser());
                    }

                    private void logUser(User aUser) {
                        Log.d("GoogleBillingService", "Successfully updated profile to " + aUser);
                    }

                    private void onProfileError(Throwable aThrowable) {
                        Log.e("GoogleBillingService", "Failed to update profile", aThrowable);
                        sendError(bundle, aThrowable);
                    }

                    @Override
                    public void onError(Throwable aThrowable) {
                        sendError(bundle, aThrowable);
                    }

                    @Override
                    public void onNext(Purchase aPurchase) {
                        // Each item overwrites RESULT_RESPONSE, so only the last processed
                        // purchase is returned.
                        bundle.putParcelable(RESULT_RESPONSE, aPurchase);
                        Log.d("GoogleBillingService", "Purchase " + aPurchase + " successfully bought.");
                    }
                });
        } catch (Throwable e) {
            sendError(bundle, e);
        }
    }

    /**
     * Linear search by product id. When no product matches, an empty list included, the chain
     * fails with IllegalArgumentException, which reaches onError.
     */
    private Observable<Purchase> loadPurchaseForProduct(Purchase aPurchase, Account aAccount, List<Product> aProducts) {
        for (Product product : aProducts) {
            if (aPurchase.getProductId().equals(product.getId())) {
                return purchaseService.verifyPurchase(aAccount, aPurchase, product);
            }
        }

        return Observable.error(
            new IllegalArgumentException("Unknown product id : " + aPurchase.getProductId()));
    }

    private static Boolean matchesPurchaseType(boolean aIsConsumable, Purchase aPurchase) {
        return aIsConsumable;
    }

    private Observable<Purchase> consumePurchase(Purchase aPurchaseSynced, Purchase aPurchase) {
        // Processes the purchase parsed from the intent, which carries the signature and raw data
        // set in handle.
        return billingService.processPurchase(aPurchaseSynced);
    }

    public void setUserService(UserService aUserService) {
        userService = aUserService;
    }

    public void setBillingService(PurchaseService aBillingService) {
        billingService = aBillingService;
    }

    /**
     * Stores the ApiService used by loadPurchaseForProduct for verification.
     */
    @Override
    public void setListener(ApiService aPurchaseService) {
        purchaseService = aPurchaseService;
    }
}

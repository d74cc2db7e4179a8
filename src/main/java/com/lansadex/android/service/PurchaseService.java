/*
 * Billing contract adding three reactive operations: list an account's purchases, process one
 * purchase, and start a purchase flow for a product from an activity held by weak reference.
 */
package com.lansadex.android.service;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;

import com.lansadex.android.model.Product;
import com.lansadex.android.model.Purchase;

import java.lang.ref.WeakReference;

import rx.Observable;

public interface PurchaseService extends BillingApi {
	Observable<Purchase> queryPurchases( Account account );
	Observable<Purchase> processPurchase( Purchase purchase );
	Observable<Bundle> purchaseProduct( WeakReference<Activity> activityRef, String productType, Product product );
}

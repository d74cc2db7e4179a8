package com.lansadex.android.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.lansadex.android.exception.BillingException;

/**
 * Wraps the bound in-app billing service: a result code other than OK becomes a BillingException
 * with that code.
 */
public class BillingServiceWrapper {
    private final IInAppBillingService service;

    public BillingServiceWrapper(IInAppBillingService service) {
        this.service = service;
    }

    public boolean isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException {
        return service.isBillingSupported(apiVersion, packageName, type) == BillingApi.BillingResponse.OK.code;
    }

    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skus) throws RemoteException {
        return check(service.getSkuDetails(apiVersion, packageName, type, skus));
    }

    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException {
        return check(service.getPurchases(apiVersion, packageName, type, continuationToken));
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
        return check(service.getBuyIntent(apiVersion, packageName, sku, type, developerPayload));
    }

    public void consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
        final int response = service.consumePurchase(apiVersion, packageName, purchaseToken);
        if (response != BillingApi.BillingResponse.OK.code) {
            throw new BillingException(BillingApi.BillingResponse.fromCode(response));
        }
    }

    /**
     * The service puts RESPONSE_CODE in every bundle it answers.
     */
    private static Bundle check(Bundle bundle) {
        final int response = bundle.getInt("RESPONSE_CODE");
        if (response != BillingApi.BillingResponse.OK.code) {
            throw new BillingException(BillingApi.BillingResponse.fromCode(response));
        }
        return bundle;
    }
}

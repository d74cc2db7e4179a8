package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import java.util.ArrayList;

/**
 * Stand-in for Google Play's in-app billing service interface (the Play Store is not here).
 * Stub.asInterface gives the service bound to, when it is one of these in this process (a Stub);
 * otherwise the stand-in Unpaid: billing is supported, the user owns nothing, no product details
 * come back, and no purchase can be started (BILLING_UNAVAILABLE) or consumed (ITEM_NOT_OWNED).
 */
public interface IInAppBillingService extends IInterface {
  int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

  Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

  Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

  Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

  int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

  /** A billing service living in this process. */
  abstract class Stub extends Binder implements IInAppBillingService {
    private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    protected Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IInAppBillingService asInterface(IBinder binder) {
      IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof IInAppBillingService) {
        return (IInAppBillingService) local;
      }
      return new Unpaid();
    }

    @Override
    public IBinder asBinder() {
      return this;
    }
  }

  /** The stand-in answers: nothing is or can be paid. */
  final class Unpaid implements IInAppBillingService {
    private static final int RESULT_OK = 0;

    private static final int RESULT_BILLING_UNAVAILABLE = 3;

    private static final int RESULT_ITEM_NOT_OWNED = 8;

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
      return RESULT_OK;
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
      Bundle details = new Bundle();
      details.putInt("RESPONSE_CODE", RESULT_OK);
      details.putStringArrayList("DETAILS_LIST", new ArrayList<>());
      return details;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
      Bundle response = new Bundle();
      response.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
      return response;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
      Bundle owned = new Bundle();
      owned.putInt("RESPONSE_CODE", RESULT_OK);
      owned.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>());
      owned.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>());
      owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>());
      return owned;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
      return RESULT_ITEM_NOT_OWNED;
    }

    @Override
    public IBinder asBinder() {
      return null;
    }
  }
}

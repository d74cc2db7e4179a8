/*
 * Builds the purchase screen's graph in two stages. The retained stage reuses the application
 * component itself as the PurchaseProductSubcomponent, so nothing extra is kept. The activity
 * stage builds a DaggerPurchaseProductComponent from that object plus a new PurchaseProductModule
 * for the given activity.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

public class PurchaseProductComponentHolder extends ActivityComponentHolder {

    public PurchaseProductComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent appModule) {
        return createRetainedComponent(appModule);
    }

    /**
     * The cast throws ClassCastException if the given ApplicationComponent does not implement
     * PurchaseProductSubcomponent.
     */
    public PurchaseProductComponent.PurchaseProductSubcomponent createRetainedComponent(ApplicationComponent appModule) {
        // DaggerApplicationComponent implements PurchaseProductSubcomponent, which retains nothing of
        // its own.
        return (PurchaseProductComponent.PurchaseProductSubcomponent) appModule;
    }

    /**
     * Expects the object returned by onCreateRetainedComponent; anything else fails the cast.
     */
    @Override
    public ActivityComponent onCreateActivityComponent(FragmentActivity activity, Object unknownSubcomponent) {
        return createActivityComponent(activity, (PurchaseProductComponent.PurchaseProductSubcomponent) unknownSubcomponent);
    }

    public PurchaseProductComponent createActivityComponent(FragmentActivity activity, PurchaseProductComponent.PurchaseProductSubcomponent subcomponent) {
        return DaggerPurchaseProductComponent.builder()
                .componentModule(subcomponent)
                .appModule(new PurchaseProductComponent.PurchaseProductModule(activity))
                .build();
    }
}

/*
 * Declares the credit card checkout screen's injector, which also injects
 * CheckoutCreditCardFragment. Its Builder adds nothing to RetainedScopeComponent and its module
 * only wraps the activity.
 */
package com.lansadex.android.component;

import android.app.Activity;

import com.lansadex.android.ui.CheckoutCreditCardActivity;

public interface CheckoutCreditCardActivityComponent extends CheckoutCreditCardFragmentComponent, ActivityBaseComponent {
    void inject(CheckoutCreditCardActivity checkoutCreditCardActivity);

    interface Builder extends RetainedScopeComponent {
    }

    static class ActivityModule extends ActivityBaseModule {
        public ActivityModule(Activity activity) {
            super(activity);
        }
    }

}

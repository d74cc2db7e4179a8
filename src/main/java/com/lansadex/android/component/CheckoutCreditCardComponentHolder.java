/*
 * Supplies the credit card checkout screen's components to ActivityComponentHolder. The retained
 * part is the application component, cast to CheckoutCreditCardActivityComponent.Builder. Each
 * activity instance gets a new component joining that Builder with an ActivityModule that wraps
 * the activity.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

public class CheckoutCreditCardComponentHolder extends ActivityComponentHolder {

    public CheckoutCreditCardComponentHolder(FragmentActivity activity) {
        super(activity);
    }

    public CheckoutCreditCardActivityComponent.Builder createRetainedComponentBuilder(ApplicationComponent appModule) {
        // DaggerApplicationComponent implements this Builder, which retains nothing of its own.
        return (CheckoutCreditCardActivityComponent.Builder) appModule;
    }

    public CheckoutCreditCardActivityComponent buildActivityComponent(FragmentActivity activity, CheckoutCreditCardActivityComponent.Builder builder) {
        return DaggerCheckoutCreditCardActivityComponent.builder()
                .setDependencies(builder)
                .setModule(new CheckoutCreditCardActivityComponent.ActivityModule(activity))
                .build();
    }

    /**
     * The retained object is whatever onCreateRetainedComponent produced, or what the activity
     * kept across a configuration change. It is cast back to the Builder here.
     */
    @Override
    public ActivityComponent onCreateActivityComponent(FragmentActivity activity, Object retainedComponent) {

        return buildActivityComponent(activity,
                (CheckoutCreditCardActivityComponent.Builder) retainedComponent);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent appModule) {
        return createRetainedComponentBuilder(appModule);
    }
}

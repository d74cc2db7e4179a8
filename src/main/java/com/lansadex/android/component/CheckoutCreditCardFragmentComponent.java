/*
 * Lets an extending component, such as CheckoutCreditCardActivityComponent, inject
 * CheckoutCreditCardFragment.
 */
package com.lansadex.android.component;

import com.lansadex.android.ui.CheckoutCreditCardFragment;

public interface CheckoutCreditCardFragmentComponent extends ActivityComponent {

    void inject(CheckoutCreditCardFragment checkoutCreditCardFragment);

}

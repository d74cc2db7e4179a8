/*
 * Bus event pairing a Product with a BillingApi.BillingSource, both set once and exposed as public
 * final fields.
 */
package com.lansadex.android.bus;

import com.lansadex.android.model.Product;
import com.lansadex.android.service.BillingApi;

public class ProductEvent implements EventBus.Event {

    public final Product product;
    public final BillingApi.BillingSource source;

    public ProductEvent(Product product,
                        BillingApi.BillingSource source) {
        this.product = product;
        this.source = source;
    }

}

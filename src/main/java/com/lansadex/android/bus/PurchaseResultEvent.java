/*
 * Bus event holding a Product, a BillingResponse status, an optional Purchase and a BillingSource.
 * Both public constructors delegate to the protected one, and the fields are public final and also
 * readable through getters.
 */
package com.lansadex.android.bus;

import com.lansadex.android.model.Product;
import com.lansadex.android.model.Purchase;
import com.lansadex.android.service.BillingApi;

public class PurchaseResultEvent implements EventBus.Event {

    public final BillingApi.BillingResponse status;
    public final Product product;
    public final Purchase purchase;
    public final BillingApi.BillingSource source;

    /**
     * Protected, so only subclasses and this package can set the status and the purchase together.
     */
    protected PurchaseResultEvent(Product product,
                                  BillingApi.BillingResponse status,
                                  Purchase purchase,
                                  BillingApi.BillingSource source) {
        this.status = status;
        this.product = product;
        this.purchase = purchase;
        this.source = source;
    }

    /**
     * Status-only form: purchase is set to null, so getPurchase returns null for events built this
     * way.
     */
    public PurchaseResultEvent(Product product,
                               BillingApi.BillingResponse status,
                               BillingApi.BillingSource source) {
        this(product, status, null, source);
    }

    /**
     * Purchase form: status is always BillingResponse.OK when a purchase is supplied.
     */
    public PurchaseResultEvent(Product product,
                               Purchase purchase,
                               BillingApi.BillingSource source) {
        this(product, BillingApi.BillingResponse.OK, purchase, source);
    }

    public BillingApi.BillingResponse getStatus() {
        return status;
    }

    public Product getProduct() {
        return product;
    }

    public Purchase getPurchase() {
        return purchase;
    }

    public BillingApi.BillingSource getSource() {
        return source;
    }

}

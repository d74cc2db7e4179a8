package com.lansadex.android.service;

import android.content.Context;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.PurchaseResultEvent;
import com.lansadex.android.model.Product;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Reports each successful purchase with its product to AppsFlyer as a purchase conversion.
 */
public class ConversionTracker implements Action1<EventBus.Event> {
    private final Context context;

    public ConversionTracker(Context context) {
        this.context = context;
    }

    @Override
    public void call(EventBus.Event event) {
        if (event instanceof PurchaseResultEvent) {
            final PurchaseResultEvent purchase = (PurchaseResultEvent) event;
            final Product product = purchase.getProduct();
            if (product != null && purchase.getStatus() == BillingApi.BillingResponse.OK) {
                final Map<String, Object> values = new HashMap<>();
                values.put("af_content_id", product.getId());
                values.put("af_revenue", product.getPriceUsd());
                values.put("af_currency", "USD");
                com.appsflyer.i.c().a(context, "af_purchase", values);
            }
        }
    }
}

/*
 * Turns purchase result events from the event bus into analytics records. For each
 * PurchaseResultEvent it builds one parameter map and passes it to dataLayer.a under the name
 * purchaseDone. For successful purchases that have both a product and a purchase, it also logs a
 * purchase event with the AppEventsLogger. Other event types are ignored.
 */
package com.lansadex.android.service;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.tagmanager.c_2;
import com.lansadex.android.bus.EventBus.Event;
import com.lansadex.android.bus.PurchaseResultEvent;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.Purchase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action1;

/**
 * This class handles events related to in-app purchases and sends event data to external services
 *
 */
public class PurchaseEventTracker implements Action1<Event> {
    /**
     * Formats purchase times as yyyy-MM-dd'T'HH:mm:ss followed by a numeric zone offset such as
     * +0000, in the default time zone. The fixed English locale keeps the output the same whatever
     * the device language.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH);
    private final c_2 dataLayer;
    private final AppEventsLogger eventLogger;

    @Override
    public void call(Event event) {
        trackPurchase(event);
    }

    public PurchaseEventTracker(c_2 dataLayer, AppEventsLogger eventLogger) {
        this.dataLayer = dataLayer;
        this.eventLogger = eventLogger;
    }

    /**
     * Track purchase event
     *
     * @param ev
     */
    public void trackPurchase(Event ev) {
        if (ev instanceof PurchaseResultEvent) {
            Map<String, Object> params = new HashMap<>();
            PurchaseResultEvent event = (PurchaseResultEvent) ev;
            BillingApi.BillingResponse statusCode = event.getStatus();
            Product product = event.getProduct();
            // Product fields are added whenever a product is present, even for cancelled or failed
            // results. Subscription products add duration fields and in-app products add credits.
            if (null != product) {
                params.put("purchasePriceUsd", product.getPriceUsd());
                params.put("purchaseProductId", product.getId());
                params.put("purchaseProductIdShort", product.getName());
                if (Product.Type.SUBSCRIPTION == product.getType()) {
                    params.put("purchaseDuration", product.getDuration());
                    params.put("purchaseDurationInDays", product.getDurationInDays());
                    params.put("purchaseDurationIn", product.getDurationIn());
                } else if (Product.Type.INAPP == product.getType()) {
                    params.put("purchaseCredits", product.getCredits());
                }
            }

            if (BillingApi.BillingResponse.OK == statusCode) {
                Purchase purchase = event.getPurchase();
                // A success without a purchase or a product still reports status succeed, but
                // skips the transaction fields and the AppEventsLogger call.
                if (null != purchase && null != product) {
                    params.put("purchaseTransId", purchase.getOrderId());
                    params.put("purchaseQuantity", 1);
                    // getPurchaseTime is treated as epoch milliseconds and is sent both formatted
                    // and raw.
                    params.put("purchaseDate", dateFormat.format(new Date(purchase.getPurchaseTime())));
                    params.put("purchaseDateMs", purchase.getPurchaseTime());

                    Bundle payload = new Bundle();
                    payload.putString("fb_currency", product.getPriceCurrencyCode());
                    payload.putString("fb_content_type", product.getLabel());
                    payload.putString("fb_content_id", purchase.getProductId());

                    BillingApi.BillingSource source = event.getSource();
                    if (null != source) {
                        payload.putString("fb_mobile_initiated_checkout", source.value);
                    }
                    // The USD price is logged as the value to sum, while the currency code in the
                    // payload comes from the product.
                    eventLogger.logEvent("fb_mobile_purchase", product.getPriceUsd().doubleValue(), payload);
                }
                params.put("purchaseStatus", "succeed");
            } else if (BillingApi.BillingResponse.USER_CANCELED == statusCode) {
                params.put("purchaseStatus", "cancelled");
            } else {
                // Any status other than OK or USER_CANCELED counts as failed and carries the
                // response's code and message.
                params.put("purchaseStatus", "failed");
                params.put("purchaseErrorCode", statusCode.code);
                params.put("purchaseErrorMessage", statusCode.message);
            }

            dataLayer.a("purchaseDone", params);
        }
    }
}

/*
 * Logs an ecommerce_purchase analytics event for completed point-of-sale purchases received on the
 * event bus. handleEvent ignores every other event type and any purchase result that lacks a
 * product, came from another billing source, or did not finish with OK. The parameters depend on
 * the product type, adding duration fields for subscriptions or the credit amount for in-app
 * products, plus order details when a purchase record is attached.
 */
package com.lansadex.android.service;

import android.os.Bundle;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.PurchaseResultEvent;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.Purchase;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.functions.Action1;

public class PurchaseAnalyticsHandler implements Action1<EventBus.Event> {
	/**
	 * Formats times in the device's default time zone with a numeric offset such as +0000; the
	 * English locale keeps the output independent of the device language.
	 */
	public final SimpleDateFormat dateFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ssZ", Locale.ENGLISH );

	private final AnalyticsTracker analytics;

	public PurchaseAnalyticsHandler( AnalyticsTracker analytics ) {
		this.analytics = analytics;
	}

	@Override
	public void call( EventBus.Event event ) {
	    handleEvent( event );
	}

	public void handleEvent( EventBus.Event event ) {
		if ( event instanceof PurchaseResultEvent ) {
			Bundle params = new Bundle();
			PurchaseResultEvent purchaseEvent = ( PurchaseResultEvent ) event;
			BillingApi.BillingResponse status = purchaseEvent.getStatus();
			Product product = purchaseEvent.getProduct();
			if ( product != null &&
					purchaseEvent.getSource() == BillingApi.BillingSource.POS &&
						BillingApi.BillingResponse.OK == status ) {
				params.putDouble( "purchasePriceUsd", product.getPriceUsd() );
				params.putString( "purchaseProductId", product.getId() );
				params.putString( "purchaseProductIdShort", product.getName() );
				// Only SUBSCRIPTION and INAPP add type-specific fields; any other type logs just
				// price, id and name.
				if ( Product.Type.SUBSCRIPTION == product.getType() ) {
					params.putLong( "purchaseDuration", product.getDuration() );
					params.putInt( "purchaseDurationInDays", product.getDurationInDays() );
					params.putString( "purchaseDurationIn", product.getDurationIn() );
				} else if ( Product.Type.INAPP == product.getType() ) {
					params.putLong( "purchaseCredits", product.getCredits() );
				}
				Purchase purchase = purchaseEvent.getPurchase();
				if ( purchase != null ) {
					params.putString( "purchaseTransId", purchase.getOrderId() );
					params.putInt( "purchaseQuantity", 1 );
					// purchaseDate and purchaseDateMs carry the same instant, the first formatted
					// with dateFormat and the second as raw epoch milliseconds.
					params.putString( "purchaseDate", dateFormat.format( new Date( purchase.getPurchaseTime() ) ) );
					params.putLong( "purchaseDateMs", purchase.getPurchaseTime() );
				}
				params.putString( "purchaseStatus", "succeed" );
				analytics.logEvent( "ecommerce_purchase", params );
			}
		}
	}
}

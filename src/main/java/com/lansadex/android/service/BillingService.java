/*
 * Bridges an in-app billing service connection into RxJava streams that list store products, read
 * owned purchases, start a buy flow and consume purchases. One connection observable is replayed
 * and reference-counted, so concurrent callers share one connection wrapper. Each operation lifts
 * a custom subscriber over that observable; the subscriber makes blocking calls on the wrapper and
 * emits a single result. Product lists come from the backend DAO and are filled in with store
 * price and text, while purchases are read page by page using continuation tokens. The gson,
 * productDao and purchaseHandler setters must be called before any operation that reads those
 * fields.
 */
package com.lansadex.android.service;

import android.accounts.Account;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.gson.Gson;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.exception.BillingException;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.Purchase;
import com.lansadex.android.service.rx.BillingServiceObservable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;

/**
 * BillingService handles billing related operations.
 */
public class BillingService extends ServiceBase implements PurchaseService
{
    /**
     * Log tag used by every log call in this class.
     */
    private static final String GOOGLE_BILLING_SERVICE = "GoogleBillingService";

    /**
     * Holds the application context rather than the one passed in, so a shorter-lived context is
     * not retained; its package name goes with every billing call.
     */
    private Context context;

    private ApiDao productDao;

    private Gson gson;

    /**
     * Emits the connected billing wrapper; every operation below subscribes to it.
     */
    private Observable<BillingServiceWrapper> serviceObservable;

    private ApiService purchaseHandler;

    public BillingService( Context context )
    {
        this . context = context.getApplicationContext();
        // replay().refCount() connects on the first subscriber, replays already emitted wrappers
        // to later subscribers, and disconnects when the last one unsubscribes.
        serviceObservable = BillingServiceObservable.create( context ).replay().refCount();
    }


    @Override
    public Observable< List< Product > > getProducts( final Account account, final Product . Category category )
    {
        // observeOn(io) moves the blocking DAO and billing calls in onNext off the thread that
        // emits the wrapper; lift turns each wrapper into one product list for the downstream
        // subscriber.
        return serviceObservable.observeOn( Schedulers.io() ).lift( s -> createProductsSubscriber( account, category, s ) );
    }

    /**
     * Passing the downstream subscriber to the Subscriber constructor shares its subscription
     * list, so unsubscribing downstream also unsubscribes this subscriber.
     */
    private Subscriber < BillingServiceWrapper > createProductsSubscriber( final Account account, final Product . Category category, final Subscriber subscriber )
    {
        return new Subscriber < BillingServiceWrapper >(subscriber)
        {
            @Override
            public void onNext( final BillingServiceWrapper wrapper )
            {
                try {
                    // Billing API version 3 with the "inapp" type must be supported before
                    // anything is queried.
                    if (wrapper.isBillingSupported(3, context.getPackageName(), "inapp")) {
                        // Blocks until the backend returns the products for this category code on
                        // the "android" platform.
                        final List< Product > products = productDao . getProducts(account, category.code, "android", false).getResult().get();
                        // Reused for every batch; it maps store product id to backend product.
                        final Map< String, Product > skuToProduct = new HashMap(20);
                        final int productsSize = products . size();
                        // Store details are queried in batches of at most 20 product ids
                        for (int index = 0; index < productsSize; index += 20) {
                            // Ends up as the type of the batch's last product, and that type is
                            // sent with the whole batch's details query.
                            Product . Type type = null;
                            // Worked example: 45 products give batches starting at 0, 20 and 40,
                            // with sizes 20, 20 and 5.
                            final int querySize = Math.min(20, productsSize - index);
                            final List< Product > subList = products . subList(index, querySize + index);
                            skuToProduct . clear();
                            for (final Product p : subList) {
                                skuToProduct . put(p . getProductId(), p);
                                type = p . getType();
                            }

                            final Bundle querySkus = new Bundle();
                            final Set< String > skus = skuToProduct . keySet();
                            querySkus . putStringArrayList("ITEM_ID_LIST", new ArrayList<String>(skus));

                            Log . d(GOOGLE_BILLING_SERVICE, " Querying info products with ids " + skus);
                            // When downstream has unsubscribed, the store query is skipped, but
                            // the batch loop keeps going.
                            if (!subscriber . isUnsubscribed()) {
                                final Bundle info = wrapper . getSkuDetails(3, context . getPackageName(), type . code, querySkus);
                                final List< String > detailsJson = info . getStringArrayList("DETAILS_LIST");

                                for (final String j : detailsJson) {
                                    final Product infoProduct = gson . fromJson(j, Product . class);
                                    // Removing matched ids leaves the map holding only the
                                    // products the store did not return.
                                    final Product product = skuToProduct . remove(infoProduct . getProductId());
                                    if (product != null) {
                                        product . setPrice(infoProduct . getPrice());
                                        // A title from the backend wins; the store title is used
                                        // only when the backend title is null.
                                        product . setTitle(product . getTitle() != null ? product . getTitle() : infoProduct . getTitle());
                                        product . setDescription(infoProduct . getDescription() . orNull());
                                        product . setPriceAmountMicros(infoProduct . getPriceAmountMicros());
                                        product . setPriceCurrencyCode(infoProduct . getPriceCurrencyCode());
                                    }
                                }

                                // Drops products the store did not know. For a batch of A, B, C
                                // where the store returns A and C, B is removed from the full
                                // list.
                                products . removeAll(skuToProduct . values());

                                if (products . isEmpty()) {
                                    // At this point the key set holds only the ids the store did
                                    // not return.
                                    Log . d(GOOGLE_BILLING_SERVICE, "No products found in store that matches " + skuToProduct . keySet());
                                } else {
                                    Log . d(GOOGLE_BILLING_SERVICE, "Found the following products in store " + products);
                                }
                            }
                        }
                        // The full filtered list is emitted once, after all batches are done.
                        subscriber . onNext(products);
                        subscriber . onCompleted();
                    } else {
                        subscriber . onError(new BillingException(BillingApi . BillingResponse . BILLING_UNAVAILABLE));
                    }
                } catch ( BillingException e ) {
                    // The exception carries the store response, whose code and message are logged.
                    final BillingApi.BillingResponse response = e . getResult();
                    Log . d(GOOGLE_BILLING_SERVICE, "Failed fetching play products . Response: " + response . responseCode + " " + response . message, e);
                    subscriber . onError(e);
                } catch ( Throwable t ) {
                    // Any other failure, including a failed DAO request, reaches downstream as
                    // onError.
                    subscriber . onError(t);
                }


            }

            @Override
            public void onCompleted()
            {
                subscriber . onCompleted();
            }

            @Override
            public void onError( final Throwable e )
            {
                subscriber . onError(e);
            }
        };
    }


    public Observable< List< Purchase > > queryPurchasesOfType( final Account account, final Product . Type type )
    {
        // Same threading and lift pattern as getProducts; the result is every owned purchase of
        // the given type.
        return serviceObservable . observeOn(Schedulers.io()) . lift(s -> fetchPurchases(type, s));
    }

    private Subscriber< BillingServiceWrapper > fetchPurchases( final Product . Type type, Subscriber subscriber )
    {
        return new Subscriber < BillingServiceWrapper >(subscriber)
        {
            @Override
            public void onNext(final BillingServiceWrapper wrapper)
            {
                try {
                    // Support is checked for this purchase type specifically, unlike the fixed
                    // "inapp" check in the products path.
                    if (wrapper.isBillingSupported(3, context.getPackageName(), type.code)) {

                        Log . d(GOOGLE_BILLING_SERVICE, "Querying owned items, item type: " + type);

                        final List<Purchase> result = new ArrayList<Purchase>();
                        // A null token requests the first page.
                        String continuationToken = null;

                        do {
                            final Bundle ownedItems = wrapper . getPurchases(3, context . getPackageName(), type . code, continuationToken);
                            // A page must hold all three lists; otherwise BAD_RESPONSE is thrown,
                            // caught below and sent to onError.
                            if (ownedItems == null || !ownedItems . containsKey("INAPP_PURCHASE_ITEM_LIST") || !ownedItems . containsKey("INAPP_PURCHASE_DATA_LIST") || !ownedItems . containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                                Log . e(GOOGLE_BILLING_SERVICE, "Bundle returned from getPurchases() doesn't contain " + "required fields.");
                                throw new BillingException(BillingApi . BillingResponse.BAD_RESPONSE);
                            }

                            // When the bundle has no token, the loop ends after this page.
                            continuationToken = ownedItems . getString("INAPP_CONTINUATION_TOKEN");
                            final ArrayList< String > ownedSkus = ownedItems . getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            final ArrayList< String > signatureList = ownedItems . getStringArrayList("INAPP_DATA_SIGNATURE_LIST");

                            // The data and signature lists are parallel, so index i in one matches
                            // index i in the other.
                            for (int i = 0; i < ownedSkus . size(); ++i) {
                                final String purchaseDataJson = ownedSkus . get(i);
                                final String signature = signatureList . get(i);
                                final Purchase p =  gson . fromJson(purchaseDataJson, Purchase . class);
                                // The signature is stored together with the raw JSON it was
                                // computed over.
                                p . setSignature(signature, purchaseDataJson);
                                result . add(p);
                            }
                        } while ( continuationToken != null );

                        // Purchases from all pages are emitted as one list.
                        subscriber.onNext(result);
                        subscriber . onCompleted();
                    } else {
                        Log.d(GOOGLE_BILLING_SERVICE, "Failed getting purchases of type " + type + " because billing isn't unavailable");
                        subscriber.onError(new BillingException(BillingApi.BillingResponse.BILLING_UNAVAILABLE));
                    }
                } catch (BillingException e) {
                    final BillingApi.BillingResponse response = e.getResult();
                    Log.d(GOOGLE_BILLING_SERVICE, "Failed getting purchases of type " + type + ". Response: " + response.responseCode + " " + response.message, e);
                    subscriber.onError(e);
                } catch(Throwable t) {
                    Log . d(GOOGLE_BILLING_SERVICE, "Failed getting purchases of type " + type, t);
                    subscriber . onError(t);
                }
            }

            @Override public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override public void onError(Throwable e) {
                subscriber.onError(e);
            }
        };
    }




    /**
     * Fetches all available products of a specific category.
     * @param account The account the products are fetched for
     * @param category The category of the products to fetch
     * @return Observable representing list of products available for purchase
     */
    @Override
    public Observable< List< Product > > fetchProducts( final Account account, final Product . Category category )
    {
        // Delegates to getProducts; the two methods return the same stream.
        return getProducts( account, category );
    }

    /**
     * Consumes a purchase.
     * @param purchase the purchase to consume
     * @return Observable containing the consumed purchase
     */
    @Override
    public Observable< Purchase > processPurchase(final Purchase purchase )
    {
        // replay(1) over the shared stream; Observable.using connects it when subscribed and
        // unsubscribes that connection when the returned stream ends or is unsubscribed.
        final ConnectableObservable< BillingServiceWrapper > connectable = serviceObservable . replay(1);

        return Observable . using(
            () -> connectable . connect(),
            t -> flatten(connectable, purchase),
            s -> s . unsubscribe()
        );
    }

    private Observable< Purchase > flatten( final ConnectableObservable< BillingServiceWrapper > connectable, final Purchase purchase )
    {
        // Only the first wrapper is used, so exactly one consume call is made per subscription.
        return connectable .first() . flatMap( model -> consume( model, purchase ) );
    }

    private Observable< Purchase > consume( final BillingServiceWrapper wrapper, final Purchase purchase )
    {
        final String token = purchase . getPurchaseToken();
        // A null or empty token throws inside the flatMap function, and RxJava delivers that as
        // onError.
        if ( token == null || token . equals( "" ) ) {
            Log . e( GOOGLE_BILLING_SERVICE, "Can't consume " + purchase + ". No token." );
            throw new BillingException( BillingApi . BillingResponse . MISSING_TOKEN, "Purchase is missing token : " + purchase );
        }
        Log . i( GOOGLE_BILLING_SERVICE, "Consuming purchase: " + purchase);
        // A RemoteException becomes an error stream; otherwise the same purchase object is emitted
        // as consumed.
        try {
            wrapper . consumePurchase( 3, context . getPackageName(), token );
        } catch ( RemoteException e ) {
            return Observable.error( e );
        }

        Log . d( GOOGLE_BILLING_SERVICE, "Successfully consumed :" + purchase );
        return Observable.just( purchase );

    }

    @Override
    public Observable< Bundle > purchaseProduct(WeakReference< Activity > activityRef, final String orderId, final Product product)
    {
        // There is no observeOn here, so onNext runs on whatever thread emits the wrapper.
        return serviceObservable . lift(s -> startBuyIntent(product, activityRef, s));
    }

    private Subscriber< BillingServiceWrapper > startBuyIntent( Product product, WeakReference activityRef, Subscriber subscriber )
    {
        return new Subscriber< BillingServiceWrapper >(subscriber)
        {
            @Override
            public void onNext(final BillingServiceWrapper wrapper)
            {
                try {
                    // Version 3 buy intent for the product's id and type code, with a null payload
                    // argument.
                    final Bundle response = wrapper.getBuyIntent(3, context.getPackageName(), product.getProductId(), product.getType() . code, null);
                    // The pending intent is started for result with request code 1001, so the
                    // outcome arrives at the activity's result callback; the emitted bundle is the
                    // getBuyIntent response, not the purchase result.
                    final PendingIntent pendingIntent = response.getParcelable("BUY_INTENT");
                    ((Activity)activityRef.get()).startIntentSenderForResult(pendingIntent.getIntentSender(), 1001, new Intent(), 0, 0, 0);
                    subscriber.onNext(response);
                    subscriber . onCompleted();
                } catch (Exception e) {
                    // Covers failures such as the weak reference having been cleared, which makes
                    // the cast activity null.
                    subscriber.onError(e);
                }
            }

            @Override public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override public void onError(Throwable e) {
                subscriber.onError(e);
            }
        };
    }

    @Override
    public Observable< Purchase > queryPurchases( final Account account )
    {
        // concat subscribes to the in-app branch only after the subscription branch completes, so
        // an error in the first branch ends the whole stream. Subscription purchases are verified
        // against membership products; in-app purchases are verified against credit products and
        // then consumed.
        return Observable.concat(
            queryPurchasesOfType(account, Product . Type . SUBSCRIPTION)
                . compose( s -> unbatchSubscriptionItems( s ) )
                . flatMap( p -> verifyMembership( account, p ) ),
            queryPurchasesOfType( account, Product . Type . INAPP )
                . compose( s -> unbatchInAppItems( s ) )
                . flatMap( p -> verifyCredits( account,  p ) )
                . flatMap( purchase -> processPurchase( purchase ) )
        );
    }

    private static Observable< Purchase > unbatchSubscriptionItems( final Observable< List< Purchase>> s )
    {
        // Flattens each emitted list into single purchases, keeping their order.
        return s . concatMap( list -> Observable . from( list ) );
    }

    private Observable< Purchase > verifyMembership( final Account account, final Purchase p )
    {
        // Fetches the membership product list again, including the store queries, for each
        // purchase.
        return getProducts( account, Product . Category . MEMBERSHIP )
            . flatMap( products -> matchMembership(p, account, products ) );
    }

    private Observable< Purchase > matchMembership( Purchase purchase, Account account,  List< Product > products )
    {
        for ( Product product: products ) {
            // The purchase's product id is compared with each product's getId() value.
            if ( purchase . getProductId() . equals( product . getId() ) ) {
                return purchaseHandler . verifyPurchase( account, purchase, product );
            }
        }
        // Thrown inside flatMap, so it becomes onError and ends the queryPurchases stream.
        throw new IllegalArgumentException("Unknown product id : " + purchase . getProductId());
    }

    private static Observable< Purchase > unbatchInAppItems( final Observable< List< Purchase >> s )
    {
        return s . concatMap( list -> Observable . from( list ) );
    }

    private Observable< Purchase > verifyCredits(Account account,  Purchase purchase )
    {
        // Same as verifyMembership, but matched against the CREDITS category.
        return getProducts( account, Product . Category . CREDITS )
            . flatMap( products -> matchCredits(purchase, account, products ) );
    }

    private Observable< Purchase > matchCredits( Purchase purchase, Account account, List< Product > products )
    {
        for ( Product product: products ) {
            if ( purchase . getProductId() . equals( product . getId() ) ) {
                return purchaseHandler.verifyPurchase( account, purchase, product );
            }
        }
        // With no matching credit product, the error ends the stream before that purchase is
        // consumed.
        throw new IllegalArgumentException("Unknown product id : " + purchase . getProductId());
    }

    // Dependency injections

    public void setPurchaseHandler
    (
        ApiService purchaseHandler
    )
    {
        // Handler that verifies matched purchases; it must be set before queryPurchases runs.
        this . purchaseHandler = purchaseHandler;
    }

    public void setGson( Gson gson )
    {
        // Parser for product details and purchase JSON.
        this . gson = gson;
    }

    public void setProductDao( ApiDao productDao )
    {
        // Backend source of product lists for getProducts.
        this . productDao = productDao;
    }


}

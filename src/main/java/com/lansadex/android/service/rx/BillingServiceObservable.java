/*
 * Exposes the in-app billing service as an Observable, where each subscription performs one bind
 * to the service. The bind uses an intent pinned to the package set on it.
 * BillingServiceConnection turns the connected binder into a BillingServiceWrapper and emits it
 * with onNext, and a disconnect completes the stream. Unsubscribing unbinds the same connection,
 * and any exception thrown while binding goes to onError.
 */
package com.lansadex.android.service.rx;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.android.vending.billing.IInAppBillingService;
import com.lansadex.android.service.BillingServiceWrapper;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.subscriptions.Subscriptions;

public class BillingServiceObservable<T extends BillingServiceWrapper> implements Observable.OnSubscribe<T> {
    private final Context context;

    protected BillingServiceObservable(Context context) {
        this.context = context;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        bindToService(subscriber);
    }

    public void bindToService(final Subscriber<? super T> subscriber) {

        // The raw Observer cast lets the connection, which is typed on BillingServiceWrapper, emit
        // into a Subscriber typed on T.
        final BillingServiceConnection connection = new BillingServiceConnection((Observer) subscriber);

        try {
            final Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
            intent.setPackage("com.android.vending");
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);

            // The unbind hook is added only after bindService returns, so if binding throws, the
            // catch below reports the error and no unbind is registered.
            subscriber.add(Subscriptions.create(() -> unbindFromService(connection)));

        } catch (Throwable t) {
            subscriber.onError(t);
        }
    }

    private void unbindFromService(BillingServiceConnection connection) {
        if (connection != null)
            context.unbindService(connection);
    }

    private class BillingServiceConnection implements ServiceConnection {
        private final Observer<BillingServiceWrapper> observer;

        private BillingServiceConnection(Observer<BillingServiceWrapper> observer) {
            this.observer = observer;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            final IInAppBillingService inAppBillingService = IInAppBillingService.Stub.asInterface(service);
            // The binder is wrapped at the moment of connection, so subscribers get a ready-to-use
            // wrapper rather than a raw IBinder.
            observer.onNext(new BillingServiceWrapper(inAppBillingService));
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Losing the service ends the stream normally with onCompleted rather than with an
            // error.
            observer.onCompleted();
        }
    }

    /**
     * Each call to create builds a new OnSubscribe instance, which then binds once for every
     * subscriber.
     */
    public static Observable<BillingServiceWrapper> create(Context context) {
        return Observable.create(new BillingServiceObservable<>(context));
    }
}

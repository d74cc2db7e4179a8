/*
 * Lets the Firebase instance-ID service build its own dependency component from the application's
 * component, inject its fields, and react to token refreshes. onCreate must run first, because it
 * builds the component through obtainComponent and injects the service, account and scheduler that
 * onTokenRefresh reads. On each refresh, when an account was injected, it is checked again through
 * the app service in the background, errors are logged and swallowed, and the new token is logged.
 */
package com.lansadex.android.gcm;

import android.accounts.Account;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.lansadex.android.MmApplication;
import com.lansadex.android.component.ActivityComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.DaggerMyInstanceIdListenerComponent;
import com.lansadex.android.component.MyInstanceIdListenerComponent;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.util.SimpleErrorHandler;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;

public class MyInstanceIDListenerDaemon extends FirebaseInstanceIdService implements ComponentProvider {

    @Inject
    protected AppServiceApi service;
    @Inject
    protected Account account;
    @Inject
    protected Scheduler scheduler;

    /**
     * Built on first use and then reused, so component() and onCreate share one instance.
     */
    private MyInstanceIdListenerComponent component;

    @Override
    public ActivityComponent component() {
        // Returns the same lazily built component, typed as the wider ActivityComponent that the
        // provider interface asks for.
        return obtainComponent();
    }

    public MyInstanceIdListenerComponent obtainComponent() {
        if (component == null) {
            component = DaggerMyInstanceIdListenerComponent.builder()
                    .appComponent(((MmApplication) getApplication()).getAppComponent())
                    .build();
        }
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        obtainComponent().inject(this);
    }

    /**
     * Called when the InstanceID token is updated.
     */
    @Override
    public void onTokenRefresh() {
        // With no account there is nothing to verify, so only the token logging below runs.
        if (account != null) {
            // Fire-and-forget: verifyUser runs on the injected scheduler, and the handler below
            // logs failures. onExceptionResumeNext then turns any Exception into an empty
            // completion, so subscribe(), which has no error callback, never receives it.
            this.service.verifyUser(this.account)
                    .subscribeOn(this.scheduler)
                    .doOnError(new SimpleErrorHandler("MyInstanceIDLS") {

                        @Override
                        public void call(Throwable throwable) {
                            // I/O failures are reported as a NetworkException naming Play services
                            // as the source; any other Throwable reaches the handler unchanged.
                            if (throwable instanceof IOException) {
                                super.call(new NetworkException("Google play service"));
                            } else {
                                super.call(throwable);
                            }
                        }
                    })
                    .onExceptionResumeNext(Observable.empty())
                    .subscribe();
        }

        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // The refreshed token is only logged here; this method does not send it anywhere.
        Log.d("MyInstanceIDLS", "Refreshed token: " + refreshedToken);
    }

}

/*
 * Shaped as an RxJava retryWhen handler, which resubscribes the source each time the returned
 * Observable emits; that is why every branch maps its trigger to a null item. An IOException while
 * offline waits until observeConnectivity emits true. An UnauthorizedException, which
 * ApiErrorMapper raises for 400 and 401, waits for the first non-null account. Other errors go
 * through exponential backoff, limited by retryCount.
 */
package com.lansadex.android.net;

import android.accounts.Account;
import android.content.Context;

import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.util.NetworkUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithBackoff<T> implements Func1<Observable<? extends Throwable>, Observable<T>> {

    private final long backoffBase;
    private Context context;
    private AppServiceApi accountService;
    /**
     * Volatile so that a reset from another thread is seen by the next retryFor. It is read only
     * to size the range of attempts.
     */
    private volatile long retryCount;
    private Observable<Account> accounts;

    public RetryWithBackoff(long backoffBase, Context context, AppServiceApi accountService, Observable<Account> accounts) {
        this.backoffBase = backoffBase;
        this.context = context;
        this.accountService = accountService;
        this.accounts = accounts;
    }

    private Observable retryFor(Observable<? extends Throwable> errors, Throwable error) {
        // An IOException while the network is reported available falls through to the backoff path
        // below.
        if (error instanceof IOException) {
            boolean isConnected = NetworkUtils.isNetworkAvailable(this.context);
            if (!isConnected) {
                return this.accountService.observeConnectivity()
                        .filter(RetryWithBackoff::asBoolean)
                        .map(RetryWithBackoff::mapBoolean);
            }
        }
        if (error instanceof UnauthorizedException) {
            // take(1) makes an arriving account trigger exactly one retry, even if more accounts
            // follow.
            return accounts.filter(RetryWithBackoff::hasAccount)
                    .map(RetryWithBackoff::mapAccount)
                    .take(1);
        }
        // Other errors are paired with attempts 1 to retryCount. This class only ever sets
        // retryCount to 0, and range(1, 0) is empty, so the error is passed on.
        return errors.zipWith(Observable.range(1, (int) retryCount), RetryWithBackoff::retryAttempt)
                .flatMap(retryAttempt -> {
                    return delayFor(retryAttempt);
                })
                .map(RetryWithBackoff::mapLong)
                .switchIfEmpty(Observable.error(error));
    }

    private static Boolean hasAccount(Account account) {
        return account != null;
    }

    private Observable<Long> delayFor(Integer retryAttempt) {
        // Waits backoffBase raised to the attempt number, in milliseconds; with backoffBase 2,
        // attempt 3 waits 8 ms.
        return Observable.timer((long) Math.pow(this.backoffBase, retryAttempt), TimeUnit.MILLISECONDS);
    }

    public Observable<T> handleRetry(Observable<? extends Throwable> errors) {
        // switchMap drops a wait that is still pending when a newer error arrives, so only the
        // latest error decides the next retry.
        return errors.switchMap(error -> retryFor(errors, error));
    }

    @Override
    public Observable<T> call(Observable<? extends Throwable> errors) {
        return handleRetry(errors);
    }

    public void resetRetryCount() {
        this.retryCount = 0;
    }

    private static Integer retryAttempt(Throwable throwable, Integer integer) {
        return integer;
    }

    private static Boolean asBoolean(Boolean aBoolean) {
        return aBoolean;
    }

    private static Object mapLong(Long aLong) {
        return null;
    }

    private static Object mapBoolean(Boolean aBoolean) {
        return null;
    }

    private static Object mapAccount(Account aLong) {
        return null;
    }
}

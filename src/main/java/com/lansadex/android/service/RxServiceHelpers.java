package com.lansadex.android.service;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.util.AccountStore;

import java.util.NoSuchElementException;

import rx.Observable;
import rx.functions.Func1;

/**
 * Stream steps shared by the services and their callers.
 */
public interface RxServiceHelpers {

    /**
     * Passes a present value on; an absent one means no signed-in user and ends the stream with
     * UnauthorizedException carrying the message.
     */
    class LoggedInFilter<T> implements Func1<com.google.common.base.Optional<T>, Observable<com.google.common.base.Optional<T>>> {
        private final String message;

        public LoggedInFilter(String message) {
            this.message = message;
        }

        @Override
        public Observable<com.google.common.base.Optional<T>> call(com.google.common.base.Optional<T> optional) {
            return optional.isPresent() ? Observable.just(optional)
                    : Observable.<com.google.common.base.Optional<T>>error(new UnauthorizedException(message));
        }
    }

    /**
     * Passes a present value on; an absent one ends the stream with NoSuchElementException.
     */
    class PresentFilter<T> implements Func1<com.google.common.base.Optional<T>, Observable<com.google.common.base.Optional<T>>> {
        private final String message;

        public PresentFilter(String message) {
            this.message = message;
        }

        @Override
        public Observable<com.google.common.base.Optional<T>> call(com.google.common.base.Optional<T> optional) {
            return optional.isPresent() ? Observable.just(optional)
                    : Observable.<com.google.common.base.Optional<T>>error(new NoSuchElementException(message));
        }
    }

    /**
     * On UnauthorizedException an account still on the device is signed out (removed from it) and
     * the launcher is started again; with no account, or one already removed by an earlier answer,
     * there is no one to sign out and nothing is started. Either way the stream completes empty.
     * Every other error is passed on.
     */
    class UnauthorizedHandler<T> implements Func1<Throwable, Observable<T>> {
        private final Account account;
        private final String message;
        private final Context context;

        public UnauthorizedHandler(Account account, Context context) {
            this(account, "Unauthorized", context);
        }

        public UnauthorizedHandler(Account account, String message, Context context) {
            this.account = account;
            this.message = message;
            this.context = context;
        }

        @Override
        public Observable<T> call(Throwable throwable) {
            if (!(throwable instanceof UnauthorizedException)) {
                return Observable.error(throwable);
            }
            Log.w("UnauthorizedHandler", message + ": " + throwable.getMessage());
            if (context != null && account != null && new AccountStore(context).hasAccount(account)) {
                new AccountStore(context).removeAccount(account);
                final Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launcher != null) {
                    context.startActivity(launcher.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            }
            return Observable.empty();
        }
    }
}

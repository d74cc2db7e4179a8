/*
 * An RxJava Action1 error callback that saves a HockeyApp crash report for any throwable that
 * ExceptionMatchers.matches does not pair with one of a fixed list of expected failure types. The
 * list covers network and I/O failures, SSL errors, timeouts, cancelled or unauthorized
 * operations, API and Facebook authorization errors, security exceptions and missing location.
 * Throwables that match any entry are dropped without a report.
 */
package com.lansadex.android.util;

import android.accounts.OperationCanceledException;
import android.util.Log;

import com.facebook.FacebookAuthorizationException;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.LocationUnavailableException;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.exception.UnauthorizedException;

import java.io.IOException;
import java.io.InterruptedIOException;

import net.hockeyapp.android.ExceptionHandler;

import rx.functions.Action1;

public class SimpleErrorHandler implements Action1<Throwable> {

    private final String mTag;

    public SimpleErrorHandler() {
        // The default tag is the class's own name.
        this("SimpleErrorHandler");
    }

    public SimpleErrorHandler(String tag) {
        mTag = tag;
    }

    @Override
    public void call(Throwable throwable) {
        // The negated OR saves a report only when no entry matches; adding a class to this list
        // stops that failure from being reported, and removing one starts reporting it.
        if (!(ExceptionMatchers.matches(throwable, NetworkException.class)
                || ExceptionMatchers.matches(throwable, IOException.class)
                || ExceptionMatchers.matches(throwable, OperationCanceledException.class)
                || ExceptionMatchers.matches(throwable, java.net.ConnectException.class)
                || ExceptionMatchers.matches(throwable, java.io.EOFException.class)
                || ExceptionMatchers.matches(throwable, javax.net.ssl.SSLException.class)
                || ExceptionMatchers.matches(throwable, java.net.NoRouteToHostException.class)
                || ExceptionMatchers.matches(throwable, javax.net.ssl.SSLHandshakeException.class)
                || ExceptionMatchers.matches(throwable, javax.net.ssl.SSLPeerUnverifiedException.class)
                || ExceptionMatchers.matches(throwable, java.net.SocketTimeoutException.class)
                || ExceptionMatchers.matches(throwable, java.net.UnknownHostException.class)
                || ExceptionMatchers.matches(throwable, InterruptedIOException.class)
                || ExceptionMatchers.matches(throwable, UnauthorizedException.class)
                || ExceptionMatchers.matches(throwable, ApiError.class)
                || ExceptionMatchers.matches(throwable, FacebookAuthorizationException.class)
                || ExceptionMatchers.matches(throwable, com.google.android.gms.common.e_2.class)
                || ExceptionMatchers.matches(throwable, java.util.concurrent.TimeoutException.class)
                || ExceptionMatchers.matches(throwable, SecurityException.class)
                || ExceptionMatchers.matches(throwable, LocationUnavailableException.class))) {
            // No listener is passed, so unlike CrashReportConfig.reportCrash the report gets no
            // listener-supplied user ID or description.
            ExceptionHandler.saveException(throwable, null, null);
        }
    }

    /**
     * Logs at error level under the tag that is passed in.
     */
    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}

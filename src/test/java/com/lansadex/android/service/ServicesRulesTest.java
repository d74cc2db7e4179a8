/*
 * Checks, under Robolectric with a plain Application, how the service stream helpers treat
 * failures. Each test builds an Observable that errors, attaches UnauthorizedHandler,
 * LoggedInFilter or RetryWithBackoff, and then inspects a TestSubscriber together with side
 * effects on AccountManager and on the activities the app started. The first test also depends on
 * the order of its assertions, because reading the next started activity takes it off the queue.
 */
package com.lansadex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;

import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.net.RetryWithBackoff;
import com.lansadex.android.ui.LauncherActivity;
import com.lansadex.android.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.observers.TestSubscriber;

import java.util.concurrent.TimeUnit;

/**
 * The rules the services' jobs rest on: what a lost sign-in does, and what no account does
 * (UnauthorizedHandler, LoggedInFilter).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServicesRulesTest {

    @Test
    public void unauthorizedSignsOutAndRestartsTheLauncherOnce() {
        final Application app = RuntimeEnvironment.getApplication();
        final Account account = new Account("ann@example.com", AccountStore.ACCOUNT_TYPE);
        // The account must exist first, so that its removal shows as the count by type dropping
        // from one to zero at the check below.
        AccountManager.get(app).addAccountExplicitly(account, "refresh", null);
        final TestSubscriber<Object> subscriber = new TestSubscriber<>();

        // The handler turns the UnauthorizedException into a normal end of stream, which is why
        // the subscriber sees completion and no error.
        Observable.error(new UnauthorizedException())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, app))
                .subscribe(subscriber);

        subscriber.assertNoErrors();
        subscriber.assertCompleted();
        assertEquals(0, AccountManager.get(app).getAccountsByType(AccountStore.ACCOUNT_TYPE).length);
        // getNextStartedActivity takes the intent off Robolectric's queue, so the null check
        // afterwards sees only activities started by the second handler.
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // the account's other requests fail too: the launcher is not started again
        Observable.error(new UnauthorizedException())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, app))
                .subscribe(new TestSubscriber<>());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void otherErrorsAndAbsentUsersAreNotSignOuts() {
        // A 500 ApiError is not an UnauthorizedException, so the handler passes this same instance
        // through, even with a null account.
        final ApiError error = new ApiError("server down", 500);
        final TestSubscriber<Object> passed = new TestSubscriber<>();
        Observable.error(error)
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(null, RuntimeEnvironment.getApplication()))
                .subscribe(passed);
        passed.assertError(error);

        // with no account there is no one to sign out: the stream ends empty and nothing is started
        final TestSubscriber<Object> absent = new TestSubscriber<>();
        // An absent Optional sent through LoggedInFilter and then through the handler with a null
        // account gives a stream with no values, no error and a completion.
        Observable.just(com.google.common.base.Optional.<String>absent())
                .flatMap(new RxServiceHelpers.LoggedInFilter<String>("Unauthorized"))
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(null, RuntimeEnvironment.getApplication()))
                .subscribe(absent);
        absent.assertNoValues();
        absent.assertNoErrors();
        absent.assertCompleted();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aLoadThatFailsUnderTheRetryPolicyEndsInItsError() {
        // the nearby, chats and rate game lists load under this policy; their error handlers show the failure
        final NetworkException error = new NetworkException("connection reset");
        final TestSubscriber<Object> load = new TestSubscriber<>();
        // The error assertion follows subscribe directly with no waiting, so under this policy the
        // error has to reach the subscriber before subscribe returns.
        Observable.error(error)
                .retryWhen(new RetryWithBackoff<>(TimeUnit.MINUTES.toMillis(1), RuntimeEnvironment.getApplication(),
                        null, Observable.just(new Account("ann@example.com", AccountStore.ACCOUNT_TYPE))))
                .subscribe(load);
        load.assertError(error);
    }
}

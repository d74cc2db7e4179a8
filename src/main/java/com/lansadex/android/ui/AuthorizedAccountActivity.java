/*
 * Base activity for screens that need a signed-in account. When the injected provider yields no
 * account, onCreate opens the "sign_out" route. Otherwise it sets up device verification, crash
 * reporting, periodic sync, the account service and request headers, then calls
 * onCreateAuthorized. Every screen opened through openForResult gets the account in its bundle via
 * authorizeBundle. onStart loads the user into mGetUserSubs, onResume and onPause post
 * SessionAccountEvent objects to the bus, and onDestroy ends the user and verification requests.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.f2prateek.rx.preferences.Preference;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.SessionAccountEvent;
import com.lansadex.android.component.AppModule;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.PlayServicesChecker;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.Session;
import com.lansadex.android.model.User;
import com.lansadex.android.net.RequestHeadersInterceptor;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.SyncAdapter;
import com.lansadex.android.service.UserService;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public abstract class AuthorizedAccountActivity extends BaseActivity {

    public static final String TAG = "AuthAccountActivity";
    @Inject                   protected CrashReportConfig mCrashListener;
    @Inject                   protected AppServiceApi mAppService;
    @Inject               @Named("i18n") protected Interceptor mReq;
    @Inject                   protected UserService mUserService;
    /**
     * When true, onCreate skips verification, crash reporting, periodic sync, the service start
     * and header setup, but still calls onCreateAuthorized.
     */
    @Inject                   protected boolean mTest;
    @Inject               @Named("NEARBY_OPEN_COUNTDOWN") protected Preference<Integer>
            nearByOpenCountdown;
    @Inject               @Named("NEARBY_AD_ID") protected String                nearbyAdId;
    @Inject               @Named("NEWS_OPEN_COUNTDOWN")
    protected  Preference<Integer> newsOpenCountdown;
    /**
     * Holds the verifyUser subscription added by initGCM; once onDestroy unsubscribes it, anything
     * added later is unsubscribed at once, as CompositeSubscription does after unsubscribe.
     */
    private CompositeSubscription subscriptions = new
            CompositeSubscription();
    @Inject protected AppModule.RateUsCallback mManagerContainerAvailableListener;
    @Inject @Named("NEARBY_MIN_OPEN_COUNT") protected Integer nearbyAdMinOpenCount;
    @Inject @Named("NEWS_MIN_OPEN_COUNT") protected Integer newsAdMinOpenCount;
    @Inject               @Named("NEWS_AD_ID")protected String newsAdId;
    @Inject               @Named("HIDE_NEWS_NEARBY_GENDER") protected User.Gender hideNewsNearbyGender;
    /**
     * Read through get() at each use rather than cached, so every method sees what the provider
     * returns at that moment; null means no signed-in account.
     */
    @Inject               protected Provider<Account> mAccount;
    @Inject               protected EventBus mBus;
    @Inject               protected Scheduler mBackgroundScheduler;
    /**
     * Null until getActivityUtils first runs, so go through that method rather than reading the
     * field.
     */
    private PlayServicesChecker mActivityUtils;
    /**
     * Written on the main thread by the onStart callback only when the lookup returns a value; an
     * absent result leaves the last user in place.
     */
    private User user;
    /**
     * Created in onCreate; each set() in onStart unsubscribes the previous user request, so only
     * the newest lookup can deliver.
     */
    private SerialSubscription mGetUserSubs;

    /**
     * Screen identifiers as plain ints kept only in source; NONE is -1 and the others run from 1
     * to 7.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NavigationItem {
        int NONE = -1;
        int NEWS_FEED = 1;
        int FIND_NEARBY = 2;
        int PLAY = 3;
        int ME_CHATS = 4;
        int ME_FOLLOWERS = 5;
        int ME_VISITORS = 6;
        int PLAY_LIKE_YOU = 7;
    }

    /**
     * A plain cast: throws ClassCastException when the activity is not a subclass of this class,
     * and gives null for a null activity.
     */
    public static AuthorizedAccountActivity fromContext(Activity context) {
        return (AuthorizedAccountActivity) context;
    }

    /**
     * A fragment that is not attached returns null from getActivity, so this then returns null.
     */
    public static AuthorizedAccountActivity fromContext(Fragment context) {
        return fromContext(context.getActivity());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must exist before onStart sets the user request on it and before onDestroy unsubscribes
        // it.
        mGetUserSubs = new SerialSubscription();

        // A null state means first creation; after recreation the fragment manager restores the
        // tagged fragment, so adding it again would create a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(InAppNotificationsFragment.newInstance(), "InAppNotificationsFragment").commit();
        }

        // Without an account onCreateAuthorized is never called, so subclass setup has not run on
        // that path.
        if (mAccount.get() != null) {
            if (!mTest) {
                initGCM();
                mCrashListener.setAccount(mAccount.get());
                checkForCrashes();
                // The third argument is seven days in seconds, 604800.
                SyncAdapter.addPeriodicSync(mAccount.get(), 1, TimeUnit.DAYS.toSeconds(7), Bundle
                        .EMPTY);

                // The flag lives on app() beyond this activity, so while it reads true, later
                // authorized activities do not start the account service again.
                if (!app().isServiceStarted()) {
                    getServiceHelper().startForAccount(mAccount.get());
                    app().setServiceStarted(true);
                }
                ((RequestHeadersInterceptor) mReq).setAccount(mAccount.get());
            }
            onCreateAuthorized(savedInstanceState);
        }
        else {
            getRouter().open("sign_out");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onStart() {
        super.onStart();
        final AuthorizedAccountActivity activity = this;
        // Runs on every start. The lookup runs on the io scheduler, passes through LoggedInFilter
        // and delivers on the main thread. Errors go to UnauthorizedHandler, because the
        // subscriber has no error action.
        mGetUserSubs.set(mUserService.getUser2(getAccount()).flatMap(new RxServiceHelpers
                .LoggedInFilter("Unauthorized"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(getAccount(),
                        "Unauthorized", this))
                .subscribe(
                        new Action1<Optional<User>>() {
                            @Override
                            public void call(Optional<User> optionalOK) {
                                if (optionalOK.isPresent()) {
                                    activity.user = optionalOK.get();
                                    boolean isMainScreen = activity
                                            instanceof MainActivity;
                                }
                                // Runs on every delivery, so the RateUsCallback receives null when
                                // the Optional is absent.
                                activity.mManagerContainerAvailableListener.setUser(optionalOK.orNull());
                            }
                        }));

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onResume and onPause build the same event with source OR, so only the timestamp tells
        // them apart.
        Session session = new Session();
        session.setSource(Session.Source.OR);
        session.setTimeStamp(new Date());
        SessionAccountEvent event = new SessionAccountEvent(session, getAccount());
        mBus.post(event);

        // Repeats on each resume; the first call also creates the checker.
        getActivityUtils().checkPlayServices();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Session session = new Session();
        session.setSource(Session.Source.OR);
        session.setTimeStamp(new Date());
        SessionAccountEvent event = new SessionAccountEvent(session, getAccount());
        mBus.post(event);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the user request and the verifyUser request, which is held in subscriptions.
        mGetUserSubs.unsubscribe();
        subscriptions.unsubscribe();
    }

    protected boolean isAuthorized() {
        // Tests the account the provider yields, so this is false when no account exists.
        return mAccount != null && mAccount.get() != null;
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Adds the authorized actions; the return value still comes from the superclass.
        getMenuInflater().inflate(R.menu.authorized_actions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            // Goes through this class's openForResult, so the settings screen gets the account in
            // a fresh Bundle, with request code 0.
            openForResult("me/settings", new Bundle(), 0);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The account is written into the saved state each time the activity saves it.
        new ArgsBundle(outState).setAccount(mAccount.get());
    }

    /**
     * Returns null when no account exists.
     */
    public Account getAccount() {
        return mAccount.get();
    }

    /**
     * With no account the caller's bundle is returned as it came, including null. Otherwise the
     * account is set on the bundle that com.google.common.base.MoreObjects.firstNonNull returns.
     */
    private Bundle authorizeBundle(final Bundle bundle) {
        if(mAccount.get() != null)
            return new ArgsBundle(com.google.common.base.MoreObjects.firstNonNull(bundle, new Bundle())).setAccount(mAccount.get())
                    .getBundle();
        else return bundle;
    }

    /**
     * Reached from onCreate only when an account exists and mTest is false.
     */
    protected void initGCM() {
        // Check device for Play Services APK. If check succeeds, proceed with
        //  GCM registration.
        if (getActivityUtils().checkPlayServices()) {
            // subscriptions is unsubscribed in onDestroy, so the request is not cancelled when
            // the screen only stops.
            subscriptions.add(mAppService.verifyUser(getAccount())
                    .subscribeOn(mBackgroundScheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(getAccount(),
                            this))
                    .subscribe(new EmptyCallback(), new SimpleErrorHandler() {
                        @Override
                        public void call(final Throwable e) {
                            // An IOException reaches the base handler as a NetworkException with
                            // the "Google play service" message; any other error reaches it
                            // unchanged.
                            if (e instanceof IOException) {
                                super.call(new NetworkException("Google play service"));
                            }
                            else {
                                super.call(e);
                            }
                        }
                    }));
        }
    }

    @Override
    public void openForResult(String screen, Bundle bundle, int requestCode) {
        // Both overloads attach the account before delegating, so any screen opened for a result
        // from here receives it.
        super.openForResult(screen, authorizeBundle(bundle), requestCode);
    }

    @Override
    public void openForResult(String screen, Bundle bundle, Fragment fragment, int requestCode) {
        super.openForResult(screen, authorizeBundle(bundle), fragment, requestCode);
    }

    /**
     * Builds one checker per activity instance, shared by onResume and initGCM.
     */
    protected PlayServicesChecker getActivityUtils() {
        if (mActivityUtils == null) {
            mActivityUtils = new PlayServicesChecker(this);
        }
        return mActivityUtils;
    }

    @Deprecated
    protected abstract void onCreateAuthorized(final Bundle savedInstanceState);

    /**
     * Empty here, as is setCheckedMenu; subclasses override them when they need them.
     */
    public void onItemSelected(String title, int pos) {

    }

    public void setCheckedMenu(int pos){

    }

    private void checkForCrashes() {
        // Uses the application context, the hockeyapp_id string resource and mCrashListener, which
        // onCreate has just given the account.
        net.hockeyapp.android.CrashManager.register(getApplicationContext(), getString(R
                .string.hockeyapp_id), mCrashListener);

    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Success action that discards its value, so initGCM acts only on errors.
     */
    public static class EmptyCallback<T> implements Action1<T> {
        @Override
        public void call(final T t) { }
    }
}

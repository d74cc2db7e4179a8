/*
 * Shared base for the app's activities: it sets up a toolbar found in each subclass layout and
 * moves between screens by URL strings. Each lifecycle callback forwards to a
 * RoutableActivityHelper built in onCreate() with the default URL. That helper holds the current
 * URL and the router that open() and openForResult() use. navigateUrl() tries a global router
 * first; when that throws, it resolves the URL as an AppLink off the main thread, tries each
 * target on the router, then hands the link to AppLinkNavigation. Dialogs shown over the activity
 * report button taps back through onClick(), and the injected fields must be set before onCreate()
 * runs, since it reads them at once.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.AppLink;
import bolts.AppLinkNavigation;

import com.f2prateek.rx.preferences.Preference;
import com.appsflyer.i;
import com.d.a.a_2;
import com.lansadex.R;
import com.lansadex.android.AppConfig;
import com.lansadex.android.FormListener;
import com.lansadex.android.LansadexBroadcastReceiver;
import com.lansadex.android.MmApplication;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.StateEvent;
import com.lansadex.android.bus.TextEvent;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.ui.util.RoutableActivityHelper;
import com.lansadex.android.util.AppContextWrapper;
import com.lansadex.android.util.SunsetGradient;
import com.lansadex.android.util.ViewUtils;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Base Activity that contains methods to manage the action bar.
 * The base Activity manages navigation using a URL method.
 **/
public abstract class BaseActivity extends AppCompatActivity implements FormListener, BaseDialogFragment.SimpleDialogListener {

    public static final String TAG = "BaseActivity";

    @Inject
    protected EventBus mBus;
    @Inject
    protected Provider<Account> mAccount;
    @Inject
    protected ApiService mApiService;
    @Inject
    protected AppServiceApi mAppService;
    /**
     * Read in the first onCreate() that finds it true, which writes false and posts a StateEvent,
     * so later activities skip that step.
     */
    @Inject
    @Named("firstLaunch")
    protected Preference<Boolean> mFirstLaunch;

    private Toolbar mToolbar;
    private TextView toolBarTitle;
    private ImageView newsIcon;
    private RoutableActivityHelper mRoutableHelper;
    /**
     * Holds the pending AppLink resolution; setting a new value unsubscribes the previous one, so
     * only the latest navigateUrl() fallback can still call back.
     */
    private SerialSubscription mAppLinkResolverSubs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored value may be null, which counts like false and posts no StateEvent.
        Boolean firstLaunch = mFirstLaunch.get();
        if (firstLaunch != null && firstLaunch) {
            mFirstLaunch.set(false);
            mBus.post(new StateEvent());
        }
        mAppLinkResolverSubs = new SerialSubscription();
        // The call below runs only while the application reports it is not in the foreground, and
        // the flag is set right after, so activities created while it stays set skip it.
        if(!app().isInForeground() ){
            i.c().a(this.getApplication());
            app().setInForeground(true);
        }
        // The helper must exist before onStart, onNewIntent, onRestart and onSaveInstanceState,
        // which all forward to it; getDefaultIntentUrl() gives it "me" unless a subclass overrides
        // it.
        mRoutableHelper = new RoutableActivityHelper(this, getDefaultIntentUrl());
        mRoutableHelper.onCreate(savedInstanceState);

        AppContextWrapper wrapper = new AppContextWrapper(getApplicationContext());
        // Until the install is marked synced, each onCreate schedules a one-shot broadcast with
        // the INSTALL_REFERRER action to LansadexBroadcastReceiver. It fires 1 * 60 * 1000 = 60000 ms
        // later on the elapsed-since-boot clock and wakes the device. The Intent, request code 0
        // and flags 0 are the same each time, so the same PendingIntent comes back, and set()
        // replaces the earlier alarm instead of adding another.
        if (!wrapper.isInstallSynced()) {
            AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(getApplicationContext().ALARM_SERVICE);
            Intent intent = new Intent(getApplicationContext(), LansadexBroadcastReceiver.class);
            intent.setAction("com.android.vending.INSTALL_REFERRER");
            PendingIntent alarmIntent = PendingIntent.getBroadcast(getApplicationContext(), 0, intent, 0);
            alarmManager.set(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + 1 * 60 * 1000,
                    alarmIntent);
        }
    }

    /**
     * Runs after each setContentView(), so the three views are looked up again and any may be null
     * when a layout lacks them. A found toolbar becomes the support action bar with its divider
     * shown, and whatever action bar results then shows the activity title with no subtitle.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        mToolbar = findViewById(R.id.actions_toolbar);
        toolBarTitle = findViewById(R.id.toolbar_title);
        newsIcon = findViewById(R.id.news_icon);
        if (mToolbar != null) {
            mToolbar.setSubtitle(null);
            setToolbarDividerVisible(true);
            setSupportActionBar(mToolbar);
        }
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setSubtitle(null);
            ab.setDisplayShowTitleEnabled(true);
            ab.setTitle(getTitle());
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    /**
     * Needs a toolbar_title view and a toolbar in the layout, as neither is null-checked. A
     * titleId of 0 hides the custom title, and any other id shows that string. The toolbar's own
     * title is cleared either way so only the custom view carries text, then the toolbar is
     * redrawn and laid out again.
     */
    public void setTextToolbar(int titleId) {
        toolBarTitle.setVisibility(titleId != 0 ? View.VISIBLE : View.GONE);
        if (titleId != 0) {
            toolBarTitle.setText(titleId);
        }
        Toolbar toolbar = getToolbar();
        toolbar.setTitle(null);
        toolbar.invalidate();
        toolbar.requestLayout();
    }

    /**
     * Colours the toolbar's built-in title, while setNavigationColor() colours the separate custom
     * title view.
     */
    public void setNavigationTitleColor(int color) {
        getToolbar().setTitleTextColor(color);
    }

    public void setNavigationColor(int color) {
        toolBarTitle.setTextColor(color);
    }

    /**
     * Does nothing when the layout has no toolbar_separator; otherwise a new SunsetGradient
     * background is set on each call before the visibility.
     */
    public void setToolbarDividerVisible(boolean visible) {
        View divider = findViewById(R.id.toolbar_separator);
        if (divider != null) {
            ViewUtils.setBackground(divider, new SunsetGradient());
            divider.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Needs a news_icon view in the layout. Showing it also sets a click that opens "me/news_feed"
     * through open(), which does nothing when that URL is already current; hiding leaves the
     * listener on the gone view.
     */
    public void setNewsVisible(boolean visible) {
        if (visible) {
            newsIcon.setVisibility(View.VISIBLE);
            newsIcon.setOnClickListener((view) -> {
                open("me/news_feed");
            });
        } else {
            newsIcon.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mRoutableHelper.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mRoutableHelper.onRestart();
    }

    /**
     * Handles the MENU button on LG devices by opening the options menu on key up.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the down event keeps the default MENU handling from running, so only onKeyUp()
        // opens the menu.
        if (keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase(Build.BRAND)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && "LGE".equalsIgnoreCase(Build.BRAND)) {
            openOptionsMenu();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers after super.onStart(), and onStop() unregisters before super.onStop(), so the
        // registration spans only the started period.
        getServiceHelper().register(this);
        mRoutableHelper.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels any AppLink resolution still in flight, so its callbacks, which navigate or show
        // dialogs, cannot run while the activity is paused.
        mAppLinkResolverSubs.set(Subscriptions.unsubscribed());
    }

    @Override
    protected void onStop() {
        mRoutableHelper.onStop();
        getServiceHelper().unregister(this);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The helper writes its state into outState before super saves the rest.
        mRoutableHelper.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    public MmApplication app() {
        // The cast fails unless the application object is an MmApplication.
        return (MmApplication)this.getApplication();
    }

    public AppConfig getServiceHelper(){
        return app().getDependencies();
    }

    public a_2 getRouter() {
        return mRoutableHelper.getRouter();
    }

    public String getIntentUrl() {
        return mRoutableHelper.getIntentUrl();
    }

    public com.google.common.base.Optional<String> getCurrentUrl() {
        return mRoutableHelper.getCurrentUrl();
    }

    public void setCurrentUrl(String url) {
        // Stores and announces only a non-null URL that differs from the current one, so repeating
        // the same URL posts no TextEvent. When isPresent() is false, url is compared with Boolean TRUE,
        // which a String never equals, so the URL is always taken.
        if (url != null && (mRoutableHelper != null && !url.equals(mRoutableHelper.getCurrentUrl().isPresent() ? mRoutableHelper.getCurrentUrl().get() : true))) {
            mRoutableHelper.setCurrentUrl(url);
            mBus.post(new TextEvent(url));
        }
    }

    public boolean isCurrentUrl(String url) {
        return mRoutableHelper.isCurrentUrl(url);
    }

    /**
     * Navigates to a URL registered in the Router.
     */
    public void navigateUrl(String url, Bundle args) {
        navigateUrl(url, args, 0);
    }

    /**
     * Tries the router returned by a_2.a() first; only when it throws a_2.c_2 does the
     * asynchronous AppLink lookup start, working on an io thread and delivering its result on the
     * main thread.
     */
    public void navigateUrl(String url, Bundle args, int flags) {
        try {
            a_2.a().a(url, args, flags);
            onNavigationSucceed(url);
        } catch (a_2.c_2 rex) {
            BaseActivity activityRef = this;
            // attempts to resolve an AppLink url
            mAppLinkResolverSubs.set(mAppService.resolveAppLink(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((appLink) -> {
                        // Targets are tried in order, and the first one the router accepts wins
                        // and ends the callback, while rejected ones are skipped. The first match
                        // of a_2.a().b(), which replaceFirst() reads as a regular expression, is
                        // cut from the target URL, and "routable_url" is dropped from args before
                        // the retry.
                        for (final AppLink.Target target : appLink.getTargets()) {
                            try {
                                final String routeUrl = target.getUrl().toString()
                                        .replaceFirst(a_2.a().b(), "");
                                if (args != null) {
                                    args.remove("routable_url");
                                }
                                a_2.a().a(routeUrl, args, flags);
                                activityRef.onNavigationSucceed(routeUrl);
                                return;
                            } catch (a_2.c_2 rex2) {
                                // Do nothing
                            }
                        }
                        // When no target routes, the link itself goes to AppLinkNavigation:
                        // success reports the original url, and failure shows the error dialog, as
                        // does any error from the lookup.
                        if (AppLinkNavigation.navigate(activityRef, appLink).isSucceeded()) {
                            activityRef.onNavigationSucceed(url);
                        } else {
                            activityRef.onNavigationError(url);
                        }
                    }, (error) -> {
                        activityRef.onNavigationError(url);
                    }));
        }
    }

    /**
     * Hook for subclasses; empty by default.
     */
    protected void onNavigationSucceed(String url) {}

    /**
     * Shows a cancelable error dialog naming the URL, with a single neutral OK button.
     */
    protected void onNavigationError(String url) {
        new LansadexDialogFragment.LansadexDialogBuilder(this)
                .cancelable()
                .withTitle(R.string.error_title)
                .withMessage(getString(R.string.error_failed_navigate_to_url, url))
                .withIcon(R.drawable.error)
                .withNeutralButton(R.string.ok)
                .show();
    }

    /**
     * Every open() overload ends in the four-argument form, filling in a new Bundle, force false
     * and flags 0 where not given; for example open("me") becomes open("me", new Bundle(), false,
     * 0).
     */
    public final void open(String url) {
        open(url, false);
    }

    public final void open(final String url, final Bundle args) {
        open(url, args, false);
    }

    public void open(final String url, final Bundle args, final int flags) {
        open(url, args, false, flags);
    }

    /**
     * Navigates to the specified url and performs necessary actions as
     * determined by the Router.
     *
     * @param url   Url to navigate to
     * @param force If true, will navigate even if we're currently at the requested
     *              url.
     */
    public final void open(final String url, final Boolean force) {
        open(url, new Bundle(), force);
    }

    /**
     * Navigates to the specified url with a bundle and performs necessary actions as
     * determined by the Router.
     *
     * @param url   Url to navigate to
     * @param force If true, will navigate even if we're currently at the requested
     *              url.
     */
    public void open(final String url, final Bundle args, final Boolean force) {
        open(url, args, force, 0);
    }

    public void open(final String url, final Bundle args, final Boolean force, final int flags) {
        // Skips navigation when the URL is already current unless force is true; force is unboxed
        // only in that case, and must not be null then.
        if (!isCurrentUrl(url) || force) {
            Log.d(TAG, String.format("open: %s", url));
            getRouter().a(url, args, this, flags);
        }
    }

    /**
     * Unlike open(), the forResult forms do not check the current URL, so they navigate even when
     * it is already current.
     */
    public void openForResult(final String url, final Bundle args, final int requestCode) {
        getRouter().a(url, args, this, requestCode, 0);
    }

    public void openForResult(final String url, final Fragment fragment, final int requestCode) {
        openForResult(url, new Bundle(), fragment, requestCode);
    }

    public void openForResult(final String url, final Bundle args, final Fragment fragment, final int requestCode) {
        getRouter().a(url, args, fragment, requestCode);
    }

    @Override
    public void onServiceCallback(int requestCode, Intent request, int result, Bundle params) {
    }

    @Override
    public void onClick(DialogFragment dialog, int which, int requestId) {
        // A dialog whose target fragment is a listener gets the tap passed on unchanged; any other
        // dialog is dismissed, and the activity takes no other action on the button.
        Fragment f = dialog.getTargetFragment();
        if (f instanceof BaseDialogFragment.SimpleDialogListener) {
            ((BaseDialogFragment.SimpleDialogListener)f).onClick(dialog, which, requestId);
        } else {
            dialog.dismiss();
        }
    }

    /**
     * Starting URL handed to the routing helper in onCreate(); subclasses override it to change
     * that URL.
     */
    public String getDefaultIntentUrl() {
        return "me";
    }

}

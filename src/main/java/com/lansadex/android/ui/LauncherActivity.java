/*
 * Launch screen that shows a looping animation, posts a notification-open event and a launcher
 * session event, then resolves a deep link through the app service and finishes. When a running
 * instance gets a new intent carrying infoType and userId, postponeFinish keeps the deep-link
 * result from finishing it, and onResume calls unlinkSocialChannel; its completion finishes the
 * activity and its failure shows a dialog. postponeFinish is shared by the deep-link callback,
 * onResume and that completion.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import bolts.AppLinks;

import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.NotificationActionEvent;
import com.lansadex.android.bus.SessionAccountEvent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.LauncherActivityComponent;
import com.lansadex.android.daemon.DaemonScope;
import com.lansadex.android.model.Session;
import com.lansadex.android.model.SocialChannel;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public final class LauncherActivity extends BaseActivity implements ComponentProvider<LauncherActivityComponent> {
    public static final String TAG = "LauncherActivity";
    /**
     * Request id that marks the unlink failure dialog so onClick can recognise its button.
     */
    public static final int SOCIAL_CHANNEL_REQUEST_ID = 2;
    public static final String PARAM_ID = "id";
    @Inject protected EventBus mBus;
    @Inject protected Provider<Account> account;
    @Inject protected ApiService apiService;
    private String userId;
    private String infoType;
    private SerialSubscription mAppLinkResolverSubs;
    private SerialSubscription channelAccessRequest;
    private LauncherActivityComponent.LauncherComponentProvider mComponentWrapper;
    /**
     * Set only by onNewIntent when both extras are present; while true, deep-link success does not
     * finish the activity.
     */
    private boolean postponeFinish;

    @Override
    public LauncherActivityComponent component() {
        // The component comes from the wrapper, which also supplies the object retained across
        // configuration changes below.
        return (LauncherActivityComponent) mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        infoType = intent.getStringExtra("infoType");
        userId = intent.getStringExtra("userId");
        if (infoType != null && userId != null) {
            postponeFinish = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature must be requested before setContentView, and injection runs before
        // super.onCreate so the bus and services are ready.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mComponentWrapper = new LauncherActivityComponent.LauncherComponentProvider(this);
        component().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.launcher);

        mAppLinkResolverSubs = new SerialSubscription();
        channelAccessRequest = new SerialSubscription();

        final ImageView progress = Preconditions.checkNotNull((ImageView) findViewById(R.id.progress));
        final Animation rotation =
            AnimationUtils.loadAnimation(this, R.anim.translate_inf_hr);
        progress.startAnimation(rotation);

        final Intent intent = getIntent();
        // The app link target, when present, is the deep link to open; with no target the app
        // service is asked to open "me".
        final Uri targetUrl = AppLinks.getTargetUrl(intent);

        Bundle args = intent.getExtras();
        if (args != null) {
            // An intent from a notification carries its id, reported as an open action.
            if (args.containsKey(PARAM_ID)) {
                mBus.post(new NotificationActionEvent(args.getString(PARAM_ID), "open"));
            }
        }

        Session session = new Session();
        session.setSource(Session.Source.LAUNCHER);
        session.setTimeStamp(new Date());
        mBus.post(new SessionAccountEvent(session, null));

        final SerialSubscription mAppLinkResolverSubs = this.mAppLinkResolverSubs;
        final AppServiceApi appService = mAppService;
        final LauncherActivity activity = this;
        // Success finishes unless a new intent postponed it; any error finishes at once.
        mAppLinkResolverSubs.set(appService.openDeepLink(targetUrl != null ? targetUrl.toString() : "me", args, Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(v -> {
                    if (!postponeFinish)
                        activity.finish();
                },
                (Throwable e) -> activity.finish()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without both extras or a postponed finish there is nothing to unlink; for example, a
        // later intent without extras leaves postponeFinish true and infoType null, so the
        // activity just finishes.
        if (infoType == null || userId == null || !postponeFinish) {
            if (postponeFinish)
                finish();
            return;
        }
        postponeFinish = true;

        final LauncherActivity activity = this;
        // On failure, a cancelable dialog carrying SOCIAL_CHANNEL_REQUEST_ID is shown, and its
        // button lands in onClick. The call emits no item; its completion clears the postponed
        // finish and finishes.
        channelAccessRequest.set(apiService.unlinkSocialChannel(account.get(), userId, new SocialChannel(infoType), 0)
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                v -> {},
                (Throwable e) -> {
                    (new LansadexDialogFragment.LansadexDialogBuilder(activity)
                        .withException(e)
                        .withRequestId(SOCIAL_CHANNEL_REQUEST_ID)
                        .cancelable()
                    ).show();
                },
                () -> {
                    postponeFinish = false;
                    activity.finish();
                }));
    }


    @Override
    public void onClick(DialogFragment dialog, int button, int requestId) {
        super.onClick(dialog, button, requestId);

        if (requestId == SOCIAL_CHANNEL_REQUEST_ID) {
            final Bundle args = new Bundle();
            args.putSerializable("TASK", DaemonScope.class);
            args.putParcelable("account", mAccount.get());
            args.putInt("social_channel_accept", (button == DialogInterface.BUTTON_POSITIVE) ? 1 : 0);
            args.putString("userId", userId);
            args.putString("social_channel", infoType);
        }
        // Any dialog button finishes the activity, whatever its request id.
        finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // An unsubscribed SerialSubscription also unsubscribes anything set on it afterwards, so
        // the unlink request is only replaced: onResume sets a new one.
        mAppLinkResolverSubs.unsubscribe();
        channelAccessRequest.set(Subscriptions.empty());
    }

}

/*
 * Shows in-app notifications as snackbars over the host activity's content view and, while the
 * fragment is resumed, pops up rate-app and connect-phone dialogs driven by stored preferences.
 * Dependencies are injected in onActivityCreated. onResume opens three subscriptions in
 * mNotificationsSubs: two preference streams and the bus's NotificationEvent stream. onPause
 * unsubscribes them all and cancels any pending app-link lookup. doNotify builds each snackbar,
 * whose action opens the notification URL through navigateUrl; navigateUrl tries mRouter first and
 * falls back to resolving an app link through AppServiceApi.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.model.Notification.NotificationType.CUSTOM;
import static com.lansadex.android.model.Notification.NotificationType.NEARBY;
import static com.lansadex.android.model.Notification.NotificationType.NEW_FAN;
import static com.lansadex.android.model.Notification.NotificationType.NEW_MATCH;
import static com.lansadex.android.model.Notification.NotificationType.NEW_MESSAGE;
import static com.lansadex.android.model.Notification.NotificationType.NEW_PLAY_LIKE;
import static com.lansadex.android.model.Notification.NotificationType.NEW_VISITOR;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import bolts.AppLink;
import bolts.AppLinkNavigation;

import com.f2prateek.rx.preferences.Preference;
import com.d.a.a_2;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.NotificationActionEvent;
import com.lansadex.android.bus.NotificationEvent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.InAppNotificationsFragmentComponent;
import com.lansadex.android.model.Notification;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.ui.util.NotificationsHelper;
import com.lansadex.android.util.SimpleErrorHandler;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class InAppNotificationsFragment extends BaseFragment implements
        ComponentProvider<InAppNotificationsFragmentComponent> {

    public static final String TAG = "InAppNotificationsFragment";
    private static final String LOG_TAG = "InAppNotificationsFrag";

    /**
     * Kept as a Provider so the account is fetched each time a snackbar action runs, not once at
     * injection.
     */
    @Inject
    protected Provider<Account> mAccount;
    @Inject
    protected EventBus mBus;
    @Inject
    protected a_2 mRouter;
    @Inject
    protected Scheduler mBackgroundScheduler;
    @Inject
    protected AppServiceApi mAppService;

    @Inject
    @Named("showRateUsPopup")
    Preference<Boolean> mShowRateUsPopup;
    /**
     * Holds an epoch time in milliseconds: onResume subtracts it from new Date().getTime(), and a
     * value of 0 means it was never set.
     */
    @Inject
    @Named("getRateUsTimestamp")
    protected Preference<Long> mGetRateUsMinutes;
    /**
     * A stored last response of -1 or -2 blocks the rate prompt no matter how much time has
     * passed.
     */
    @Inject
    @Named("getRateUsLastResponse")
    protected Preference<Integer> mRateUsResponse;
    @Inject
    @Named("showConnectPhoneNumber")
    Preference<Boolean> mShowConnectPhoneNumber;
    /**
     * The number of hours that must pass after mGetRateUsMinutes before the rate prompt may show
     * again.
     */
    @Inject
    @Named("rateUsTimeIntervalHours")
    protected Integer mRateUsTimeInterval;

    /**
     * A new instance is made in each onResume, because a CompositeSubscription that has been
     * unsubscribed immediately unsubscribes anything added to it later.
     */
    private CompositeSubscription mNotificationsSubs;
    /**
     * Holds at most one app-link lookup; setting a new one unsubscribes the previous one, so only
     * the most recent tapped URL navigates.
     */
    private SerialSubscription mAppLinkResolverSubs;

    public static InAppNotificationsFragment newInstance() {
        return new InAppNotificationsFragment();
    }

    public InAppNotificationsFragment() {
        super();
    }

    @Override
    public InAppNotificationsFragmentComponent component() {
        ComponentProvider<InAppNotificationsFragmentComponent> provider =
                (ComponentProvider<InAppNotificationsFragmentComponent>) getActivity();
        return provider.component();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before super.onActivityCreated, so the fields are already set during the
        // base class's handling of that call.
        component().inject3(this);
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onResume, because onPause only swaps its inner subscription
        // and leaves this holder usable after the next resume.
        mAppLinkResolverSubs = new SerialSubscription();
    }

    @Override
    public void onResume() {
        super.onResume();
        final InAppNotificationsFragment fragment = this;
        mNotificationsSubs = new CompositeSubscription();
        mNotificationsSubs.add(mShowRateUsPopup.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(show -> {
                    // Example: with mRateUsTimeInterval set to 24 and a timestamp 30 hours old,
                    // 30h is at least 24h and the dialog shows; at 10 hours old it stays hidden; a
                    // timestamp of 0 shows it at once.
                    Integer lastResponse = mRateUsResponse.get();
                    Long timeStamp = mGetRateUsMinutes.get();
                    // show again only once the interval has passed since the saved timestamp
                    return show &&
                            lastResponse != -2 &&
                            lastResponse != -1 &&
                            (timeStamp == 0 || new Date().getTime() - new Date(timeStamp).getTime()
                                    >= TimeUnit.HOURS.toMillis(mRateUsTimeInterval));
                })
                .subscribe(showRateUs -> {
                    // Checking for the tag first keeps a second dialog from stacking if the
                    // preference emits true again while one is still showing.
                    if (getFragmentManager().findFragmentByTag("RateAppDialogFragment") == null) {
                        DialogFragment dialog = new RateAppDialogFragment();
                        dialog.show(getFragmentManager(), "RateAppDialogFragment");
                    }
                }));
        // The connect-phone prompt has no timing or response conditions: any true value shows it.
        mNotificationsSubs.add(mShowConnectPhoneNumber.asObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(show -> show)
                .subscribe(showConnectPhoneNumber -> {
                    if (getFragmentManager().findFragmentByTag("ConnectPhoneDialogFragment") == null) {
                        DialogFragment dialog = ConnectPhoneDialogFragment.newInstance(fragment.getContext());
                        dialog.show(getFragmentManager(), "ConnectPhoneDialogFragment");
                    }
                }));
        // Bus events are taken on mBackgroundScheduler, keeping only the newest while the main
        // thread lags, and are delivered on the main thread where Snackbar is used; quiet
        // notifications never reach doNotify.
        mNotificationsSubs.add(mBus.eventsOfType(NotificationEvent.class)
                .onBackpressureLatest()
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .map(NotificationEvent::getNotification)
                .filter(notification -> !notification.isQuiet())
                .subscribe(fragment::doNotify));
    }

    @Override
    public void onPause() {
        super.onPause();
        mNotificationsSubs.unsubscribe();
        mAppLinkResolverSubs.set(Subscriptions.unsubscribed());
    }

    /**
     * Runs on the main thread and dereferences getActivity() directly, so the fragment must be
     * attached; the resume/pause subscription window provides that.
     */
    public void doNotify(final Notification notification) {

        final FragmentActivity activity = getActivity();
        String text = notification.message();
        Snackbar notificationBar = Snackbar.make(
                activity.findViewById(android.R.id.content),
                text != null ? text : "",
                Snackbar.LENGTH_LONG);
        // Only notifications with a URL get the View action; a tap posts an "open"
        // NotificationActionEvent when there is an id, then navigates with extras built by
        // NotificationsHelper.
        if (notification.url() != null) {
            final InAppNotificationsFragment fragment = this;
            notificationBar.setAction(R.string.notification_view, v -> {
                if (notification.id() != null) {
                    mBus.post(new NotificationActionEvent(
                            notification.id(), "open"
                    ));
                }
                Intent data = NotificationsHelper.buildNotificationProfileUrl(
                        notification, mAccount.get(), activity.getApplicationContext());
                fragment.navigateUrl(notification.url(), data.getExtras());
            });
        }
        Notification.NotificationType type = notification.type();
        // The snackbar is skipped when the user is already on the screen for that type:
        // NEW_MESSAGE inside ChatsActivity, and NEARBY, NEW_VISITOR, NEW_MATCH, NEW_PLAY_LIKE and
        // NEW_FAN inside MainActivity. CUSTOM always shows, and other types never do; for example,
        // NEW_FAN while in ChatsActivity shows.
        if ((NEW_MESSAGE.equals(type) && !(activity instanceof ChatsActivity)) ||
                (NEARBY.equals(type) && !(activity instanceof MainActivity)) ||
                (NEW_VISITOR.equals(type) && !(activity instanceof MainActivity)) ||
                (NEW_MATCH.equals(type) && !(activity instanceof MainActivity)) ||
                (NEW_PLAY_LIKE.equals(type) && !(activity instanceof MainActivity)) ||
                (NEW_FAN.equals(type) && !(activity instanceof MainActivity)) ||
                (CUSTOM.equals(type))) {
            notificationBar.show();
        }

    }

    public void navigateUrl(String url, final Bundle params) {
        try {
            mRouter.a(url, params);
        } catch (a_2.c_2 e) {
            final InAppNotificationsFragment fragment = this;
            mAppLinkResolverSubs.set(mAppService.resolveAppLink(url)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(appLink -> {
                        for (AppLink.Target target : appLink.getTargets()) {
                            try {
                                String url1 = target.getUrl().toString().replaceFirst("lansadex://", "");
                                fragment.mRouter.a(url1, params);
                                return;
                            } catch (a_2.c_2 ignored) {
                            }
                        }
                        AppLinkNavigation.navigate(fragment.getActivity(), appLink);
                    }, new SimpleErrorHandler())
            );
        }
    }
}

/*
 * Shows the free-credits mission list for the account of the authorized activity. Tapping a row
 * opens a route, and the row's checkbox shows whether that mission is done. onCreateView inflates
 * the rows and gives each row's shared fcMissionCheckBox its own id. onActivityCreated then
 * injects dependencies and starts two requests, keeping both subscriptions in one
 * CompositeSubscription. The masked-profile result drives updateUiWith, which ticks and disables
 * completed rows. The app-meta result fills in the invite-friends reward text. Both requests are
 * unsubscribed in onDestroyView.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.d.a.a_2;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FreeCreditsComponent;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.util.SimpleErrorHandler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class FreeCreditsFragment extends AbstractAuthorizedAccountFragment
        implements View.OnClickListener, ComponentProvider<FreeCreditsComponent> {
    public static final String TAG = "FreeCreditsFragment";

    @Inject protected EventBus mBus;
    @Inject protected AppServiceApi mAppService;
    @Inject protected Scheduler mBackgroundScheduler;
    @Inject protected Provider<Account> mAccount;
    @Inject protected a_2 router;
    @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar> mNoNetworkSnackbar;
    @Inject
    protected UserService mUserService;

    private View mVerifyProfileItemView;
    private TextView mInviteFriendsCredits;
    private View mInviteFriends;
    private View mConfirmEmailItemView;
    private View mConnectFbItemView;
    private View mConnectTwItemView;
    
    /**
     * Created in onActivityCreated and unsubscribed in onDestroyView. An unsubscribed
     * CompositeSubscription stays unsubscribed, so a new one is made every time the activity is
     * created.
     */
    private CompositeSubscription subscriptions;

    public static FreeCreditsFragment newInstance() {
        FreeCreditsFragment fragment = new FreeCreditsFragment();
        return fragment;
    }

    @Override
    public FreeCreditsComponent component() {
        return (FreeCreditsComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListenMmService(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout parameters from XML are not applied
        // against any container.
        View view = inflater.inflate(R.layout.free_credits, null);
        // Every mission row includes a checkbox with the same id, fcMissionCheckBox. Renaming each
        // one to a distinct id lets updateUiWith find it later, but a second lookup by
        // fcMissionCheckBox in that row then returns null. The daily-login row only has its box
        // renamed and gets no click listener.
        Preconditions.checkNotNull((CheckBox) Preconditions.checkNotNull((View) view.findViewById(R.id.fcDailyLoginItem)).findViewById(R.id.fcMissionCheckBox)).setId(R.id.daily_login);
        mConfirmEmailItemView = view.findViewById(R.id.fcConfirmEmailItem);
        mConfirmEmailItemView.setOnClickListener(this);
        Preconditions.checkNotNull((CheckBox) mConfirmEmailItemView.findViewById(R.id.fcMissionCheckBox)).setId(R.id.confirm_email);
        mVerifyProfileItemView = view.findViewById(R.id.fcVerifyProfileItem);
        mVerifyProfileItemView.setOnClickListener(this);
        Preconditions.checkNotNull((CheckBox) mVerifyProfileItemView.findViewById(R.id.fcMissionCheckBox)).setId(R.id.verify_profile);
        mConnectFbItemView = view.findViewById(R.id.fcConnectFbItem);
        // The Facebook and Twitter boxes are renamed without checkNotNull, so a missing box fails
        // as a plain NullPointerException on setId.
        CheckBox connectFbItemBox = (CheckBox) mConnectFbItemView.findViewById(R.id.fcMissionCheckBox);
        mConnectFbItemView.setOnClickListener(this);
        connectFbItemBox.setId(R.id.connect_facebook);
        mConnectTwItemView = view.findViewById(R.id.fcConnectTwItem);
        mConnectTwItemView.setOnClickListener(this);
        CheckBox mConnectTwItemBox = (CheckBox) mConnectTwItemView.findViewById(R.id.fcMissionCheckBox);
        mConnectTwItemBox.setId(R.id.connect_twitter);
        mInviteFriends = view.findViewById(R.id.invite_friends);
        mInviteFriends.setOnClickListener(this);
        mInviteFriendsCredits = (TextView) view.findViewById(R.id.invite_friends_earn_credits);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        component().inject(this);
        super.onActivityCreated(savedInstanceState);
        subscriptions = new CompositeSubscription();

        // The profile request uses the activity's account, while the app-meta request below uses
        // the injected account provider.
        final Account account = getAuthorizedActivity().getAccount();
        // Comma-separated field list passed to getMaskedProfile; the concat appends
        // profile.accounts to the rest of the list.
        final String fields = "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken"
                .concat(",profile.accounts");
        final FreeCreditsFragment fragment = this;
        // The profile is fetched on the background scheduler and delivered on the main thread.
        // Errors first go to UnauthorizedHandler through onErrorResumeNext, and the observable it
        // returns replaces the failed stream.
        subscriptions.add(mUserService.getMaskedProfile(account, fields).subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                        .subscribe(
                                        maskedProfileResource -> {
                                            MaskedProfile maskedProfile
                                                    = maskedProfileResource;
                                            // A null profile is ignored. The UI is updated only
                                            // while the fragment is still added and has an
                                            // activity, since the reply can arrive after the user
                                            // has left.
                                            if (maskedProfile != null) {
                                                if (isAdded() && getActivity() != null)
                                                    fragment.updateUiWith(maskedProfile.getUser());
                                            }
                                        }
                                ,
                                new SimpleErrorHandler(FreeCreditsFragment.TAG) {
                                    @Override
                                    public void call(Throwable error) {
                                        super.call(error);
                                        // Profile errors go to onError, which uses dialogs. The
                                        // app-meta handler below uses a snackbar for network
                                        // failures instead.
                                        FreeCreditsFragment.this.onError(error);
                                    }
                                }
                        ));

        subscriptions.add(mAppService.getAppMeta(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .subscribe(meta1 -> {
                            // The configured amount is shown as is, e.g. 250 appears in the
                            // subhead as 250, while 0 is replaced and 500 is shown.
                            int amount = meta1.getConfig().rewardInviteFacebookFriendsAmount;
                            // Fall back to the default reward when the config has none
                            if (amount == 0) {
                                amount = 500;
                            }
                            fragment.mInviteFriendsCredits.setText(fragment.getString(R.string.fc_invite_friends_subhead, amount));
                        }
                        ,
                        new SimpleErrorHandler(TAG) {
                            @Override
                            public void call(Throwable error) {
                                super.call(error);
                                // Network failures show the injected snackbar. API errors show a
                                // cancelable dialog only while the fragment is resumed. Anything
                                // else is only passed to SimpleErrorHandler.
                                if (error instanceof NetworkException) {
                                    mNoNetworkSnackbar.get().show();
                                } else if (error instanceof ApiError && isResumed()) {
                                    new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                            .withException(error)
                                            .cancelable()
                                            .show();
                                }
                            }
                        }
                ));
    }

    /**
     * A NetworkException shows a no-connection dialog targeted at this fragment, an ApiError goes
     * to showError, and other errors do nothing here. Unlike the app-meta handler, neither branch
     * checks isResumed.
     */
    public void onError(Throwable error) {
        if (error instanceof NetworkException) {
            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                    .withTarget(this)
                    .withTitle(R.string.title_warning)
                    .withMessage(R.string.error_no_network_connection)
                    .withIcon(R.drawable.no_internet_connection)
                    .withNegativeButton(R.string.ok)
                    .show();
        }
        if (error instanceof ApiError) {
            showError(error);
        }
    }

    private void updateUiWith(User user) {
        // Boxes are looked up by the ids given in onCreateView. A completed mission is ticked and
        // its row disabled, e.g. a confirmed email checks the box and the disabled row no longer
        // passes taps to onClick.
        CheckBox confirmEmailItemBox = Preconditions.checkNotNull((CheckBox) mConfirmEmailItemView.findViewById(R.id.confirm_email));
        confirmEmailItemBox.setChecked(user.isEmailConfirmed());
        mConfirmEmailItemView.setEnabled(!user.isEmailConfirmed());
        mConfirmEmailItemView.setOnClickListener(this);

        CheckBox verifyProfileItemBox = Preconditions.checkNotNull((CheckBox) mVerifyProfileItemView.findViewById(R.id.verify_profile));
        verifyProfileItemBox.setChecked(user.isVerified());
        mVerifyProfileItemView.setEnabled(!user.isVerified());


        CheckBox connectFacebookItemBox = (CheckBox) mConnectFbItemView.findViewById(R.id.connect_facebook);
        // When getAccounts().isPresent() is false, the row stays enabled and its box is INVISIBLE. That
        // hides the box but keeps its space in the layout.
        if (user.getAccounts().isPresent()) {
            // When accounts are present, the box is shown and reflects whether a Facebook account
            // is linked; a linked account also disables the row.
            boolean isConnected = user.getAccounts().get().getFacebook().isPresent();
            connectFacebookItemBox.setChecked(isConnected);
            connectFacebookItemBox.setVisibility(View.VISIBLE);
            mConnectFbItemView.setEnabled(!isConnected);
        } else {
            mConnectFbItemView.setEnabled(true);
            connectFacebookItemBox.setVisibility(View.INVISIBLE);
        }

        CheckBox connectTwitterItemBox = (CheckBox) mConnectTwItemView.findViewById(R.id.connect_twitter);
        // The Twitter row follows the same rules as the Facebook row, checking getTwitter()
        // instead.
        if (user.getAccounts().isPresent()) {
            boolean isConnected = user.getAccounts().get().getTwitter().isPresent();
            connectTwitterItemBox.setChecked(isConnected);
            connectTwitterItemBox.setVisibility(View.VISIBLE);
            mConnectTwItemView.setEnabled(!isConnected);
        } else {
            mConnectTwItemView.setEnabled(true);
            connectTwitterItemBox.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes are chosen by the clicked view's id. Both social rows open the same
        // account-settings route, and the daily-login row has no case because it never gets this
        // listener.
        switch (v.getId()) {
            case R.id.invite_friends:
                getLansadexActivity().open("invite_friends");
                break;
            case R.id.fcConfirmEmailItem:
                getLansadexActivity().open("me/resend_email_confirmation");
                break;
            case R.id.fcVerifyProfileItem:
                getLansadexActivity().open("me/verify_profile");
                break;
            case R.id.fcConnectFbItem:
                getLansadexActivity().open("me/settings/account");
                break;
            case R.id.fcConnectTwItem:
                getLansadexActivity().open("me/settings/account");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing drops any pending reply, so its callbacks do not touch views that are
        // being torn down.
        super.onDestroyView();
        subscriptions.unsubscribe();
    }
}

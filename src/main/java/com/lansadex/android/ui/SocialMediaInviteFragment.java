/*
 * Runs a screen where the user invites Facebook friends through the Facebook app invite dialog,
 * and shows how many friends they have invited and the reward for inviting. onActivityCreated
 * injects the fields and then starts three requests in one CompositeSubscription: the profile
 * (invite count), a connectivity stream that calls inviteData() whenever the device comes online,
 * and the app meta (reward amount). inviteData() loads settings whose "url" and "imageUrl" values
 * fill mUrl and mImageUrl; the invite button needs mUrl, and both values are saved and restored
 * with the instance state. onActivityResult passes results to callbackManager so inviteCallback
 * can receive the dialog outcome, and onDestroyView cancels every subscription.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.model.AppInviteContent;
import com.facebook.share.widget.AppInviteDialog;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.SocialMediaInviteComponent;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SocialMediaInviteFragment extends BaseFragment implements ComponentProvider<SocialMediaInviteComponent> {

    @Override
    public SocialMediaInviteComponent component(){
        // The host activity must implement ComponentProvider and return a SocialMediaInviteComponent. Any
        // other host throws ClassCastException here.
        return (SocialMediaInviteComponent) ((ComponentProvider) getActivity()).component();
    }
    public static final String TAG = "SocialMediaInviteFragment";

    /**
     * Bundle keys under which onSaveInstanceState stores mUrl and mImageUrl and onCreate reads
     * them back; the two keys must stay different.
     */
    protected static final String PARAM_URI = "com.lansadex.android.params." + "URI";
    protected static final String PARAM_IMAGE_URI = "com.lansadex.android.params." + "PARAM_IMAGE_URI";

    @Inject
    protected UserService mUserService;
    @Inject
    protected ApiService mApiService;
    @Inject
    protected Provider<Account> mAccount;
    @Inject
    protected AppServiceApi mAppService;
    @Inject
    protected Scheduler mBackgroundScheduler;
    @Inject
    @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;
    /**
     * Null until settings load or saved state restores it; while it is null the invite button does
     * nothing.
     */
    protected String mUrl;
    protected String mImageUrl;

    /**
     * Created in onCreate and shared by onActivityResult and the dialog's registerCallback, so
     * both must use this same instance.
     */
    CallbackManager callbackManager;
    protected TextView mInvitationsStatus;
    protected TextView mNoNetworkText;
    protected View mInviteDataContainer;
    protected ProgressBar mProgressBar;
    protected TextView mInviteFriendsInfo;

    /**
     * Success shows a confirmation dialog only while getUserVisibleHint() is true; cancel and
     * error are ignored.
     */
    FacebookCallback<AppInviteDialog.Result> inviteCallback = new FacebookCallback<AppInviteDialog.Result>() {
        @Override
        public void onSuccess(AppInviteDialog.Result result) {
            if (getUserVisibleHint()) {
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                        .withMessage(R.string.invite_friends_success_message)
                        .withIcon(R.drawable.done)
                        .withNegativeButton(R.string.ok)
                        .show();
            }

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException e) {

        }
    };
    /**
     * Created in onActivityCreated, also used by inviteData(), and unsubscribed in onDestroyView.
     */
    private CompositeSubscription subscriptions;

    public static SocialMediaInviteFragment newInstance(){
        return new SocialMediaInviteFragment();
    }

 
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The SDK is initialized before CallbackManager.Factory.create() and before any dialog is
        // built in onCreateView.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        // Restores the invite URLs so that the invite button can work after recreation before
        // settings are fetched again.
        if (savedInstanceState != null) {
            mUrl = savedInstanceState.getString(PARAM_URI);
            mImageUrl = savedInstanceState.getString(PARAM_IMAGE_URI);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forward, the dialog result never reaches callbackManager and inviteCallback
        // does not run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection comes first because every subscription below reads the injected services and
        // providers.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);

        subscriptions = new CompositeSubscription();

        subscriptions.add(mUserService.getMaskedProfile(mAccount.get(),
                "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken")
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .subscribe(new Action1<MaskedProfile>() {
                    @Override
                    public void call(MaskedProfile me) {
                        final User user = me.getUser();
                        // A profile with no user leaves the status text unchanged.
                        if (user == null) return;

                        if (mInvitationsStatus != null) {
                            // A count of 0 shows the "none" string; any other count, such as 3, is
                            // formatted into invitation_status_count, which gives a message built
                            // from 3.
                            int invited = user.getMeta().get().getFacebookInvitedCount();
                            if (invited == 0) {
                                mInvitationsStatus.setText(R.string.invitation_status_none);
                            } else {
                                mInvitationsStatus.setText(getActivity().
                                        getString(R.string.invitation_status_count, invited));
                            }
                        }
                    }
                }, new SimpleErrorHandler(TAG)));

        // distinctUntilChanged drops repeats, so only a change in connectivity acts: each change
        // to true runs inviteData() again and adds one more subscription, and each change to false
        // shows the offline text.
        subscriptions.add(mAppService.observeConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged()
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean hasConnection) {
                        if (hasConnection) {
                            inviteData();
                        } else {
                            mInviteDataContainer.setVisibility(View.GONE);
                            mNoNetworkText.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }
                }, new SimpleErrorHandler(TAG)));

        subscriptions.add(mAppService.getAppMeta(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized",
                        getActivity()))
                .subscribe(new Action1<AppMeta>() {
                    @Override
                    public void call(AppMeta appMeta) {
                        int amount = appMeta.getConfig().rewardInviteFacebookFriendsAmount;

                        // A configured amount of 0 is shown as 500; any other value, such as 250,
                        // is shown unchanged.
                        if (amount == 0) amount = 500;

                        mInviteFriendsInfo.setText(getString(R.string.invite_friends_info, amount));
                    }
                }, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);

                        if (throwable instanceof NetworkException) {
                            mNoNetworkSnackbar.get().show();
                        } else if (throwable instanceof ApiError && isResumed()) {
                            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                    .withException(throwable)
                                    .cancelable()
                                    .show();
                        }
                    }
                }));
    }

    /**
     * Shows only the spinner while settings load, and then shows only the invite container on
     * success or only the offline text on a network error. It runs on the main thread because it
     * is called from the connectivity observer.
     */
    public void inviteData() {
        mInviteDataContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mNoNetworkText.setVisibility(View.GONE);
        subscriptions.add(mApiService.getSettings(mAccount.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (throwable instanceof NetworkException) {
                            mInviteDataContainer.setVisibility(View.GONE);
                            mNoNetworkText.setVisibility(View.VISIBLE);
                            mProgressBar.setVisibility(View.GONE);
                        } else if (throwable instanceof ApiError && isResumed()) {
                            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                    .withException(throwable)
                                    .cancelable()
                                    .show();
                        }
                    }
                })
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .subscribe(new Action1<Map<String, String>>() {
                    @Override
                    public void call(Map<String, String> response) {
                        // A missing key sets the field to null; a null mUrl keeps the invite
                        // button inert.
                        mUrl = response.get("url");
                        mImageUrl = response.get("imageUrl");
                        mProgressBar.setVisibility(View.GONE);
                        mNoNetworkText.setVisibility(View.GONE);
                        mInviteDataContainer.setVisibility(View.VISIBLE);
                    }
                }, new SimpleErrorHandler(TAG)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.social_media_connect_layout, container, false);
        final Button inviteFriends = (Button) v.findViewById(R.id.invite_friends);
        final Button buyCredits = (Button) v.findViewById(R.id.buy_credits);
        final TextView help = (TextView) v.findViewById(R.id.help_info);
        mInvitationsStatus = (TextView) v.findViewById(R.id.invitations_status);
        final TextView check = (TextView) v.findViewById(R.id.check_connected_profiles);
        mNoNetworkText = (TextView) v.findViewById(R.id.network_error_text);
        mInviteDataContainer = v.findViewById(R.id.invite_data_container);
        mProgressBar = (ProgressBar) v.findViewById(R.id.loading_spinner);
        mInviteFriendsInfo = (TextView) v.findViewById(R.id.invite_friends_info);
        // One dialog per created view; the callback is registered on the dialog again on each
        // click that opens it.
        final AppInviteDialog inviteDialog = new AppInviteDialog(this);
        inviteFriends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If canShow() is false or the URL has not loaded, the click is ignored without
                // any feedback.
                if (AppInviteDialog.canShow() && mUrl != null) {
                    inviteDialog.registerCallback(callbackManager, inviteCallback);
                    AppInviteContent content = new AppInviteContent.Builder()
                            .setApplinkUrl(mUrl)
                            .setPreviewImageUrl(mImageUrl)
                            .build();
                    inviteDialog.show(content);
                }
            }
        });
        buyCredits.setOnClickListener(clickedView -> {
            Bundle arguments = new Bundle();
            // Destinations are opened by path strings; only the followers route below passes the
            // extra argument 0.
            getLansadexActivity().open("me/credits", arguments);
        });
        help.setOnClickListener(clickedView -> getLansadexActivity().open("about", new Bundle()));
        check.setOnClickListener(clickedView -> {
            Bundle arguments = new Bundle();
            getLansadexActivity().open("me/followers", arguments, 0);
        });
        return v;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Null values are stored as well when settings never loaded, and onCreate then restores
        // them as null.
        outState.putString(PARAM_URI, mUrl);
        outState.putString(PARAM_IMAGE_URI, mImageUrl);
    }

 

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new CompositeSubscription is created in onActivityCreated, so this one is not reused
        // after it is unsubscribed.
        subscriptions.unsubscribe();
    }
}

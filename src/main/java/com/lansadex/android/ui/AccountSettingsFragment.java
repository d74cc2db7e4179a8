/*
 * Hosts the account settings screen, where the user sees their email and a "hide me" option and
 * links Facebook or Twitter to their account. onActivityCreated loads the user through
 * UserService, and updateUiWith copies that user into observable subjects that binders tie to the
 * views. The subjects are saved in onSaveInstanceState and rebuilt in onCreate. Social logins end
 * in getServiceHelper().connectAccounts, whose result comes back through onServiceCallback, which
 * flips the connected flags and reloads the profile. Saving the form writes the ghost-mode flag
 * into the user's settings and sends it with updateUser.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.binding.observable.core.BooleanSubject;
import com.binding.observable.core.ButtonEnabler;
import com.binding.observable.core.ButtonTextBinder;
import com.binding.observable.core.CheckBoxBinder;
import com.binding.observable.core.ProcessingLabel;
import com.binding.observable.core.Subject;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.AccountSettingsComponent;
import com.lansadex.android.model.Accounts;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.model.ProfileOptions;
import com.lansadex.android.model.Settings;
import com.lansadex.android.model.User;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.impl.ConnectAccountAction;
import com.lansadex.android.service.action.impl.LoadProfileAction;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.ui.widget.NetworkStateView;
import com.twitter.sdk.android.Twitter;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;
import com.twitter.sdk.android.core.services.AccountService;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class AccountSettingsFragment extends AbstractAuthorizedAccountFragment implements View.OnClickListener,
        ComponentProvider<AccountSettingsComponent>,
        NetworkStateView.OnNetworkStateChangedListener {

    public static final String TAG = "AccountSettingsFragment";

    /**
     * Request ids that tell the two hide-me dialogs apart when their button clicks arrive in
     * onClick(DialogFragment, int, int).
     */
    private static final int REQUEST_ID_ALERT_HIDE_ME = 1;
    private static final int REQUEST_ID_ALERT_HIDE_ME_NON_GOLD = 2;

    /**
     * Bundle keys are a shared prefix plus the field name, and are written in onSaveInstanceState
     * and read back in onCreate.
     */
    private static final String STATE_PARAM_EMAIL =
            "com.lansadex.android.params.".concat("EMAIL");

    public static final String STATE_PARAM_TWITTER_CONNECTED =
            "com.lansadex.android.params.".concat("TWITTER_CONNECTED");
    /**
     * Provider names compared with OAuthAccount.getProvider() in onServiceCallback to decide which
     * flag and message apply.
     */
    private static final String FACEBOOK_STRING="facebook";
    private static final String TWITTER_STRING="twitter";

    private static final String STATE_PARAM_HIDE_ME =
            "com.lansadex.android.params.".concat("HIDE_ME");
    private static final String STATE_PARAM_FACEBOOK_CONNECTED =
            "com.lansadex.android.params.".concat("FACEBOOK_CONNECTED");

    @Inject
    protected EventBus mBus;
    @Inject
    protected UserService mUserService;
    @Inject
    protected Scheduler mBackgroundScheduler;

    private NetworkStateView mNetworkStateView;

    /**
     * Observable UI state; the binders created in onCreateView keep the views in step with these
     * values, so code sets the subject and not the widget.
     */
    private BooleanSubject mOnline;
    private Subject<String> mEmail;
    private Subject<Boolean> mHideMe;

    private BooleanSubject mFacebookConnected;
    private BooleanSubject mTwitterConnected;

    /**
     * Set by the Facebook button click and read by facebookCallback, so that only a login started
     * from this screen connects an account.
     */
    private boolean mDoConnectToFacebook;
    private TwitterLoginButton mTwitterLoginButton;

    /*Twitter*/
    private TwitterAuthClient mTwitterAuthClient;
    private TwitterApiClient mTwitterApiClient;
    private AccountService mAccountService;

    /**
     * Holds the user-load subscription from onActivityCreated so that onDestroyView can cancel it.
     */
    private CompositeSubscription subscriptions;

    /**
     * Runs only when mDoConnectToFacebook is set, and clears the flag after the connect call. The
     * account is sent with the access token and a null secret; cancel and error do nothing.
     */
    FacebookCallback facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            if (mDoConnectToFacebook) {
                OAuthAccount oAuthAccount = new OAuthAccount("facebook", loginResult.getAccessToken().getToken(), null);
                getServiceHelper().connectAccounts(getAuthorizedActivity().getAccount(),
                        Arrays.asList(oAuthAccount));
                mDoConnectToFacebook = false;
            }
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException e) {
        }
    };

    public static AccountSettingsFragment newInstance() {
        return new AccountSettingsFragment();
    }

    private Optional<User> mUser = Optional.absent();

    CallbackManager callbackManager;

    @SuppressWarnings("unchecked")
    @Override
    public AccountSettingsComponent component() {
        // Assumes the host activity implements ComponentProvider of this component; any other
        // activity fails this cast with ClassCastException.
        return ((ComponentProvider<AccountSettingsComponent>) getActivity()).component();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasFormCab(true);
        setShowProgress(true);
        setListenMmService(true);


        // Online is assumed until onCreateView reads the real state from the network view.
        this.mOnline = new BooleanSubject(true);

        // On recreation all four flags and the email come from the bundle, and a missing email
        // becomes an empty string; on a fresh start everything is false or empty until the user
        // loads.
        if (savedInstanceState != null) {
            this.mFacebookConnected =
                    new BooleanSubject(savedInstanceState.getBoolean(STATE_PARAM_FACEBOOK_CONNECTED));
            this.mTwitterConnected =
                    new BooleanSubject(savedInstanceState.getBoolean(STATE_PARAM_TWITTER_CONNECTED));
            this.mEmail = new Subject<>(MoreObjects.firstNonNull(savedInstanceState.getString(STATE_PARAM_EMAIL), ""));
            this.mHideMe = new BooleanSubject(savedInstanceState.getBoolean(STATE_PARAM_HIDE_ME));
        } else {
            this.mFacebookConnected = new BooleanSubject(false);
            this.mTwitterConnected = new BooleanSubject(false);
            this.mEmail = new Subject<>("");
            this.mHideMe = new BooleanSubject(false);
        }

        this.mDoConnectToFacebook = false;


        // The SDK is initialised and the callback is registered on every onCreate, so that the
        // CallbackManager used in onActivityResult always belongs to this instance.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.account_settings, container, false);

        mNetworkStateView = (NetworkStateView) view.findViewById(R.id.network_state);
        mNetworkStateView.setOnNetworkStateChangedListener(this);
        // The listener is attached before the current state is read, so later changes reach
        // onNetworkConnected and onNetworkDisconnected.
        this.mOnline.setValue(mNetworkStateView.isConnected());

        final TextView email = (TextView) view.findViewById(R.id.settings_change_email);
        this.mEmail.bindTo(new ButtonTextBinder(this.mEmail, email));
        email.setOnClickListener(v -> getAuthorizedActivity().open("me/settings/account/change_email"));

        final View changePassword = view.findViewById(R.id.settings_change_password);
        changePassword.setOnClickListener(
                v -> getAuthorizedActivity().open("me/settings/account/change_password"));

        final View paymentSettingsContainer = view.findViewById(R.id.payment_settings_container);
        paymentSettingsContainer.setOnClickListener(v -> getAuthorizedActivity().open("payments_settings"));

        final View connectMobileContainer = view.findViewById(R.id.connect_phone_number_container);
        connectMobileContainer.setOnClickListener(v -> getAuthorizedActivity().open("connect_phone_number"));

        final CheckBox hideMe = (CheckBox) view.findViewById(R.id.settings_hide_me);
        this.mHideMe.bindTo(new CheckBoxBinder(this.mHideMe, hideMe));
        hideMe.setOnClickListener(v -> {
            // The click has already toggled the box, so a true value means the user just turned
            // hiding on. Gold members get an information dialog only; other users get the upgrade
            // offer.
            if (mUser.isPresent() && mHideMe.getValue()) {
                if (mUser.get().isVip()) {
                    new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                            .withTarget(AccountSettingsFragment.this)
                            .cancelable()
                            .withRequestId(REQUEST_ID_ALERT_HIDE_ME)
                            .withTitle(R.string.alert_hide_me_title)
                            .withMessage(R.string.alert_hide_me_message)
                            .withIcon(R.drawable.no_visible)
                            .withNeutralButton(R.string.ok)
                            .show();
                } else {
                    // Hiding is for gold members only: offer the upgrade and undo the check
                    new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                            .withTarget(AccountSettingsFragment.this)
                            .cancelable()
                            .withRequestId(REQUEST_ID_ALERT_HIDE_ME_NON_GOLD)
                            .withTitle(R.string.alert_hide_me_become_gold_title)
                            .withMessage(R.string.alert_hide_me_become_gold_message)
                            .withIcon(R.drawable.only_gold)
                            .withNegativeButton(R.string.alert_hide_me_btn_cancel)
                            .withPositiveButton(R.string.alert_hide_me_btn_yes)
                            .show();
                    // Resets the subject, and through CheckBoxBinder the box, so a user who is not
                    // gold cannot stay hidden.
                    mHideMe.setValue(false);
                }
            }
        });

        final Button b = (Button) view.findViewById(R.id.btnConnectToFacebook);
        final Button btnConnectToFacebook = Preconditions.checkNotNull(b);
        btnConnectToFacebook.setOnClickListener(this);
        // The button is enabled only while the negated connected flag is true, so it turns off
        // once Facebook is linked; the label below switches text on the same flag.
        new ButtonEnabler(this.mFacebookConnected.negate(), btnConnectToFacebook);

        ProcessingLabel<String> facebookConnectedLabel =
                new ProcessingLabel<>(this.mFacebookConnected,
                        getString(R.string.connected_to_facebook_button).toUpperCase(),
                        getString(R.string.connect_to_facebook_button).toUpperCase());

        new ButtonTextBinder(facebookConnectedLabel, btnConnectToFacebook);

        final View deleteAccount = view.findViewById(R.id.btnDeleteAccount);
        deleteAccount.setOnClickListener(v -> getLansadexActivity().open("me/delete"));

        // Clears any earlier Twitter session, so the active session read in the login callbacks is
        // the one this login produced.
        Twitter.getSessionManager().clearActiveSession();
        mTwitterLoginButton = Preconditions.checkNotNull((TwitterLoginButton) view.findViewById(R.id.btnConnectToTwitter));

        mTwitterLoginButton.setText(getString(R.string.connect_to_twitte_button).toUpperCase());
        mTwitterLoginButton.setTypeface(Typeface.DEFAULT_BOLD);

        // After login, requestEmail runs, but success and failure both go on to
        // onTwitterAuthenticated, so a refused email does not stop the connect.
        mTwitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                mTwitterApiClient = TwitterCore.getInstance().getApiClient();
                mTwitterAuthClient = new TwitterAuthClient();
                mAccountService = mTwitterApiClient.getAccountService();

                TwitterSession session = Twitter.getSessionManager().getActiveSession();
                mTwitterAuthClient.requestEmail(session, new Callback<String>() {
                    @Override
                    public void success(Result<String> result) {
                        onTwitterAuthenticated();
                    }
                    @Override
                    public void failure(TwitterException exception) {
                        onTwitterAuthenticated();
                    }
                });
            }

            @Override
            public void failure(TwitterException exception) {

            }
        });


        new ButtonEnabler(mTwitterConnected.negate(), mTwitterLoginButton);

        ProcessingLabel<String> twitterConnectedLabel =
                new ProcessingLabel<>(mTwitterConnected,
                        getString(R.string.connected_to_twitter_button).toUpperCase(),
                        getString(R.string.connect_to_twitte_button).toUpperCase());

        new ButtonTextBinder(twitterConnectedLabel, mTwitterLoginButton);


        return view;
    }


    /**
     * Checks the Twitter credentials and then sends the session's token and secret to
     * connectAccounts. It must run after the login callback has set mAccountService, or it
     * dereferences null.
     */
    private void  onTwitterAuthenticated(){
        mAccountService.verifyCredentials(true, false).enqueue(new Callback<com.twitter.sdk.android.core.models.User>() {
            @Override
            public void success(Result<com.twitter.sdk.android.core.models.User> result) {

                // Connect the Twitter account using the active session's token
                TwitterSession session = Twitter.getSessionManager().getActiveSession();
                TwitterAuthToken token = session.getAuthToken();

                OAuthAccount oAuthAccount = new OAuthAccount(
                        TWITTER_STRING, token.token, token.secret);
                // A NullPointerException from the connect call, for example once the fragment has
                // lost its activity, shows a snackbar only if an activity is still attached.
                try {
                    getServiceHelper().connectAccounts(getAuthorizedActivity().getAccount(),Arrays.asList(oAuthAccount));

                } catch (NullPointerException e){
                    if (getActivity()!=null){
                        Snackbar.make(getActivity().findViewById(android.R.id.content), R.string.error_failed_to_connect_twitter_account, Snackbar.LENGTH_LONG)
                                .setActionTextColor(-1)
                                .show();
                    }
                }
            }
            @Override
            public void failure(TwitterException exception) {


            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must run before mUserService and mBackgroundScheduler are used below.
        component().injectAccountSettingsFragment(this);
        super.onActivityCreated(savedInstanceState);
        subscriptions = new CompositeSubscription();

        final Account account = getAuthorizedActivity().getAccount();


        // The user is fetched on the background scheduler and handled on the main thread. The
        // LoggedInFilter and UnauthorizedHandler deal with an unauthorized session; any other
        // error goes to SimpleErrorHandler, which also hides the progress indicator.
        subscriptions.add(this.mUserService.getUser2(account)
                .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                .subscribeOn(this.mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(
                        new RxServiceHelpers.UnauthorizedHandler<>(account, "Unauthorized", getActivity()))
                .subscribe(user -> {
                    if (user.isPresent()) {
                        this.mUser = user;
                        updateUiWith(mUser.get());
                        this.mEmail.setValue(mUser.get().getEmail().or(""));
                        // Form-change tracking of mHideMe starts only after the loaded values have
                        // been applied.
                        setChangeBidingProfile();
                    }
                }, new SimpleErrorHandler(AccountSettingsFragment.TAG) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        setProgressState(false);
                    }
                }));
    }

    /**
     * Registers mHideMe with the form-changed binding, so toggling it marks the form as edited.
     */
    public void setChangeBidingProfile() {
        this.getFormChangedBinding().isObserving(mHideMe);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString(STATE_PARAM_EMAIL, this.mEmail.getValue());
        outState.putBoolean(STATE_PARAM_HIDE_ME, this.mHideMe.getValue());
        outState.putBoolean(STATE_PARAM_FACEBOOK_CONNECTED, this.mFacebookConnected.getValue());
        outState.putBoolean(STATE_PARAM_TWITTER_CONNECTED, this.mTwitterConnected.getValue());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Login results go to both the Facebook CallbackManager and the Twitter button, since
        // either flow may have started the activity that returned.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        mTwitterLoginButton.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Missing settings fall back to a new ProfileOptions for the ghost-mode value. Missing
     * accounts leave both connected flags as they were. The form is marked unchanged at the end
     * because setting mHideMe may have flagged it.
     */
    private void updateUiWith(User user) {
        Preconditions.checkNotNull(user);

        this.mEmail.setValue(user.getEmail().or(""));
        final ProfileOptions profileOptions =
                user.getSettings().isPresent() ? user.getSettings().get().getProfileOptions() : new ProfileOptions();
        this.mHideMe.setValue(profileOptions.isGhostModeOn());
        if (user.getAccounts().isPresent()) {
            this.mFacebookConnected.setValue(user.getAccounts().get().getFacebook().isPresent());
            this.mTwitterConnected.setValue(user.getAccounts().get().getTwitter().isPresent());
        }
        this.getFormChangedBinding().setValue(false);
    }

    /**
     * Builds a fresh ProfileOptions that carries only the ghost-mode flag; onFormAccept puts it in
     * place of the user's whole options object.
     */
    private ProfileOptions getProfileOptions() {
        final ProfileOptions profileOptions = new ProfileOptions();
        profileOptions.setGhostMode(this.mHideMe.getValue());
        return profileOptions;
    }

    @Override
    protected void onFormReset() {
        super.onFormReset();
        // Reset puts back the values of the last loaded user. With no user loaded, only the
        // changed flag is cleared.
        if (this.mUser.isPresent()) {
            updateUiWith(mUser.get());
        }
        this.getFormChangedBinding().setValue(Boolean.FALSE);
    }

    @Override
    protected void onFormAccept() {
        super.onFormAccept();
        // Nothing is sent if the user or their settings are absent. Otherwise the cached settings
        // object is changed in place before updateUser sends the whole user.
        if (this.mUser.isPresent() && this.mUser.get().getSettings().isPresent()) {
            final Settings settings = this.mUser.get().getSettings().get();
            settings.setProfileOptions(getProfileOptions());
            getServiceHelper().updateUser(getAuthorizedActivity().getAccount(), this.mUser.get(),
                    "me/settings/account", 256);
        }
    }

    @Override
    public void onClick(DialogFragment dialog, int which, int requestId) {
        super.onClick(dialog, which, requestId);
        // Only the positive button of the upgrade offer leads to the membership page; the gold
        // members' dialog needs no action.
        if (requestId == REQUEST_ID_ALERT_HIDE_ME_NON_GOLD && which == DialogInterface.BUTTON_POSITIVE) {
            getLansadexActivity().open("me/membership");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnConnectToFacebook) {
            this.mDoConnectToFacebook = true;
            LoginManager.getInstance().logInWithReadPermissions(
                    this, Arrays.asList("public_profile"));

        }
    }

    /**
     * A result code of 0 means success. A loaded profile replaces mUser and refreshes the UI. For
     * a connect, the provider is read from the first account in the request's extras, or null if
     * the list is empty.
     */
    @Override
    public void onServiceCallback(int requestCode, Intent requestIntent, int resultCode, Bundle data) {
        super.onServiceCallback(requestCode, requestIntent, resultCode, data);
        if (LoadProfileAction.ACTION_LOAD_PROFILE.equals(requestIntent.getAction())) {
            setProgressState(false);
            if (resultCode == 0) {
                MaskedProfile response = data.getParcelable(LoadProfileAction.RESULT_RESPONSE);
                this.mUser = Optional.of(response.getUser());
                updateUiWith(response.getUser());
            } else {
                Throwable ex = (Throwable) data.getSerializable(LoadProfileAction.RESULT_EXCEPTION);
                showError(ex);
            }
        } else {
            if (ConnectAccountAction.ACTION_CONNECT_ACCOUNT.equals(requestIntent.getAction())) {
                if (resultCode == 0) {
                    final List<OAuthAccount> oauth2Accounts = requestIntent.getParcelableArrayListExtra(
                            ConnectAccountAction.EXTRA_ACCOUNTS);
                    String providerName = oauth2Accounts.isEmpty() ? null : oauth2Accounts.get(0).getProvider();
                    boolean res = Preconditions.checkNotNull(Boolean.valueOf(data.getBoolean(ConnectAccountAction.RESULT_RESPONSE)));
                    // A successful connect reloads the profile and sets the matching connected
                    // flag right away. A false response shows the error for the matching provider.
                    if (res) {
                        getServiceHelper().loadProfile(getAuthorizedActivity().getAccount(), 1);
                        String snackBarText = null;
                        if (TWITTER_STRING.equals(providerName)){
                            mTwitterConnected.setValue(true);
                            snackBarText = String.format(getString(R.string.message_account_connected), getString(R.string.twitter_string));
                        } else if (FACEBOOK_STRING.equals(providerName)) {
                            mFacebookConnected.setValue(true);
                            snackBarText = String.format(getString(R.string.message_account_connected), getString(R.string.facebook_string));
                        }

                        Snackbar.make(getActivity().findViewById(android.R.id.content), snackBarText, Snackbar.LENGTH_SHORT)
                                .show();
                    } else if (TWITTER_STRING.equals(providerName)) {
                        showErrorDialog(R.string.error_failed_to_connect_twitter_account);
                    } else if (FACEBOOK_STRING.equals(providerName)) {
                        showErrorDialog(R.string.error_failed_to_connect_facebook_account);
                    }
                } else if (isResumed()) {
                    Throwable ex = (Throwable) data.getSerializable(ConnectAccountAction.RESULT_EXCEPTION);
                    showErrorDialog(ex);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the network view's listener work and cancels the user load, so no callback
        // touches views that no longer exist.
        this.mNetworkStateView.recycle();
        subscriptions.unsubscribe();
    }

    @Override
    public void onNetworkConnected() {
        this.mOnline.setValue(true);
    }

    @Override
    public void onNetworkDisconnected() {
        this.mOnline.setValue(false);
    }

}

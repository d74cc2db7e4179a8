/*
 * Offers sign-up by Facebook, Twitter or email, and can start one of these by itself, chosen by
 * the arguments from newInstance. Facebook login yields a token and a Graph "me" request for
 * profile fields. Twitter login leads to a credentials check. Both end in doSocialSignUp, which
 * asks the service helper to sign up and keeps the returned request id. onServiceCallback matches
 * that id and either hands the account and authorization to the registration listener or opens the
 * manual sign-up screen prefilled with what was learned. mSignUpInProgress drives the progress
 * text and the button states throughout.
 */
package com.lansadex.android.ui;

import static com.google.common.base.Preconditions.checkNotNull;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.binding.observable.core.ButtonEnabler;
import com.binding.observable.core.ProgressState;
import com.binding.observable.core.ProgressTextBinder;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestAsyncTask;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.SignUpSocialComponent;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.OAuthAccount;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.service.action.impl.FacebookSignInAction;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.StringUtils;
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

import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Named;

public class SignUpSocialFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "SignUpSocialFragment";

    /**
     * onActivityCreated starts a sign-up for MANUAL, FACEBOOK and TWITTER, does nothing for NONE
     * and throws IllegalArgumentException for any other value.
     */
    public static final int AUTO_MODE_NONE = 0;
    public static final int AUTO_MODE_MANUAL = 1;
    public static final int AUTO_MODE_FACEBOOK = 2;
    public static final int AUTO_MODE_TWITTER = 3;
    public static final int AUTO_MODE_PLUS = 4;
    /**
     * Set in onCreateView; startProgress and stopProgress call checkNotNull on it, so neither may
     * run before the view exists.
     */
    TextView progressText;

    /**
     * All three keys share the "com.lansadex.android.params." prefix, so they are only found by code
     * using these same constants.
     */
    private static final String PARAM_AUTO_MODE = "com.lansadex.android.params.".concat("AUTO_MODE");
    /**
     * Unlike the two argument keys, this key is used only in the saved instance state bundle.
     */
    private static final String STATE_SIGN_UP_REQUEST_ID = "com.lansadex.android.params.".concat("SIGN_UP_REQUEST_ID");
    private static final String PARAM_INVITATION_SENDER = "com.lansadex.android.params.".concat("PARAM_INVITATION_SENDER");
    /**
     * Both injected fields are set when component().inject(this) runs in onActivityCreated.
     */
    @Inject
    protected ApiService mApiService;
    /**
     * May be null; onServiceCallback checks it before each call.
     */
    @Inject
    @Named("registerListener") protected SignUpFragment.OnRegisterListener mRegistrationListener;
    private TwitterLoginButton mTwitterLoginButton;
    private TwitterAuthClient mTwitterAuthClient;
    private TwitterApiClient mTwitterApiClient;
    private AccountService mAccountService;
    /**
     * Read once: onActivityCreated acts on it and then resets it to NONE, and onCreate forces NONE
     * after a restore, so a recreated fragment does not start the automatic sign-up again.
     */
    private int mAutoSignUpMode = AUTO_MODE_NONE;

    /**
     * True while a sign-up runs; onCreateView binds the progress text and both buttons to it.
     */
    ProgressState mSignUpInProgress;
    /**
     * Receives Facebook login results forwarded from onActivityResult.
     */
    CallbackManager callbackManager;
    /**
     * Id of the pending sign-up request, 0 when there is none; kept across recreation under
     * STATE_SIGN_UP_REQUEST_ID.
     */
    private int mSignUpRequestId;
    private String mInvitationSender;
    /**
     * Set by startFacebookSignUp and cleared once the Graph response is handled, so a response
     * that arrives while it is false is dropped.
     */
    boolean mDoFacebookLogin;
    /**
     * Kept so onDestroy can cancel the Graph request while it is still running.
     */
    GraphRequestAsyncTask mFacebookMeRequest;

    /**
     * Throws ClassCastException unless the host activity is a ComponentProvider whose component is
     * a SignUpSocialComponent.
     */
    public SignUpSocialComponent component() {
        return (SignUpSocialComponent) ((ComponentProvider)getActivity()).component();
    }

    public static SignUpSocialFragment newInstance(String invitationSender) {
        return newInstance(AUTO_MODE_NONE, invitationSender);
    }

    public static SignUpSocialFragment newInstance(int autoSignUpMode, String invitationSender) {
        return newInstance(autoSignUpMode, invitationSender, null);
    }

    /**
     * The user, which may be null, is stored under AuthActivity.PARAM_ADVERTISED_USER and later
     * passed on to onRegistered; the invitation sender is stored only when non-null, so
     * mInvitationSender otherwise stays null.
     */
    public static SignUpSocialFragment newInstance(int autoSignUpMode, String invitationSender, User user) {
        SignUpSocialFragment signUpSocialFragment = new SignUpSocialFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_AUTO_MODE, autoSignUpMode);
        args.putParcelable(AuthActivity.PARAM_ADVERTISED_USER, user);
        if(invitationSender != null) {
            args.putString(PARAM_INVITATION_SENDER, invitationSender);
        }
        signUpSocialFragment.setArguments(args);
        return signUpSocialFragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListenMmService(true);

        // The Facebook SDK is initialized before the CallbackManager is created and the callback
        // is registered on the shared LoginManager.
        FacebookSdk.sdkInitialize(getActivity().getApplicationContext());
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, facebookCallback);

        mSignUpInProgress = new ProgressState(false);
        // checkNotNull makes a fragment created without newInstance arguments fail here.
        Bundle args = checkNotNull(getArguments());
        if(args.getString(PARAM_INVITATION_SENDER) != null) {
            mInvitationSender = args.getString(PARAM_INVITATION_SENDER);
        }
        // After recreation the request id is restored, so a result for a request still in flight
        // is still matched, while the auto mode is dropped so the sign-up is not started twice.
        if (savedInstanceState != null) {
            mSignUpRequestId = savedInstanceState.getInt(STATE_SIGN_UP_REQUEST_ID);
            mAutoSignUpMode = AUTO_MODE_NONE;
        } else {
            mAutoSignUpMode = args.getInt(PARAM_AUTO_MODE, AUTO_MODE_NONE);
        }
        mDoFacebookLogin = false;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.signup_social, container, false);
        // Both buttons get a ButtonEnabler on the state returned by mSignUpInProgress.observe(),
        // while the progress text gets a ProgressTextBinder on mSignUpInProgress itself.
        ProgressState errorState = mSignUpInProgress.observe();
        Button signUpWithFacebookButton = checkNotNull(view.findViewById(R.id.signUpWithFacebookButton));
        signUpWithFacebookButton.setOnClickListener(this);
        new ButtonEnabler(errorState, signUpWithFacebookButton);
        Button signUpWithEmailButton = checkNotNull(view.findViewById(R.id.signUpWithEmailButton));
        signUpWithEmailButton.setOnClickListener(this);
        new ButtonEnabler(errorState, signUpWithEmailButton);
        progressText = checkNotNull(view.findViewById(R.id.layout_progress));
        new ProgressTextBinder(mSignUpInProgress, progressText);
        Twitter.f().c();
        // This button gets no click listener here; startTwitterSignUp clicks it, and its result
        // returns through onActivityResult.
        mTwitterLoginButton = (TwitterLoginButton) view.findViewById(R.id.login_button);
        mTwitterLoginButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // mAccountService must be set here before onTwitterAuthenticated runs, because
                // that method calls verifyCredentials on it.
                mTwitterApiClient = TwitterCore.a().k();
                mTwitterAuthClient = new TwitterAuthClient();
                mAccountService = mTwitterApiClient.a();
                TwitterSession session = (TwitterSession) Twitter.f().b();
                if(mAutoSignUpMode == AUTO_MODE_TWITTER) {
                    SignUpSocialFragment.this.onTwitterAuthenticated();
                } else {
                    // Outside TWITTER auto mode, an extra call on the auth client runs first; both
                    // its success and its failure continue to onTwitterAuthenticated.
                    mTwitterAuthClient.a(session, new Callback<String>() {
                        @Override
                        public void success(Result<String> result) {
                            SignUpSocialFragment.this.onTwitterAuthenticated();
                        }

                        @Override
                        public void failure(TwitterException exception) {
                            SignUpSocialFragment.this.onTwitterAuthenticated();
                        }
                    });
                }
            }

            @Override
            public void failure(TwitterException exception) {
                // A failed Twitter login only clears the progress state and shows no error dialog.
                SignUpSocialFragment.this.stopProgress();
            }
        });

        return view;
    }
    /**
     * Verifies the Twitter credentials, builds a "twitter" OAuthAccount from the session token and
     * passes the user fields to doSocialSignUp, with birth date and gender left null.
     */
    private void onTwitterAuthenticated() {
        mAccountService.verifyCredentials(true, false).enqueue(new Callback<com.twitter.sdk.android.core.models.User>() {
            @Override
            public void success(Result<com.twitter.sdk.android.core.models.User> userResult) {
                com.twitter.sdk.android.core.models.User user = userResult.a;
                TwitterSession session = (TwitterSession) Twitter.f().b();
                TwitterAuthToken token = session.a();
                OAuthAccount account = new OAuthAccount("twitter", token.b, token.c);
                doSocialSignUp(account, user.a, user.c, null, null, user.b);
            }

            @Override
            public void failure(TwitterException error) {
                // Progress is cleared before the Twitter error dialog is shown.
                stopProgress();
                showErrorDialog(R.string.sign_up_with_twitter_failed_error);
            }
        });
    }

    /**
     * Injection comes first and onCreateView has already run, so the auto-start branches find
     * mApiService, progressText and mTwitterLoginButton set.
     */
    @Override public void onActivityCreated(Bundle savedInstanceState) {
        component().inject(this);
        super.onActivityCreated(savedInstanceState);
        switch (mAutoSignUpMode) {
            case AUTO_MODE_NONE:
                break;
            case AUTO_MODE_MANUAL:
                startManualSignUp();
                break;
            case AUTO_MODE_FACEBOOK:
                startFacebookSignUp();
                break;
            case AUTO_MODE_TWITTER:
                startTwitterSignUp();
                break;
            default:
                throw new IllegalArgumentException("UNKNOWN sign up mode " + mAutoSignUpMode);
        }

        mAutoSignUpMode = AUTO_MODE_NONE;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is offered to both the Facebook CallbackManager and the Twitter button.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        mTwitterLoginButton.onActivityResult(requestCode, resultCode, data);
        // A cancelled result clears the progress state directly, whichever login it came from.
        if(resultCode == Activity.RESULT_CANCELED) {
            mSignUpInProgress.setValue(false);
        }
    }

    /**
     * Only email and Facebook are routed here; Twitter starts from its own login button.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.signUpWithEmailButton:
                startManualSignUp();
                break;
            case R.id.signUpWithFacebookButton:
                startFacebookSignUp();
                break;
        }
    }

    /**
     * After the base error display, a sign-up failure dialog is also shown.
     */
    @Override protected void showError(String errorDescription, ApiError.FixOption fixOption, View.OnClickListener fixOptionListener) {
        super.showError(errorDescription, fixOption, fixOptionListener);
        showErrorDialog(R.string.signup_failed_error);
    }

    @Override public void onServiceCallback(int requestId, Intent resultData, int resultCode, Bundle resultInfo) {
        super.onServiceCallback(requestId, resultData, resultCode, resultInfo);
        // Results for other request ids are ignored; a match resets the id to 0, so a repeated
        // callback is not handled twice.
        if (mSignUpRequestId == requestId) {
            mSignUpRequestId = 0;
            mSignUpInProgress.setValue(false);
            // Only FacebookSignInAction results are acted on, and resultCode 0 takes the success
            // branch.
            if (FacebookSignInAction.ACTION.equals(resultData.getAction())) {
                if (resultCode == 0) {
                    Account account = checkNotNull(resultInfo.getParcelable(FacebookSignInAction.RESULT_ACCOUNT));
                    Authorization authorization = resultInfo.getParcelable(ServiceAction.RESULT_RESPONSE);
                    if (mRegistrationListener != null) {
                        Bundle bundle = new Bundle();
                        // The advertised user from the arguments, possibly null, is forwarded to
                        // the listener.
                        bundle.putParcelable(AuthActivity.PARAM_ADVERTISED_USER, getArguments().getParcelable(AuthActivity.PARAM_ADVERTISED_USER));
                        mRegistrationListener.onRegistered(account, authorization, bundle);
                    }

                } else {
                    // On failure the exception must be present; the listener is told first, and
                    // then a user is prepared to prefill the manual sign-up screen.
                    Throwable exception = (Throwable) checkNotNull(resultInfo.getSerializable(FacebookSignInAction.RESULT_EXCEPTION));
                    if (mRegistrationListener != null) {
                        mRegistrationListener.onRegistrationFailed(null, exception);
                    }
                    User user = null;
                    // A user delivered with the result is used as is; otherwise one is built from
                    // the request extras in resultData.
                    if (resultInfo.containsKey(FacebookSignInAction.PARAM_USER)) {
                        user = resultInfo.getParcelable(FacebookSignInAction.PARAM_USER);
                    } else {
                        user = new User();
                        List<OAuthAccount> accounts = resultData
                                .getParcelableArrayListExtra(FacebookSignInAction.PARAM_OAUTH_ACCOUNTS);
                        user.setOAuthAccounts(accounts);
                        user.setEmail(resultData.getStringExtra(FacebookSignInAction.PARAM_EMAIL));
                        user.setName(resultData.getStringExtra(FacebookSignInAction.PARAM_NAME));
                        // A missing birth date extra reads as 0L, which the branch below turns
                        // into the epoch date.
                        Long birthDate = resultData.getLongExtra(FacebookSignInAction.PARAM_BIRTH_DATE, 0L);
                        String location = resultData.getStringExtra(FacebookSignInAction.PARAM_LOCATION_NAME);
                        // the birth date is only taken over for a single Facebook account
                        if (accounts.size() == 1 && "facebook".equals(accounts.get(0).getProvider())) {
                            user.setBirthDate(new Date(birthDate));
                        }
                        user.setGender(resultData.getStringExtra(FacebookSignInAction.PARAM_GENDER));
                        // Only the country name of the address is filled, using the location name
                        // text.
                        Address address = new Address(Locale.getDefault());
                        address.setCountryName(location);
                        user.setLocation(address);
                    }
                    Snackbar.make(getActivity().findViewById(android.R.id.content),
                            getString(R.string.error_sign_up_with_social_account_failed),
                            Snackbar.LENGTH_SHORT)

                            .show();
                    // The sign-up screen is opened only while resumed; otherwise the Snackbar is
                    // the only feedback.
                    if (isResumed()) {
                        getLansadexActivity().open("sign_up",
                                new ArgsBundle().setUser(user).setException(exception).getBundle());
                    }
                }
            }
        }
    }

    /**
     * Opens the email sign-up screen without prefilled data.
     */
    private void startManualSignUp() {
        getLansadexActivity().open("sign_up");
    }

    private void startProgress(int progressTextId) {
        checkNotNull(progressText).setText(progressTextId);
        mSignUpInProgress.setValue(true);
    }

    /**
     * Besides clearing progress, this resets the text to the default progress string for the next
     * start.
     */
    private void stopProgress() {
        mSignUpInProgress.setValue(false);
        checkNotNull(progressText).setText(R.string.sig_up_sing_in_progress);
    }

    private void startTwitterSignUp() {
        startProgress(R.string.sign_up_progress_twitter);
        // performClick starts the Twitter login, and the callback set in onCreateView continues
        // the flow.
        mTwitterLoginButton.performClick();
    }

    private void startFacebookSignUp() {
        // The flag is set before login, so facebookCallback accepts the Graph response.
        mDoFacebookLogin = true;
        startProgress(R.string.sign_up_rogress_facebook);
        // These read permissions match the fields the Graph call in onSuccess asks for.
        LoginManager.getInstance().logInWithReadPermissions(this,
                Arrays.asList("email", "user_location", "user_birthday", "public_profile"));
    }

    FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(final LoginResult loginResult) {

            // The "me" callback parses profile fields and calls doSocialSignUp; a null object ends
            // progress without an error.
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                if(!mDoFacebookLogin) {
                    return;
                }

                if(object != null) {
                    String locationName = null;
                    try {
                        // getJSONObject throws JSONException when there is no location; the
                        // exception is logged and locationName stays null.
                        locationName = object.getJSONObject("location").optString("name");
                    } catch (JSONException e) {
                        Log.e(SignUpSocialFragment.TAG, "Extract location failed " + e);
                    }
                    String birthday = object.optString("birthday");
                    String gender = object.optString("gender");
                    String name = object.optString("name");
                    // Facebook gender strings map to User.Gender ids; anything but "male" or
                    // "female", including an empty string, maps to UNKNOWN.
                    if ("male".equals(gender))
                        gender = User.Gender.MALE.id;
                    else if ("female".equals(gender))
                        gender = User.Gender.FEMALE.id;
                    else
                        gender = User.Gender.UNKNOWN.id;
                    String email = object.optString("email");
                    Date birthDate = null;
                    // The birthday is parsed as month/day/year, so "04/23/1990" gives 23 April
                    // 1990; an empty or unparseable value leaves birthDate null.
                    if (!TextUtils.isEmpty(birthday)) {
                        try {
                            birthDate = StringUtils.parseDate(birthday, new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH));
                        } catch (Exception e) {
                            // just ignore
                        }
                    }
                    // The account carries the access token and no secret.
                    OAuthAccount facebookAccount = new OAuthAccount("facebook", loginResult.getAccessToken().getToken(), null);
                    doSocialSignUp(facebookAccount, email, name, birthDate, gender, locationName != null ? locationName : null);
                } else {
                    stopProgress();
                }
                // The flag is cleared after either branch, so a later response is ignored until
                // the next startFacebookSignUp.
                mDoFacebookLogin = false;

            });

            Bundle parameters = new Bundle();
            // The fields parameter limits the Graph response to these five fields.
            parameters.putString("fields", "name,location,birthday,email,gender");
            request.setParameters(parameters);
            mFacebookMeRequest = request.executeAsync();
        }

        @Override
        public void onCancel() {
            mSignUpInProgress.setValue(false);
        }

        @Override
        public void onError(FacebookException error) {
            // An authorization error also logs out of Facebook before progress is cleared.
            if (error instanceof FacebookAuthorizationException) {
                LoginManager.getInstance().logOut();
            }
            mSignUpInProgress.setValue(false);
        }
    };

    /**
     * Any exception from signUp ends the progress state and shows an error dialog.
     * mSignUpRequestId then keeps its previous value.
     */
    final void doSocialSignUp(OAuthAccount account, String email, String name, Date birthDate, String gender, String location) {
        clearError();
        try {
            // onServiceCallback later matches the returned id; the account list has exactly one
            // entry, and mInvitationSender may be null.
            mSignUpRequestId = getServiceHelper().signUp(Arrays.asList(account), email, name, birthDate, gender, location, mInvitationSender);
        } catch (Exception ignored) {
            stopProgress();
            showErrorDialog(R.string.signup_failed_error);
        }
    }

    /**
     * Saves the pending request id for onCreate to restore.
     */
    @Override public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_SIGN_UP_REQUEST_ID, mSignUpRequestId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        // An unfinished Graph request task is cancelled, with interruption allowed, and the
        // reference is dropped.
        if (mFacebookMeRequest != null && mFacebookMeRequest.getStatus() != AsyncTask.Status.FINISHED) {
            mFacebookMeRequest.cancel(true);
            mFacebookMeRequest = null;
        }
        super.onDestroy();
    }
}

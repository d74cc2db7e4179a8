/*
 * Shows a sign-in screen that collects an email and password, validates them, and signs the user
 * in through the injected user service, then loads app metadata before handing the resulting
 * account to the injected authentication listener. The typed text lives in two observable values
 * that follow the text widgets, and one signing-in flag, negated, drives the enabled state of the
 * inputs and buttons and the sign-in label, so the form locks while a request runs. The injected
 * fields stay null until onActivityCreated, and the subscriptions made per view are released in
 * onDestroyView. Email, password and a request id survive recreation through the saved instance
 * state.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.binding.observable.core.BooleanValue;
import com.binding.observable.core.ObservableValue;
import com.binding.observable.core.ProcessingLabel;
import com.binding.observable.core.ButtonEnabler;
import com.binding.observable.core.ButtonTextBinder;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.SignInComponent;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.ui.form.BaseStringValidator;
import com.lansadex.android.ui.form.EmailValidator;
import com.lansadex.android.ui.form.TextViewWidget;
import com.lansadex.android.ui.widget.LansadexTwitterLoginButton;
import com.lansadex.android.ui.widget.RobotoButton;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SignInFragment extends BaseFragment implements View.OnClickListener {

  public static final String TAG = "SignInFragment";

  /**
   * Argument key for the account whose stored name pre-fills the email field on first creation.
   */
  private static final String PARAM_FOR_ACCOUNT = "com.lansadex.android.params.ACCOUNT";

  /**
   * Keys for the saved state written in onSaveInstanceState and read back in onCreate.
   */
  private static final String STATE_SIGN_IN_REQUEST_ID =
          "com.lansadex.android.params.SIGN_IN_REQUEST_ID";
  private static final String STATE_AUTH_EMAIL =
          "com.lansadex.android.params.AUTH_EMAIL";
  private static final String STATE_AUTH_PASSWORD =
          "com.lansadex.android.params.AUTH_PASSWORD";

  @Inject UserService userService;
  @Inject AppServiceApi appService;

  public interface OnAuthenticationListener {
    void onAuthenticated(Account account, Bundle extras);
  }

  /**
   * Null when no account was passed, in which case the email field starts empty.
   */
  private Account mForAccount;

  private TextViewWidget mAuthEmailWidget;
  private ObservableValue<String> mAuthEmail;
  private TextViewWidget mAuthPasswordWidget;
  private ObservableValue<String> mAuthPassword;
  /**
   * True while a sign-in request runs; its negation is what enables the form controls.
   */
  private BooleanValue mSigningIn;
  /**
   * Zero means no pending request; a restored id is reset to zero when the service helper no
   * longer reports it pending.
   */
  private int mSignInRequestId;

  @Inject @Named("authorizationListener")
  protected OnAuthenticationListener mAuthorizationListener;
  @Inject @Named("noNetworkSnackbar")
  protected Provider<Snackbar> mNoNetworkSnackbar;

  private TextView email, password;
  private CompositeSubscription compositeSubscription;

  /**
   * The hosting activity must implement ComponentProvider and return a SignInComponent, otherwise
   * the casts throw ClassCastException.
   */
  public SignInComponent component() {
    return (SignInComponent) ((ComponentProvider) getActivity()).component();
  }

  public static SignInFragment newInstance() {
    return newInstance(null);
  }

  public static SignInFragment newInstance(Account forAccount) {
    return newInstance(forAccount, null);
  }

  /**
   * Both values may be null; the account is read back in onCreate and the advertised user is
   * forwarded to the listener after a successful sign-in.
   */
  public static SignInFragment newInstance(Account forAccount, User advertisedUser) {
    SignInFragment fragment = new SignInFragment();
    Bundle args = new Bundle();
    args.putParcelable(PARAM_FOR_ACCOUNT, forAccount);
    args.putParcelable(AuthActivity.PARAM_ADVERTISED_USER, advertisedUser);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    Bundle args = getArguments();
    // newInstance always puts this key, even with a null account, so mForAccount can still be null
    // after this block.
    if (args != null && args.containsKey(PARAM_FOR_ACCOUNT)) {
      mForAccount = args.getParcelable(PARAM_FOR_ACCOUNT);
    }
    // On recreation the typed email and password are restored instead of re-reading the account
    // name.
    if (savedInstanceState != null) {
      mSignInRequestId = savedInstanceState.getInt(STATE_SIGN_IN_REQUEST_ID);
      mAuthEmail = new ObservableValue<>(savedInstanceState.getString(STATE_AUTH_EMAIL));
      mAuthPassword = new ObservableValue<>(savedInstanceState.getString(STATE_AUTH_PASSWORD));
      // Forget the request if it is no longer known to the service helper
      if (!getServiceHelper().isPending(mSignInRequestId)) {
        mSignInRequestId = 0;
      }
    } else {
      // First creation: pre-fill the email from the account store when an account was given,
      // otherwise start empty.
      if (mForAccount != null) {
        mAuthEmail = new ObservableValue<>(new AccountStore(getActivity()).getAccountName(mForAccount));
      } else {
        mAuthEmail = new ObservableValue<>();
      }
      mAuthPassword = new ObservableValue<>();
      mSignInRequestId = 0;
    }
    // Starts false on every creation; only startSignInWithPassword sets it true.
    mSigningIn = new BooleanValue(false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    // Fills the services, listener and snackbar provider; nothing may use them before this call.
    component().inject(this);
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Shows the toolbar while resumed; onPause hides it again, so the two calls must stay paired.
    Toolbar toolbar = this.getLansadexActivity().getToolbar();
    if (toolbar != null) {
      toolbar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onPause() {
    Toolbar toolbar = this.getLansadexActivity().getToolbar();
    if (toolbar != null) {
      toolbar.setVisibility(View.GONE);
    }
    super.onPause();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.signin, container, false);
    compositeSubscription = new CompositeSubscription();
    // One negated value is shared by the email and password widgets and the sign-in, Facebook and
    // Twitter buttons; the reset-password link is not bound and stays clickable.
    BooleanValue enabledValue = mSigningIn.negate();

    TextView textView;

    // The widget starts from the current mAuthEmail value (restored or pre-filled), and mAuthEmail
    // then follows the widget's edits.
    mAuthEmailWidget = (TextViewWidget) new TextViewWidget(mAuthEmail.getValue(), root.findViewById(R.id.authEmail))
        .withTypeEmailAddress().withHint(R.string.sing_up_email_hint)
        .withValidator(new EmailValidator()
                .setInvalidErrorMessage(getString(R.string.error_email_invalid))
                .setRequired(true).setRequiredErrorMessage(getString(R.string.error_email_required)));
    mAuthEmail.isObserving(mAuthEmailWidget);
    mAuthEmailWidget.getEnabledBinding().isObserving(enabledValue);
    // The inner field_value view is kept to read the text at sign-in and gets its own id, since
    // both included fields otherwise share the field_value id.
    email = (TextView) root.findViewById(R.id.authEmail).findViewById(R.id.field_value);
    email.setId(R.id.field_login_email);
    mAuthPasswordWidget = (TextViewWidget) new TextViewWidget(mAuthPassword.getValue(), root.findViewById(R.id.authPassword))
        .withTypePassword().withHint(R.string.sign_up_password_hint)
        .withValidator(new BaseStringValidator().setRequired(true)
                .setRequiredErrorMessage(getString(R.string.error_password_required)));
    mAuthPassword.isObserving(mAuthPasswordWidget);
    mAuthPasswordWidget.getEnabledBinding().isObserving(enabledValue);
    password = (TextView) root.findViewById(R.id.authPassword).findViewById(R.id.field_value);
    password.setId(R.id.field_login_password);

    Button button = (Button) root.findViewById(R.id.signin_btn_signin);
    new ButtonEnabler(enabledValue, button);
    // The label switches between the sign-in text and the signing text as enabledValue changes.
    new ButtonTextBinder(new ProcessingLabel<String>(enabledValue,
            getString(R.string.sign_in_action), getString(R.string.action_signing)), button);
    button.setOnClickListener(this);

    textView = (TextView) root.findViewById(R.id.signinResetPasswordLink);
    textView.setOnClickListener(this);

    RobotoButton facebook = (RobotoButton) root.findViewById(R.id.facebookCustomButton);
    LansadexTwitterLoginButton twitter = (LansadexTwitterLoginButton) root.findViewById(R.id.twitterCustomButton);

    facebook.setOnClickListener(this);
    new ButtonEnabler(enabledValue, facebook);
    twitter.setOnClickListener(this);
    twitter.setCallback(new Callback<TwitterSession>() {
      @Override
      public void success(Result<TwitterSession> result) {

      }

      @Override
      public void failure(TwitterException exception) {

      }
    });
    new ButtonEnabler(enabledValue, twitter);

    return root;
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    inflater.inflate(R.menu.signin_actions, menu);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Both typed values go into the state bundle so onCreate can refill the fields after
    // recreation.
    outState.putInt(STATE_SIGN_IN_REQUEST_ID, mSignInRequestId);
    outState.putString(STATE_AUTH_EMAIL, mAuthEmail.getValue());
    outState.putString(STATE_AUTH_PASSWORD, mAuthPassword.getValue());
    super.onSaveInstanceState(outState);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()){
      case R.id.action_sign_up:
        getLansadexActivity().open("sign_up");
        return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.signinResetPasswordLink:
      getLansadexActivity().open("forgot_password");
      break;

      case R.id.signin_btn_signin:
      startSignInWithPassword();
      break;

      case R.id.facebookCustomButton:
      getLansadexActivity().open("sign_up/facebook");
      break;

      case R.id.twitterCustomButton:
      getLansadexActivity().open("sign_up/twitter");
      break;
    }
  }

  private void startSignInWithPassword() {
    // After the first attempt the fields revalidate as the user types.
    mAuthEmailWidget.setValidateOnChange(true);
    mAuthPasswordWidget.setValidateOnChange(true);
    // The non-short-circuit & runs both validators, so an invalid email still lets the password
    // field show its error too.
    if (mAuthEmailWidget.validate().isValid & mAuthPasswordWidget.validate().isValid) {
      // Locks the form before the request starts so a second tap cannot send another one.
      mSigningIn.setValue(true);
      clearError();
    }else{
      return;
    }


    SignInFragment context = this;
    // signIn emits a pair whose first element is the account; switchMap fetches app metadata for
    // it on a new thread and maps back to the same pair, so success fires only after metadata
    // loads. Work runs off the main thread, results arrive on the main thread for view access, and
    // the composite lets onDestroyView cancel it.
    compositeSubscription.add(
        userService.signIn(email.getText().toString(), password.getText().toString())
            .switchMap (pair ->
            context.appService.fetchAppMeta(pair.first).subscribeOn(Schedulers.newThread())
                .map(appMeta -> pair)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        .subscribe(pair -> {

            // The advertised user argument, possibly null, is forwarded to the listener in the
            // extras.
            Bundle extras = new Bundle();
            if (context.getArguments() != null) {
              extras.putParcelable(AuthActivity.PARAM_ADVERTISED_USER, context.getArguments().getParcelable(AuthActivity.PARAM_ADVERTISED_USER));
            }
            // mSigningIn is not reset here, so the controls stay disabled after a successful
            // sign-in.
            context.mAuthorizationListener.onAuthenticated(pair.first, extras);

          }, e -> {
            // Any failure unlocks the form; network failures show the snackbar, all others a
            // generic message.
            context.mSigningIn.setValue(false);
            if ((e instanceof NetworkException)) {
              context.mNoNetworkSnackbar.get().show();
              return;
            }

            context.showError(R.string.sign_in_generic_failed_error);
          }
        ));
  }


  /**
   * Besides the base handling, places field-level messages from the API error under the email and
   * password inputs.
   */
  @Override
  protected void showError(ApiError error) {
    super.showError(error);
    if (error.hasInputErrorFor("email")) {
      mAuthEmailWidget.setError((String) error.getInputErrorFor("email").get());
    }
    if (error.hasInputErrorFor("password")) {
      mAuthPasswordWidget.setError((String) error.getInputErrorFor("password").get());
    }
  }

  @Override
  protected void showError(String problem, ApiError.FixOption fixOption, View.OnClickListener listener) {
    super.showError(problem, fixOption, listener);
    // After the base handling, also shows a login-failed dialog.
    showErrorDialog(R.string.login_failed_error);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cancels an in-flight sign-in so its callbacks do not reach this view; onCreateView makes a
    // new composite each time.
    compositeSubscription.unsubscribe();
  }
}

/*
 * Lets a signed-in user set or change the account password. onActivityCreated loads the user in
 * the background and sets mHasPassword from the account's basic login data. That flag shows or
 * hides the current-password field, decides whether that field is validated, and picks the action
 * bar title. The update button runs onClick, which validates the three fields and sends the change
 * through UserService; mUpdatingPassword keeps the fields and button disabled until the result
 * arrives. Both requests live in one CompositeSubscription that onDestroyView unsubscribes, and
 * the flags and field texts pass through the Bundle in onSaveInstanceState, onCreate and
 * onCreateView.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.binding.observable.core.BooleanValue;
import com.binding.observable.core.ButtonEnabler;
import com.binding.observable.core.ButtonTextBinder;
import com.binding.observable.core.VisibilityBinder;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ChangePasswordFragmentComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.Accounts;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.form.BaseStringValidator;
import com.lansadex.android.ui.form.FormField;
import com.lansadex.android.ui.form.TextViewWidget;
import com.lansadex.android.ui.widget.NetworkStateView;
import com.lansadex.android.util.SimpleErrorHandler;

import javax.inject.Inject;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * The host activity must supply the injection component and may implement
 * OnPasswordChangedListener to hear of a successful change.
 */
public class ChangePasswordFragment extends AbstractAuthorizedAccountFragment
        implements
            View.OnClickListener,
            ComponentProvider<ChangePasswordFragmentComponent>,
            NetworkStateView.OnNetworkStateChangedListener {
    public static final String TAG = "ChangeEmailFragment";
    /**
     * Bundle keys that all share one package prefix. The two flag keys carry mUpdatingPassword and
     * mHasPassword across recreation, the DATA_ keys carry the typed field texts, and the
     * STATE_PARAM_ keys are read as the widgets' starting values in onCreateView.
     */
    private static final String STATE_PARAM_CURRENT_PASSWORD = "com.lansadex.android.params."
            .concat("CURRENT_PASSWORD");
    private static final String STATE_PARAM_PASSWORD = "com.lansadex.android.params."
            .concat("PASSWORD");
    private static final String STATE_PARAM_PASSWORD_CONFIRM = "com.lansadex.android.params."
            .concat("PASSWORD_CONFIRM");
    private static final String UPDATING_PASSWORD = "com.lansadex.android.params."
            .concat("UPDATING_PASSWORD");
    private static final String HAS_PASSWORD = "com.lansadex.android.params."
            .concat("HAS_PASSWORD");
    private static final String DATA_OLD_PASSWORD = "com.lansadex.android.params."
            .concat("DATA_OLD_PASSWORD");
    private static final String DATA_NEW_PASSWORD = "com.lansadex.android.params."
            .concat("DATA_NEW_PASSWORD");
    private static final String DATA_CONFIRM_NEW_PASSWORD = "com.lansadex.android.params."
            .concat("DATA_CONFIRM_NEW_PASSWORD");

    private TextViewWidget mCurrentPassword;
    private TextViewWidget mPassword;
    private TextViewWidget mPasswordConfirm;
    /**
     * True while a change request is running; its negation enables the three fields and the update
     * button.
     */
    private BooleanValue mUpdatingPassword;
    /**
     * True once the loaded account is known to have a password; until the user loads it holds
     * false or the restored value.
     */
    private BooleanValue mHasPassword;
    /**
     * Starts true in onCreate, then follows the NetworkStateView's connection state.
     */
    private BooleanValue mOnline;
    protected User mUser;
    private CompositeSubscription subscriptions;

    /**
     * Null when the host activity does not implement OnPasswordChangedListener, as set up in
     * onAttach.
     */
    private OnPasswordChangedListener mPasswordChangedCallback;
    private NetworkStateView mNetworkStateView;

    @Inject
    protected UserService mUserService;

    @Inject
    protected ApiService mApiService;

    @Inject
    protected Scheduler mBackgroundScheduler;

    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    public ChangePasswordFragmentComponent component() {
        // Requires the host activity to implement ComponentProvider for this component type; any
        // other host makes this cast throw ClassCastException.
        return ((ComponentProvider<ChangePasswordFragmentComponent>) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListenMmService(true);
        setShowProgress(true);
        mOnline = new BooleanValue(true);
        // Only the two flags are restored here; the field texts are restored in onCreateView, once
        // the widgets exist.
        if (savedInstanceState != null) {
            mUpdatingPassword = new BooleanValue(
                    savedInstanceState.getBoolean(UPDATING_PASSWORD));
            mHasPassword = new BooleanValue(
                    savedInstanceState.getBoolean(HAS_PASSWORD));
        }
        else {
            mUpdatingPassword = new BooleanValue(false);
            mHasPassword = new BooleanValue(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not resolved against
        // container.
        View fragmentView = inflater.inflate(R.layout.change_password, null);
        mNetworkStateView = (NetworkStateView) fragmentView
                .findViewById(R.id.network_state);
        mNetworkStateView.setOnNetworkStateChangedListener(this);
        // Seeds mOnline from the current connection state; later changes arrive through
        // onNetworkConnected and onNetworkDisconnected.
        mOnline.setValue(mNetworkStateView.isConnected());
        // A derived value that is the negation of mUpdatingPassword. The three fields and the
        // button all observe it, so one setValue on mUpdatingPassword enables or disables them
        // together.
        BooleanValue enabled = mUpdatingPassword.not();

        View currentPasswordView = fragmentView.findViewById(R.id.currentPassword);
        TextView currentPasswordField = (TextView) currentPasswordView.findViewById(R.id.field_value);
        // Each included field layout reuses the id field_value, so each text view gets its own id
        // here to keep the three views distinct within the fragment's view tree.
        currentPasswordField.setId(R.id.field_current_password);
        mCurrentPassword = (TextViewWidget) new TextViewWidget(savedInstanceState != null
                ? savedInstanceState.getString(STATE_PARAM_CURRENT_PASSWORD)
                : null, currentPasswordView)
                .withTypePassword()
                .withHint(R.string.form_hint_current_password)
                .withValidator(new BaseStringValidator()
                        .setRequired(true)
                        .setRequiredErrorMessage(
                                getString(R.string.error_password_required)
                ));
        mCurrentPassword.getEnabledBinding().isObserving(enabled);
        // the current password field is only shown when the account already has a password
        new VisibilityBinder(mHasPassword, currentPasswordView);

        View passwordView = fragmentView.findViewById(R.id.newPassword);
        TextView passwordField = (TextView) passwordView.findViewById(R.id.field_value);
        passwordField.setId(R.id.field_new_password);
        mPassword = (TextViewWidget) new TextViewWidget(savedInstanceState != null
                ? savedInstanceState.getString(STATE_PARAM_PASSWORD)
                : null, passwordView)
                .withTypePassword()
                .withHint(R.string.form_hint_new_password)
                .withValidator(new BaseStringValidator()
                        .setRequired(true)
                        .setRequiredErrorMessage(getString(R.string.error_password_required)));
        mPassword.getEnabledBinding().isObserving(enabled);

        View passwordConfirmView = fragmentView.findViewById(R.id.newPasswordConfirm);
        TextView passwordConfirmField = (TextView) passwordConfirmView.findViewById(R.id.field_value);
        passwordConfirmField.setId(R.id.field_new_password_confirm);
        mPasswordConfirm = (TextViewWidget) new TextViewWidget(
                savedInstanceState != null
                        ? savedInstanceState
                        .getString(STATE_PARAM_PASSWORD)
                        : null, passwordConfirmView)
                .withTypePassword()
                .withHint(R.string.form_hint_confirm_new_password)
                .withValidator(s -> {
                    if (s==null ||
                            !s.equals(mPassword.getValue())) {
                        return new FormField.ValidationResult(getString(R.string.error_passwords_do_not_match));
                    }
                    if (s.isEmpty()) {
                        return new FormField.ValidationResult(getString(R.string.error_password_required));
                    }
                    return FormField.ValidationResult.valid();
                });
        mPasswordConfirm.getEnabledBinding().isObserving(enabled);
        // Puts back the texts that onSaveInstanceState stored under the DATA_ keys, after the
        // widgets are built.
        if (savedInstanceState!=null) {
            currentPasswordField.setText(savedInstanceState.getString(DATA_OLD_PASSWORD));
            passwordField.setText(savedInstanceState.getString(DATA_NEW_PASSWORD));
            passwordConfirmField.setText(savedInstanceState.getString(DATA_CONFIRM_NEW_PASSWORD));
        }

        Button updatePass = (Button) fragmentView.findViewById(R.id.btnUpdatePassword);
        ButtonTextBinder updatePassBinder = new ButtonTextBinder(updatePass);
        updatePassBinder.getButton().setOnClickListener(this);
        // The button is enabled only while no update is running, which keeps a second request from
        // being sent during the first.
        new ButtonEnabler(enabled, updatePassBinder.getButton());

        return fragmentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves both flags and the three field texts so a recreated fragment shows the same mode
        // and input.
        outState.putBoolean(UPDATING_PASSWORD, mUpdatingPassword.getValue());
        outState.putBoolean(HAS_PASSWORD, mHasPassword.getValue());
        outState.putString(DATA_OLD_PASSWORD, mCurrentPassword.getValue());
        outState.putString(DATA_NEW_PASSWORD, mPassword.getValue());
        outState.putString(DATA_CONFIRM_NEW_PASSWORD, mPasswordConfirm.getValue());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs first so that mUserService and mBackgroundScheduler are set before the
        // user request below.
        component().inject42(this);
        subscriptions = new CompositeSubscription();
        // A new fragment instance has no pending change request, so a restored true is cleared
        // here; otherwise the fields and button would stay disabled with nothing to re-enable
        // them.
        mUpdatingPassword.setValue(false);
        super.onActivityCreated(savedInstanceState);

        final Account account = getAuthorizedActivity().getAccount();
        subscriptions.add(
                mUserService.getUser2(account)
                        .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account,
                                "Unauthorized", getActivity()))
                        .subscribe(user -> {
                            // Mode and title are updated only when user.isPresent() returns true.
                            // Otherwise mHasPassword keeps its previous or restored value.
                            if (user.isPresent()) {
                                mUser = user.get();
                                setHasPassword(user.get().getAccounts());
                                setBarTitle();
                            }
                        }, new SimpleErrorHandler(ChangePasswordFragment.TAG) {
                            @Override
                            public void call(Throwable e) {
                                super.call(e);
                                // Network failures get the no-connection dialog, unauthorized
                                // errors get no message here, and every other error goes to
                                // showError.
                                if (e instanceof NetworkException) {
                                    onNetworkError(e);
                                }
                                else if (!(e instanceof UnauthorizedException)) {
                                    showError(e);
                                }
                            }
                        })
        );

    }

    private void onNetworkError(Throwable e) {
        // Turns off the progress state before showing a cancelable no-connection dialog targeted
        // at this fragment.
        setProgressState(false);
        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                .withTarget(this)
                .cancelable()
                .withMessage(R.string.error_no_network_connection)
                .withIcon(R.drawable.no_internet_connection)
                .withNeutralButton(R.string.ok)
                .show();
    }

    private void setHasPassword(Optional<Accounts> accounts) {
        // checkNotNull throws NullPointerException for a null Optional. The flag is true only when
        // accounts is present, its basic part is present and that part reports a password. An
        // absent accounts or basic part gives false, which means create-password mode.
        mHasPassword.setValue(Preconditions.checkNotNull(accounts).isPresent()
                && accounts.get().getBasic().isPresent()
                && accounts.get().getBasic().get().hasPassword());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnUpdatePassword)
        {
            // Uses the non-short-circuit & so that all three validators run and each field can
            // show its error at once. The current password is checked only when the account has
            // one, since its field is hidden otherwise.
            if (( !mHasPassword.getValue() || mCurrentPassword.validate().isValid) &
                    mPassword.validate().isValid &
                    mPasswordConfirm.validate().isValid)
            {
                final Account account = getAuthorizedActivity().getAccount();
                // Set before the request so the fields and button stay disabled until the success
                // or error handler clears it.
                mUpdatingPassword.setValue(true);
                // The request runs on mBackgroundScheduler and delivers on the main thread, where
                // both handlers touch views.
                subscriptions.add(
                        mUserService.changePassword(account, mPassword.getValue(),
                                mCurrentPassword.getValue())
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                        .subscribe(user -> {
                            mUpdatingPassword.setValue(false);
                            // After success, clears the values and any validation errors of all
                            // three fields.
                            mCurrentPassword.withValue(null).clearError();
                            mPassword.withValue(null).clearError();
                            mPasswordConfirm.withValue(null).clearError();
                            Toast.makeText(getActivity(),
                                    getString(R.string.message_profile_updated),
                                    Toast.LENGTH_SHORT)
                                    .show();
                            // After a successful change the account has a password, so the
                            // current-password field becomes visible and the title switches to
                            // change mode.
                            mHasPassword.setValue(true);
                            setBarTitle();
                            if (mPasswordChangedCallback!=null)
                                mPasswordChangedCallback.onPasswordChanged();
                        }, new SimpleErrorHandler(ChangePasswordFragment.TAG) {
                            @Override
                            public void call(Throwable e) {
                                super.call(e);
                                // Re-enables the form on every failure before choosing how to
                                // report it. ApiError messages go to a toast, network errors go to
                                // the dialog, unauthorized errors get nothing here, and anything
                                // else goes to showError.
                                mUpdatingPassword.setValue(false);
                                if (e instanceof ApiError) {
                                    Toast.makeText(getActivity(), e.getMessage(),
                                            Toast.LENGTH_SHORT).show();
                                }
                                else if (e instanceof NetworkException) {
                                    onNetworkError(e);
                                }
                                else if (!(e instanceof UnauthorizedException)) {
                                    showError(e);
                                }
                            }
                        })
                );
            }
        }
    }

    public void setBarTitle() {
        // Requires an AppCompatActivity host; a missing action bar leaves the title unchanged. The
        // title follows mHasPassword, so this must be called after that flag changes.
        ActionBar bar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (bar!=null)
            bar.setTitle(
                    getString(mHasPassword.getValue()
                                    ? R.string.change_password_ubhead
                                    : R.string.create_password_subhead
                    )
            );
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume, after onCreateView has built the three widgets it uses.
        mPassword.validateOnChange();
        mCurrentPassword.validateOnChange();
        mPasswordConfirm.validateOnChange();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the network state view and unsubscribes both requests, so no result handler
        // runs against the destroyed views.
        mNetworkStateView.recycle();
        subscriptions.unsubscribe();
    }

    @Override
    public void onNetworkConnected() {
        mOnline.setValue(true);
    }

    @Override
    public void onNetworkDisconnected() {
        mOnline.setValue(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement the listener is allowed. The cast failure is swallowed
        // and mPasswordChangedCallback keeps its previous value, which is null on first attach.
        try {
            mPasswordChangedCallback = (OnPasswordChangedListener) activity;
        } catch (ClassCastException ignored) {
        }
    }

    /**
     * Implemented by a host activity that wants to know when a password change succeeds; it is
     * called once per successful request.
     */
    public interface OnPasswordChangedListener {
        void onPasswordChanged();
    }

}

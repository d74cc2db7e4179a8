/*
 * Lets a user choose a new password using a reset code that arrives in the fragment arguments.
 * onCreate reads the code and restores a pending request id. onCreateView builds two password
 * fields and a submit button that all observe the same progress state. onActivityCreated injects
 * dependencies and creates the subscription set, and it must run before resetPassword can add to
 * that set. A valid submit calls the API on the background scheduler and shows either a success
 * snackbar or an error on the main thread, while onSaveInstanceState keeps the request id and both
 * typed values across recreation.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.binding.observable.core.ButtonEnabler;
import com.binding.observable.core.ButtonTextBinder;
import com.binding.observable.core.ErrorVisibilityBinder;
import com.binding.observable.core.BooleanObservable;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ResetPasswordFragmentComponent;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.ui.form.BaseStringValidator;
import com.lansadex.android.ui.form.FormField;
import com.lansadex.android.ui.form.TextViewWidget;
import com.lansadex.android.util.SimpleErrorHandler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class ResetPasswordFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "ResetPasswordFragment";


    private static final String PARAM_CODE = "CODE";

    /**
     * The shared prefix keeps these saved-state keys apart from any other keys written into the
     * same Bundle.
     */
    private static final String STATE_PARAM_REQUEST_ID = "com.lansadex.android.params.".concat("RESET_PASSWORD_REQUEST_ID");
    private static final String STATE_PARAM_PASSWORD = "com.lansadex.android.params.".concat("PASSWORD");
    private static final String STATE_PARAM_PASSWORD_CONFIRM = "com.lansadex.android.params.".concat("PASSWORD_CONFIRM");

    @Inject
    protected Scheduler mBackgroundScheduler;

    @Inject
    protected ApiService mApiService;

    @Inject
    @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    /**
     * Reset code taken from the arguments; null or empty means the screen shows an error and
     * submit never calls the API.
     */
    private String mCode;
    private TextViewWidget mPassword;
    private TextViewWidget mPasswordConfirm;
    private Snackbar mSuccessMessageSnackbar;
    /**
     * Id of an in-flight request, where 0 means none; a positive value puts the view into progress
     * state when it is created.
     */
    private int mResetPasswordRequestId;
    private CompositeSubscription subscriptions;

    /**
     * The code goes into the arguments Bundle, so the platform restores it when it recreates the
     * fragment.
     */
    public static ResetPasswordFragment newInstance(String code) {
        ResetPasswordFragment fragment = new ResetPasswordFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requires the hosting activity to implement ComponentProvider with a
     * ResetPasswordFragmentComponent, or the casts throw ClassCastException.
     */
    public ResetPasswordFragmentComponent component() {
        return (ResetPasswordFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setListenMmService(true);
        setShowProgress(true, R.string.progress_updating_password);

        Bundle args = getArguments();
        // Assumes the fragment was built through newInstance, because getArguments() would
        // otherwise return null here.
        mCode = args.getString(PARAM_CODE);

        if (savedInstanceState != null) {
            // A restored id is kept only while the service helper still reports the request as
            // active; otherwise it falls back to 0, so a finished request cannot leave the form
            // stuck in progress.
            mResetPasswordRequestId = savedInstanceState.getInt(STATE_PARAM_REQUEST_ID);
            boolean isActive = getServiceHelper()
                    .isRequestActive(mResetPasswordRequestId);
            if (!isActive) mResetPasswordRequestId = 0;
        } else {
            mResetPasswordRequestId = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String confirmPasswordValue = null;

        View inflated = inflater.inflate(R.layout.reset_password, null);

        // The error TextView shows the error-message binding, and its visibility follows the
        // error-state binding; View.INVISIBLE hides it but keeps its space in the layout.
        ButtonTextBinder buttonTextBinder = new ButtonTextBinder(
                getErrorMessageBinding(), (TextView) inflated.findViewById(R.id.errorMessage));
        new ErrorVisibilityBinder(getErrorStateBinding(),
                buttonTextBinder.getView(), View.INVISIBLE);

        // Restores the progress state for a request that was still running, and the fields and
        // button observe that state below.
        if (mResetPasswordRequestId > 0)
            setProgressState(true);

        // Both fields and the submit button observe this one observable, so they change together
        // while a request runs.
        BooleanObservable progressState = getProgressStateBinding()
                .getObservable();

        // On first creation there is no saved Bundle, so the field starts from a null value.
        String passwordValue = savedInstanceState != null ?
                savedInstanceState.getString(STATE_PARAM_PASSWORD) : null;
        TextViewWidget element =
                new TextViewWidget(passwordValue, inflated.findViewById(R.id.resetPassword));
        mPassword = ((TextViewWidget) element
                .withTypePassword()
                .withHint(R.string.sign_up_password_hint)
                .withCaption(R.string.form_label_new_password)
                .withValidator(
                        new BaseStringValidator()
                                .setRequired(true)
                                .setRequiredErrorMessage(getString(R.string.error_password_required))));
        mPassword.getEnabledBinding()
                .isObserving(progressState);

        if (savedInstanceState != null)
            confirmPasswordValue = savedInstanceState.getString(STATE_PARAM_PASSWORD_CONFIRM);
        element = new TextViewWidget(confirmPasswordValue, inflated.findViewById(R.id.resetPasswordConfirm));
        mPasswordConfirm = ((TextViewWidget) element
                .withTypePassword()
                .withHint(R.string.sign_up_password_hint)
                .withCaption(R.string.form_label_confirm_new_password)
                .withValidator(
                        new FormField.Validator<String>() {

                            @Override
                            public FormField.ValidationResult validate(String s) {
                                // The comparison reads the first field's current value each time
                                // it validates. For example, "abc" against "abd" gives the
                                // mismatch message, "abc" against "abc" is valid, and a null
                                // confirmation always fails.
                                if (s == null || !s.equals(mPassword.getValue()))
                                    return new FormField.ValidationResult(
                                            getString(R.string.error_passwords_do_not_match));
                                return FormField.ValidationResult.valid();
                            }
                        }));
        mPasswordConfirm.getEnabledBinding()
                .isObserving(progressState);

        ButtonEnabler buttonEnabler = new ButtonEnabler(true,
                inflated.findViewById(R.id.action_submit));
        buttonEnabler.isObserving(progressState);
        buttonEnabler.getView()
                .setOnClickListener(this);

        // The snackbar is built once per view on the activity's content view and shown only after
        // a successful reset; its action opens the "sign_in" route.
        mSuccessMessageSnackbar = Snackbar
                .make(getActivity().findViewById(android.R.id.content),
                        R.string.forgot_password_saved, Snackbar.LENGTH_LONG)
                .setAction(R.string.title_sign_in, new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        getLansadexActivity().open("sign_in");
                    }
                });

        return inflated;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before super.onActivityCreated, so the injected fields are already set
        // while the base class handles this callback.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);

        // A new set is created each time the view's activity is created, because onDestroyView
        // unsubscribes the previous one.
        subscriptions = new CompositeSubscription();

        // A missing code is reported immediately instead of waiting for a submit.
        if (mCode == null || mCode.isEmpty())
            showError(getString(R.string.error_reset_password_code_required));
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing drops pending API callbacks, so they cannot show snackbars or errors after
        // the view is gone.
        if (subscriptions != null)
            subscriptions.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Typed passwords and the request id are saved so onCreate and onCreateView can restore
        // them.
        outState.putInt(STATE_PARAM_REQUEST_ID, mResetPasswordRequestId);
        outState.putString(STATE_PARAM_PASSWORD, mPassword.getValue());
        outState.putString(STATE_PARAM_PASSWORD_CONFIRM, mPasswordConfirm.getValue());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.action_submit) {

            // The non-short-circuit & runs both validators, so an empty password and a mismatched
            // confirmation show both messages at once. The code check repeats the guard from
            // onActivityCreated, so no request is sent without a code.
            if (mPassword.validate().isValid & mPasswordConfirm.validate().isValid)
                if (mCode != null && !mCode.isEmpty()) {
                    hideKeyboard();
                    resetPassword(mCode, mPassword.getValue());
                }

            // Runs after every submit press, whether or not a request was sent.
            mPassword.validateOnChange();
            mPasswordConfirm.validateOnChange();
        }
    }

    /**
     * Work is subscribed on the injected background scheduler and observed on the Android main
     * thread, so the snackbars and showError touch views only on the main thread. The subscription
     * goes into the shared set so onDestroyView can cancel it. After the base handler runs, a
     * NetworkException shows a snackbar taken fresh from the provider, an UnauthorizedException
     * gets nothing more, and any other error goes to showError.
     */
    public void resetPassword(String code, String password) {
        subscriptions.add(mApiService
                .verifyCredentials(code, password)
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> mSuccessMessageSnackbar.show(),
                        new SimpleErrorHandler(TAG) {

                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);

                                if (throwable instanceof NetworkException) {
                                    mNoNetworkSnackbar.get().show();

                                } else if (!(throwable instanceof UnauthorizedException)) {
                                    showError(throwable);
                                }
                            }
                        }));
    }
}

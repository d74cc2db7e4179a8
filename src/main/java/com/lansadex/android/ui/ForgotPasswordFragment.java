/*
 * Shows an email form. When the entered address passes validation, it sends the address to the API
 * service on a background scheduler and reports the result on the main thread. onCreateView builds
 * the email widget and wires the submit button to onClick. onActivityCreated injects the service,
 * scheduler and snackbar provider, and creates the SerialSubscription that forgotPassword needs,
 * so a submit works only after that step. The typed email survives recreation through the saved
 * instance state, and a pending request is unsubscribed in onDestroyView.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.c.a.a.t;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ForgotPasswordComponent;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.ui.form.EmailValidator;
import com.lansadex.android.ui.form.TextViewWidget;
import com.lansadex.android.util.SimpleErrorHandler;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class ForgotPasswordFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "ForgotPasswordFragment";
    /**
     * Bundle key for the typed email, written in onSaveInstanceState and read back in
     * onCreateView.
     */
    private static final String STATE_PARAM_EMAIL = "com.lansadex.android.params.".concat("EMAIL");

    @Inject
    protected ApiService mApiService;
    @Inject
    protected Scheduler mBackgroundScheduler;
    @Inject
    @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    private TextViewWidget mResetPasswordEmail;

    /**
     * Holds at most one live request. Setting a new one unsubscribes the previous one, so tapping
     * submit twice keeps only the latest call.
     */
    private SerialSubscription sendPasswordSubs;

    public static ForgotPasswordFragment newInstance() {
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        return fragment;
    }

    public ForgotPasswordComponent component() {
        return (ForgotPasswordComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_password, container, false);

        // On first creation savedInstanceState is null, so the widget starts with a null value;
        // after recreation it starts from the email saved under STATE_PARAM_EMAIL.
        mResetPasswordEmail = (TextViewWidget) new TextViewWidget(savedInstanceState != null
                ? savedInstanceState.getString(STATE_PARAM_EMAIL) : null,
                view.findViewById(R.id.resetPasswordEmail))
                .withTypeEmailAddress().withHint(R.string.sing_up_email_hint)
                .withValidator(new EmailValidator()
                                .setInvalidErrorMessage(getString(R.string.error_email_invalid))
                                .setRequired(true)
                                .setRequiredErrorMessage(getString(R.string.error_email_required))
                );
        // checkNotNull makes a layout without the submit view fail here, while the view is being
        // built, rather than later.
        new t(Preconditions.checkNotNull(view.findViewById(R.id.action_submit))).a()
                .setOnClickListener(this);

        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before super.onActivityCreated, so the fields are already set when it
        // runs. The subscription is created only here, so forgotPassword throws
        // NullPointerException if it is called earlier.
        component().inject(this);
        sendPasswordSubs = new SerialSubscription();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_PARAM_EMAIL, mResetPasswordEmail.getValue());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_submit:
                mResetPasswordEmail.validateOnChange();
                // Only a valid address hides the keyboard and starts a request; an invalid one
                // sends nothing.
                if (mResetPasswordEmail.validate().isValid) {
                    hideKeyboard();
                    forgotPassword(mResetPasswordEmail.getValue());
                }
                break;
        }
    }


    public void forgotPassword(String email) {
        final ForgotPasswordFragment fragment = this;
        // Each emitted value shows a long snackbar with the reset-link message for this email, and
        // its OK action opens the welcome route.
        sendPasswordSubs.set(mApiService.checkAvailability(email)
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean ->
                                Snackbar.make(fragment.getActivity().findViewById(android.R.id.content),
                                        getString(R.string.message_reset_password_link_sent, email),
                                        Snackbar.LENGTH_LONG)
                                        .setAction(R.string.ok, v -> fragment.getLansadexActivity().open("welcome"))
                                        .show(),

                        new SimpleErrorHandler(TAG) {
                            @Override
                            public void call(Throwable error) {
                                super.call(error);
                                // Network failures show the injected snackbar whatever the
                                // lifecycle state. API errors open a dialog only while the
                                // fragment is resumed. Any other error is only passed to
                                // SimpleErrorHandler.
                                if (error instanceof NetworkException) {
                                    mNoNetworkSnackbar.get().show();
                                } else if (isResumed() && (error instanceof ApiError)) {
                                    onApiError(error);
                                }
                            }
                        }
                ));
    }

    private void onApiError(Throwable error) {
        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                .withTarget(this)
                .cancelable()
                .withException(error)
                .withIcon(R.drawable.error)
                .withNeutralButton(R.string.ok)
                .show();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here drops a pending reply, so neither callback runs after the view is
        // gone.
        sendPasswordSubs.unsubscribe();
        super.onDestroyView();
    }

}

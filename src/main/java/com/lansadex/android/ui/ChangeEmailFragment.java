/*
 * Lets a signed-in user change their account e-mail address and ask for the confirmation mail to
 * be sent again. When the activity is created, it loads the user and the app metadata together on
 * a background scheduler. It then fills the e-mail field, sets the confirmed flag and shows the
 * reward text. Clicks start save-profile or resend requests through the service helper and keep
 * their request ids; onServiceCallback matches results against those ids, clears the busy flags
 * and shows a snackbar or an error. Observable busy and confirmed flags drive which widgets are
 * enabled, and the ids, typed e-mail and confirmed flag survive recreation through the saved-state
 * bundle.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.binding.observable.core.BooleanValue;
import com.binding.observable.core.ButtonEnabler;
import com.binding.observable.core.ButtonTextBinder;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ChangeEmailFragmentComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.action.impl.SaveProfileAction;
import com.lansadex.android.ui.form.EmailValidator;
import com.lansadex.android.ui.form.TextViewWidget;
import com.lansadex.android.util.RxFunctions;
import com.lansadex.android.util.SimpleErrorHandler;

import javax.inject.Inject;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ChangeEmailFragment extends AbstractAuthorizedAccountFragment
		implements View.OnClickListener, ComponentProvider<ChangeEmailFragmentComponent> {

	public static final String TAG = "ChangeEmailFragment";
	/**
	 * Public bundle key; in this class it carries the e-mail-confirmed flag across recreation.
	 */
	public static final String RESEND_EMAIL = "com.lansadex.android.params.".concat("RESEND_EMAIL");

	/**
	 * Keys for values written in onSaveInstanceState and read back in onCreate and onCreateView.
	 */
	private static final String STATE_PARAM_EMAIL = "com.lansadex.android.params.".concat("EMAIL");
	private static final String STATE_SAVE_PROFILE_REQUEST_ID = "com.lansadex.android.params.".concat("SAVE_PROFILE_REQUEST_ID");
	private static final String STATE_RESEND_CONFIRMAIL_REQUEST_ID = "com.lansadex.android.params.".concat("RESEND_CONFIRMAIL_REQUEST_ID");

	@Inject protected UserService mUserService;
	@Inject protected AppServiceApi mAppService;
	@Inject protected Scheduler mBackgroundScheduler;

	/**
	 * Holds the user and app-meta load started in onActivityCreated, so that onDestroyView can
	 * cancel it.
	 */
	private CompositeSubscription mSubscriptions;

	/**
	 * Stays null until the load delivers a present user; the update button sends nothing while it
	 * is null.
	 */
	private User mUser;

	/**
	 * True from an update click until its callback arrives; the e-mail field and the update button
	 * are enabled on its negation.
	 */
	private BooleanValue mUpdatingEmail;
	TextView confirmBenefitsText;
	/**
	 * Id of the pending save-profile request, or 0 when there is none; onServiceCallback compares
	 * against it and onResume checks it.
	 */
	private int mSaveProfileRequestId;

	private BooleanValue mResendingConfirmation;
	private BooleanValue mEmailConfirmed;
	private int mResendConfirmationEmailRequestId;
	private TextViewWidget mEmail;

	public static ChangeEmailFragment newInstance() {
		ChangeEmailFragment fragment = new ChangeEmailFragment();
		return fragment;
	}

	@Override
	public ChangeEmailFragmentComponent component() {
		// The hosting activity must implement ComponentProvider for this component, or the cast
		// throws ClassCastException.
		return ((ComponentProvider<ChangeEmailFragmentComponent>) getActivity()).component();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setListenMmService(true);

		// The flags are created here, before onCreateView, because the views bind to these same
		// instances and onResume and onServiceCallback later set them.
		mUpdatingEmail = new BooleanValue(false);
		mResendingConfirmation = new BooleanValue(false);
		mEmailConfirmed = new BooleanValue(false);

		if (savedInstanceState != null) {
			mSaveProfileRequestId = savedInstanceState.getInt(STATE_SAVE_PROFILE_REQUEST_ID);
			mResendConfirmationEmailRequestId = savedInstanceState.getInt(STATE_RESEND_CONFIRMAIL_REQUEST_ID);
			// Replaces the fresh false flag with the saved one; onCreateView runs later and binds
			// the resend button to this restored instance.
			mEmailConfirmed = new BooleanValue(savedInstanceState.getBoolean(RESEND_EMAIL));
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.change_email, container, false);

		// Inverted busy flag: the field and the update button are enabled only while no update is
		// running.
		BooleanValue updatingEmail = mUpdatingEmail.not();

		// On recreation, the text the user typed comes back from the bundle; without saved state
		// the field starts empty and is filled once the user loads.
		mEmail = (TextViewWidget) new TextViewWidget(savedInstanceState != null ? savedInstanceState.getString(STATE_PARAM_EMAIL) : null,
				view.findViewById(R.id.newEmail)).withTypeEmailAddress().withHint(R.string.form_hint_new_email)
				.withCaption(R.string.form_label_email).validateOnChange().withValidator(new EmailValidator()
				.setInvalidErrorMessage(getString(R.string.error_email_invalid)).setRequired(true)
				.setRequiredErrorMessage(getString(R.string.error_email_required)));

		mEmail.getEnabledBinding().isObserving(updatingEmail);

		final ButtonTextBinder updateEmail = new ButtonTextBinder((Button)view.findViewById(R.id.btnUpdateEmail));
		updateEmail.getButton().setOnClickListener(this);
		new ButtonEnabler(updatingEmail, updateEmail.getButton());
		confirmBenefitsText = Preconditions.checkNotNull((TextView) view.findViewById(R.id.confirmBenefitsText));


		final ButtonTextBinder resendEmail = new ButtonTextBinder((Button)view.findViewById(R.id.btnResendEmail));
		final Button btnResendEmail = Preconditions.checkNotNull((Button) view.findViewById(R.id.btnResendEmail));
		resendEmail.getButton().setOnClickListener(this);
		// The resend button has two enablers, one driven by the resending flag and one by the
		// confirmed flag below.
		new ButtonEnabler(mResendingConfirmation.not(), resendEmail.getButton());
		// resending is only offered while the e-mail is not confirmed
		new ButtonEnabler(mEmailConfirmed.not(), btnResendEmail);

		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// A request started before recreation may still be running; checking its restored id
		// brings back the busy state and the disabled controls.
		if (getServiceHelper().isPending(mSaveProfileRequestId)) {
			mUpdatingEmail.setValue(true);
		}
		if (getServiceHelper().isPending(mResendConfirmationEmailRequestId)) {
			mResendingConfirmation.setValue(true);
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Injection runs before the super call, so the services, including those the injector also
		// sets on the base class, are present when super runs.
		component().inject43(this);
		super.onActivityCreated(savedInstanceState);

		final Account account = getAuthorizedActivity().getAccount();

		mSubscriptions = new CompositeSubscription();



		// combineLatest emits only after both sources have emitted, pairing the latest user with
		// the latest app meta; the user stream first passes LoggedInFilter, the work runs on the
		// background scheduler, results arrive on the main thread, and UnauthorizedHandler takes
		// errors.
		mSubscriptions.add(
				Observable.combineLatest(
						mUserService.getUser2(getAuthorizedActivity().getAccount()).flatMap(
								new RxServiceHelpers.LoggedInFilter<>("Unauthorized")),
						mAppService.getAppMeta(account),
						RxFunctions.pairFunc()
				)
				.subscribeOn(mBackgroundScheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account,
						"Unauthorized", getActivity()))
						.subscribe(new Action1<Pair<Optional<User>, AppMeta>>() {
							@Override
							public void call(final Pair<Optional<User>, AppMeta> pair) {
								// Without a present user, the field and the confirmed flag keep
								// their current values; a user with no e-mail shows an empty
								// field.
								Optional<User> userOpt = pair.first;
								if (userOpt.isPresent()) {
									mUser = userOpt.get();
									mEmail.setValue(mUser.getEmail().or(""));
									mEmailConfirmed.setValue(mUser.isEmailConfirmed());
								}
								final AppMeta appMeta = pair.second;
								if (appMeta != null) {
									// The configured reward amount for confirming the address is
									// formatted into the benefits text.
									confirmBenefitsText.setText(getString(R.string.confirm_email_benefits_formatted, appMeta.getConfig().rewardConfirmEmailAddressAmount)) ;
								}
							}
						}, new SimpleErrorHandler(TAG) {
							@Override
							public void call(Throwable throwable) {
								// After the base handler has run, network errors get the
								// no-connection dialog, unauthorized errors get nothing more here,
								// and all other errors go to showError.
								super.call(throwable);
								if (throwable instanceof NetworkException) {
									ChangeEmailFragment.this.onNetworkError(throwable);
								} else if (!(throwable instanceof UnauthorizedException)) {
									ChangeEmailFragment.this.showError(throwable);
								}
							}
						})
		);


	}

	@Override
	public void onSaveInstanceState(Bundle outState) {

		outState.putInt(STATE_SAVE_PROFILE_REQUEST_ID, mSaveProfileRequestId);
		outState.putInt(STATE_RESEND_CONFIRMAIL_REQUEST_ID, mResendConfirmationEmailRequestId);
		// mEmail exists only once onCreateView has run, so state saved before that omits the typed
		// text.
		if (mEmail != null) {
			outState.putString(STATE_PARAM_EMAIL, mEmail.getValue());
		}
		outState.putBoolean(RESEND_EMAIL, mEmailConfirmed.getValue());
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.btnUpdateEmail:
				// Validation runs first, so invalid input only shows field errors; nothing is sent
				// until the user has loaded, and the request User carries only the new e-mail.
				if (mEmail.validate().isValid && mUser != null) {
					mUpdatingEmail.setValue(true);
					User updateUser = new User();
					updateUser.setEmail(mEmail.getValue());
					mSaveProfileRequestId = getServiceHelper().saveProfile(getAuthorizedActivity().getAccount(),
							updateUser, null, 2);
				}
				break;
			case R.id.btnResendEmail:
				mResendingConfirmation.setValue(true);
				mResendConfirmationEmailRequestId = getServiceHelper().resendConfirmationEmail(getAuthorizedActivity().getAccount());
				break;
		}
	}

	@Override
	protected void showError(final String details, final ApiError.FixOption fixOption, final View.OnClickListener fixListener) {
		super.showError(details, fixOption, fixListener);
		// The dialog appears only while the fragment is resumed, so errors arriving in the
		// background show nothing more here.
		if (isResumed()) {
			showErrorDialog(R.string.somtheing_wrong_error);
		}
	}

	@Override
	protected void showError(final ApiError apiError) {

		super.showError(apiError);
		// A server-side input error keyed "email" is shown on the e-mail field itself.
		if (apiError.hasInputErrorFor("email")) {
			mEmail.setError(apiError.getInputErrorFor("email").get());
		}
	}

	private void onNetworkError(Throwable throwable) {

		// Progress is cleared before the dialog, which targets this fragment and is dismissed with
		// OK.
		setProgressState(false);
		LansadexDialogFragment.LansadexDialogBuilder builder = new LansadexDialogFragment.LansadexDialogBuilder(getActivity());
		builder.withTarget(this).cancelable().withMessage(R.string.error_no_network_connection)
				.withIcon(R.drawable.no_internet_connection).withNeutralButton(R.string.ok).show();
	}


	@Override
	public void onServiceCallback(final int requestId, final Intent intent, final int resultCode, final Bundle resultData) {
		super.onServiceCallback(requestId, intent, resultCode, resultData);
		// The id is reset to 0 so that onResume no longer treats the request as pending; a
		// resultCode of 0 is handled as success, and any other code shows the stored exception
		// while resumed.
		if (mSaveProfileRequestId == requestId) {
			mSaveProfileRequestId = 0;
			mUpdatingEmail.setValue(false);

			if (resultCode == 0) {
				ApiResponse apiResponse = resultData.getParcelable(SaveProfileAction.RESULT_RESPONSE);
				User user = null;
				if (apiResponse.getResult().isPresent()) {
					MaskedProfile maskedProfile = (MaskedProfile) apiResponse.getResult().get();
					user = maskedProfile.getUser();
				}
				if(user != null) {
					mEmail.setValue(user.getEmail().orNull());
				}
				Snackbar.make(getActivity().findViewById(android.R.id.content), getString(R.string.message_email_updated),
						Snackbar.LENGTH_SHORT).show();
			} else if (isResumed()) {
				showError((Throwable)resultData.getSerializable(SaveProfileAction.RESULT_EXCEPTION));
			}
		} else if (mResendConfirmationEmailRequestId == requestId) {
			// Handled like the save branch: the id is cleared, the busy flag drops, and success
			// shows a snackbar.
			mResendConfirmationEmailRequestId = 0;
			mResendingConfirmation.setValue(false);
			if (resultCode == 0) {
				Snackbar.make(getActivity().findViewById(android.R.id.content), getString(R.string.message_confirmation_email_sent),
						Snackbar.LENGTH_SHORT).show();
			} else if (isResumed()) {
				showError((Throwable)resultData.getSerializable(SaveProfileAction.RESULT_EXCEPTION));
			}
		}
	}

	@Override
	public void onDestroyView() {

		// Cancels the load so that its callbacks no longer touch views after they are destroyed.
		mSubscriptions.unsubscribe();
		super.onDestroyView();
	}
}

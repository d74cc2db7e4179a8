/*
 * Shows a feedback dialog with a text field and a Send button. When Send is pressed, it hands the
 * typed message, the rating given to newInstance and the current account to the application's
 * sendFeedback. The rating lives in a field and survives recreation through the saved-state
 * bundle, which onCreate reads back. Dependencies come from the host activity's component in
 * onActivityCreated. onStart keeps Send disabled until the trimmed text reaches
 * MIN_FEEDBACK_LENGTH.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.lansadex.R;
import com.lansadex.android.MmApplication;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FeedbackAndRateComponent;
import com.lansadex.android.daemon.DaemonModule;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.ui.form.StatusMessageTextWatcher;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.subscriptions.SerialSubscription;

public class FeedbackDialogFragment extends AppCompatDialogFragment
		implements ComponentProvider<FeedbackAndRateComponent> {

	/**
	 * Bundle key under which onSaveInstanceState stores mRating and onCreate reads it back.
	 */
	private static final String RATING = "com.lansadex.android.params.".concat("RATING");
	/**
	 * Minimum trimmed length: with 3, the text " ab " trims to 2 characters and leaves Send
	 * disabled, while "abc" enables it.
	 */
	private static final int MIN_FEEDBACK_LENGTH = 3;

	public static final String TAG = FeedbackDialogFragment.class.getSimpleName();

	@Inject protected Provider<Account> mAccount;
	@Inject protected ApiService mApiService;

	private SerialSubscription mFeedbackSubscription;
	protected int mRating;

	public static FeedbackDialogFragment newInstance(int rating) {
		Bundle args = new Bundle();

		FeedbackDialogFragment fragment = new FeedbackDialogFragment();
		// The rating is set on the field and not put into args, so after recreation it comes only
		// from the saved-state bundle.
		fragment.mRating = rating;
		fragment.setArguments(args);

		return fragment;
	}

	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			// Restores the rating saved in onSaveInstanceState; on first creation the field keeps
			// the value set by newInstance.
			mRating = savedInstanceState.getInt(RATING);
		}
	}

	@Override public FeedbackAndRateComponent component() {
		// The host activity must implement ComponentProvider<FeedbackAndRateComponent>; any other
		// activity makes this cast throw ClassCastException.
		return ((ComponentProvider<FeedbackAndRateComponent>)getActivity()).component();
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		// Injection runs first here so that mAccount is set before the Send button can read it.
		component().inject5(this);

		super.onActivityCreated(savedInstanceState);

		mFeedbackSubscription = new SerialSubscription();

		//get dialog and force show soft keyboard
		getDialog().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

	}

	@Override public Dialog onCreateDialog(Bundle savedInstanceState) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		// Get the layout inflater
		LayoutInflater inflater = getActivity().getLayoutInflater();
		View view = inflater.inflate(R.layout.feedback_dialog, null);

		final EditText text = ((EditText)view.findViewById(R.id.feedbackText));

		String hint = getString(R.string.feedback_hint, getString(R.string.appName));

		builder.setTitle(getString(R.string.feedback_title))
				.setView(view).setMessage(hint)
				.setCancelable(false)
				.setPositiveButton(R.string.feedback_send_button,
						(dialog, which) -> {
							// The account is fetched from the provider at click time, and the
							// message is sent untrimmed; Send is enabled only once the trimmed
							// text has at least MIN_FEEDBACK_LENGTH characters.
							final Bundle args = new Bundle();
							args.putSerializable("TASK", DaemonModule.class);
							args.putParcelable("account", mAccount.get());
							args.putInt("rating", FeedbackDialogFragment.this.mRating);
							args.putString("message", text.getText().toString());
							((MmApplication) getActivity().getApplication()).getDependencies().sendFeedback(args);
						});
		return builder.create();
	}

	@Override public void onStart() {
		super.onStart();

		final AlertDialog dialog = (AlertDialog) getDialog();
		if (dialog != null) {

			// AlertDialog buttons exist only once the dialog is shown (super.onStart), so Send is
			// enabled from the text here and not in onCreateDialog.
			final EditText feedbackText = (EditText) dialog.findViewById(R.id.feedbackText);

			dialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(
					TextUtils.getTrimmedLength(feedbackText.getText()) >= MIN_FEEDBACK_LENGTH);

			// onStart runs again each time the fragment restarts while the same dialog view is
			// kept; the tag records that the watcher was already added, so it is attached only
			// once.
			if (feedbackText.getTag(R.id.feedbackText) != null) {
				return;
			}
			feedbackText.setTag(R.id.feedbackText, Boolean.TRUE);

			feedbackText.addTextChangedListener(new StatusMessageTextWatcher() {
				@Override public void afterTextChanged(Editable s) {
					if (TextUtils.getTrimmedLength(s) < MIN_FEEDBACK_LENGTH) {
						// Shows an error naming the minimum length and disables Send; the else
						// branch clears the error and re-enables Send.
						feedbackText.setError(getString(R.string.feedback_messag_length, MIN_FEEDBACK_LENGTH));

						dialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(false);
					}
					else {
						feedbackText.setError(null);

						dialog.getButton(Dialog.BUTTON_POSITIVE).setEnabled(true);
					}
				}
			});
		}
	}

	@Override public void onDestroyView() {
		// Releases whatever the serial subscription holds before the view goes away.
		mFeedbackSubscription.unsubscribe();
		super.onDestroyView();
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		outState.putInt(RATING, mRating);
		super.onSaveInstanceState(outState);
	}
}

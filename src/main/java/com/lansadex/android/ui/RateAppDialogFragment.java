/*
 * Shows a rating dialog and records how often it was shown, when it was last shown and which
 * button closed it, in three injected preferences. Dependencies arrive in onActivityCreated
 * through the host activity's component, and the button lambdas and onStart read the preferences
 * that injection supplies. A positive answer with four or more stars sends a feedback bundle and
 * opens the store page, while a lower rating opens FeedbackDialogFragment instead. onStart sizes
 * the buttons, ties the positive button's enabled state to the rating and bumps the show counter.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.R;
import com.lansadex.android.MmApplication;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FeedbackAndRateComponent;
import com.lansadex.android.daemon.DaemonModule;
import com.lansadex.android.service.ApiService;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public class RateAppDialogFragment extends AppCompatDialogFragment implements ComponentProvider<FeedbackAndRateComponent> {

    public static final String TAG = "RateAppDialogFragment";

    @Inject
    protected ApiService mApiService;
    @Inject
    protected Provider<Account> mAccount;
    @Inject
    @Named("getRateUsCount")
    protected Preference<Integer> mGetRateUsCount;
    @Inject
    @Named("getRateUsTimestamp")
    protected Preference<Long> mGetRateUsMinutes;
    @Inject
    @Named("getRateUsLastResponse")
    protected Preference<Integer> mRateUsResponse;

    @Override
    public FeedbackAndRateComponent component() {
        // The host activity must implement ComponentProvider and return a
        // FeedbackAndRateComponent; any other host ends in a ClassCastException here.
        return ((ComponentProvider<FeedbackAndRateComponent>)getActivity()).component();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before super.onActivityCreated, so the fields are already set when the
        // base class handles this callback.
        component().inject4(this);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        final View rateUsLayout = inflater.inflate(R.layout.rate_us_dialog, null);

        final RatingBar ratingBar = (RatingBar) rateUsLayout.findViewById(R.id.ratingBar);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final String appName = getString(R.string.appName);
        final String message = getString(R.string.rate_dialog_message);

        builder.setView(rateUsLayout);
        builder.setMessage(message)
                .setTitle(getString(R.string.rate_dialog_title, appName))
                .setIcon(getActivity().getApplicationInfo().icon)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.rate_dialog_ok), (dialogInterface, response) -> {
                    // response is the clicked button's DialogInterface constant, so the value
                    // stored here is BUTTON_POSITIVE and the neutral handler stores
                    // BUTTON_NEUTRAL.
                    mRateUsResponse.set(response);

                    // Ratings of 4.0 and above take the store branch and lower ones take the
                    // feedback branch. If the bar allows half steps, a 3.5 takes the feedback
                    // branch even though Math.round passes 4 to FeedbackDialogFragment.
                    if (ratingBar != null && ratingBar.getRating() >= 4f) {
                        // Open store page
                        Bundle data = new Bundle();
                        // The bundle carries the rating rounded to an int and a null message, and
                        // sendFeedback receives it before the store page is opened.
                        data.putSerializable("TASK", DaemonModule.class);
                        data.putParcelable("account", mAccount.get());
                        data.putInt("rating", Math.round(ratingBar.getRating()));
                        data.putString("message", null);
                        ((MmApplication) getActivity().getApplication()).getDependencies().sendFeedback(data);
                        try {
                            // The market scheme is tried first; if no activity handles it, the
                            // ActivityNotFoundException falls back to the web store page for the
                            // same package id.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName())));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                        }
                    } else if (ratingBar != null) {
                        // Feedback
                        FeedbackDialogFragment rateUsDialogFragment = FeedbackDialogFragment.newInstance(Math.round(ratingBar.getRating()));
                        rateUsDialogFragment.setCancelable(false);
                        rateUsDialogFragment.show(getFragmentManager(), "FeedbackDialogFragment");
                    }
                    // Reached on every positive click, including when the rating bar is absent and
                    // neither branch ran, in which case the click only records the response.
                    dialogInterface.dismiss();
                }).setNeutralButton(getString(R.string.rate_dialog_neutral), (dialogInterface, response) -> {
                    mRateUsResponse.set(response);
                    dialogInterface.dismiss();
                });
        return builder.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel is stored as BUTTON_NEUTRAL, so the saved response cannot tell a cancel apart
        // from the neutral button.
        mRateUsResponse.set(DialogInterface.BUTTON_NEUTRAL);
    }

    @Override
    public void onStart() {
        super.onStart();
        // safety check
        final AlertDialog dialog = (AlertDialog) getDialog();
        // When there is no dialog, the button setup is skipped, but the counter and timestamp
        // below are still updated.
        if (dialog != null) {
            final Button positveButton = dialog.getButton(Dialog.BUTTON_POSITIVE);

            final Button negativeButton = dialog.getButton(Dialog.BUTTON_NEGATIVE);

            final Button neutralButton = dialog.getButton(Dialog.BUTTON_NEUTRAL);

            // The integer resource becomes a float for setTextSize(float), which TextView reads in
            // scaled pixels.
            final float textSize = getContext().getResources().getInteger(R.integer.rate_us_text_size);

            positveButton.setTextSize(textSize);
            negativeButton.setTextSize(textSize);
            neutralButton.setTextSize(textSize);


            // Positive follows the current rating and is enabled only while the rating is at least
            // 1, so a zero-star rating cannot be submitted.
            RatingBar ratingBar = (RatingBar) dialog.findViewById(R.id.ratingBar);
            positveButton.setEnabled(ratingBar != null && ratingBar.getRating() >= 1f);
            if (ratingBar != null) {
                // The listener looks the positive button up again on each change instead of
                // reusing positveButton; both refer to the same button of this dialog.
                ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
                    if (rating >= 1f) {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                    } else {
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                    }
                });
            }
        }

        // onStart runs on every start of the fragment, so the count grows on each start rather
        // than once per dialog. A missing value starts at 1, and a stored 2 becomes 3.
        Integer count = mGetRateUsCount.get();
        mGetRateUsCount.set(count != null ? count + 1 : 1);
        // The time is stored as milliseconds since the epoch, from Date.getTime, and is refreshed
        // on every start.
        mGetRateUsMinutes.set(new Date().getTime());
    }
}

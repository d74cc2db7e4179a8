/*
 * Builds and fills a dialog that announces a match with one user. newInstance packs every setting
 * the LansadexDialogFragment base needs into the arguments, including the title, message, buttons,
 * request id and layout ids, plus the User as a parcelable. onCreateView and onViewCreated read
 * that user back to fill in the name, location, online status and photo. onButtonClick opens the
 * user's profile when the confirm button is pressed.
 */
package com.lansadex.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansadex.android.util.Router;
import com.lansadex.R;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;

import java.util.HashMap;

public class MatchDialogFragment extends LansadexDialogFragment {

    public final static String EXTRA_USER =
        "com.lansadex".concat(".EXTRA_USER");

    /**
     * The user is also stored under EXTRA_USER, because every later lifecycle method rebuilds its
     * view from the arguments and not from fields. The message is formatted here with the user's
     * name, so it is fixed when the dialog is created. The title is stored as a resource id, not
     * as text.
     */
    public static MatchDialogFragment newInstance(
        Context context,
        int requestId,
        User user,
        HashMap<Integer, String> buttons) {

        final Bundle args = new Bundle();
        args.putSerializable(
            MatchDialogFragment.EXTRA_TITLE,
            R.string.match_dialog_title
        );

        args.putSerializable(
            MatchDialogFragment.EXTRA_MESSAGE, context.getString(
                R.string.match_dialog_message, user.getName()
            )
        );

        args.putSerializable(MatchDialogFragment.EXTRA_BUTTONS, buttons);
        args.putInt(EXTRA_REQUEST_ID, requestId);

        args.putInt(
            EXTRA_CONTENT_RES_ID,
            R.layout.alert_dialog
        );

        args.putInt(
            EXTRA_ICON_LAYOUT_RES_ID,
            R.layout.match_dialog_fragment_icon
        );

       // Three layout ids are passed so the base class can inflate the body, icon and title areas.
       // R.layout.alert_dialog must contain user_name, user_location and user_status, which
       // onCreateView looks up.
       args.putInt(
            EXTRA_TITLE_LAYOUT_RES_ID,
            R.layout.match_dialog_fragment_title
        );

        args.putParcelable(EXTRA_USER, user);

        final MatchDialogFragment dialog = new MatchDialogFragment();
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public View onCreateView(
        final LayoutInflater inflater,
        final ViewGroup container,
        final Bundle savedInstanceState) {

        final View view = super.onCreateView(
            inflater,
            container,
            savedInstanceState);

        // super may return null, and then nothing is filled. When it does return a view, the
        // arguments must hold a user, as newInstance sets.
        if (view != null) {
            final User user = getArguments().getParcelable(
                MatchDialogFragment.EXTRA_USER);


            ((TextView) view.findViewById(R.id.user_name)).setText(
                String.format("%s, %d", user.getName(), user.getAge()));

            // For a user named Ana aged 27, the line above shows "Ana, 27".
            final TextView locationTextView =
                (TextView) view.findViewById(R.id.user_location);

            // A missing location hides the row with GONE rather than leaving an empty line.
            if (user.getLocationString().isPresent()) {
                locationTextView.setText(user.getLocationString().get());
                locationTextView.setVisibility(View.VISIBLE);
            } else {
                locationTextView.setVisibility(View.GONE);
            }

            final TextView statusTextView =
                (TextView) view.findViewById(R.id.user_status);

            setStatus(statusTextView, user.getOnlineStatus().orNull());
        }

        return view;
    }


    /**
     * Each known status gets its own left drawable: Online, Away, OnMobile, and any other value
     * shows the offline circle. A null status hides the view.
     */
    public void setStatus(TextView statusView, User.OnlineStatus status) {
        if (status != null) {
            if (User.OnlineStatus.Online.equals(status)) {
                statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_circle,0,0,0);
            } else if (User.OnlineStatus.Away.equals(status)) {
                statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_wait_circle,0,0,0);
            }else if (User.OnlineStatus.OnMobile.equals(status)) {
                statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_online_mobile_offline, 0, 0, 0);
            }else {
                statusView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.offline_circle,0,0,0);
            }
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final User user = getArguments().getParcelable(
            MatchDialogFragment.EXTRA_USER);

        // The photo is loaded only when the user has a main photo. The placeholder follows gender:
        // UNKNOWN gives the broken image, MALE the male one, and any other value the female one.
        if (user != null && user.getMainPhoto().isPresent()) {
            final User.Gender gender = user.getGender();
            final int placeholderResId;
            if (gender.equals(User.Gender.UNKNOWN)) {
                placeholderResId = R.drawable.placeholder_broken_small;
            } else if (gender.equals(User.Gender.MALE)) {
                placeholderResId = R.drawable.placeholder_male_small;
            } else {
                placeholderResId = R.drawable.placeholder_female_small;
            }

            selectIcon((Photo) user.getMainPhoto().orNull(), placeholderResId);
        }
    }

    @Override
    protected void onButtonClick(int id) {
        final User user = getArguments().getParcelable(
            MatchDialogFragment.EXTRA_USER);

        // Only the confirm button navigates, to "users/:userId" filled with the user's id. The
        // extra list URI "me/play" is passed to the profile screen. super still runs for every
        // button.
        if (id == R.id.action_confirm) {
            final Bundle args = new Bundle();
            args.putString(UserProfileFragment.PARAM_LIST_URI,"me/play");

            final BaseActivity activity = (BaseActivity) getActivity();

            activity.open(
                Router.RouteBuilder.build("users/:userId", user.requireId()), args);
        }
        super.onButtonClick(id);
    }
}

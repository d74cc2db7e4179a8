/*
 * Shows a user profile dialog. newInstance stores the User as a Parcelable argument together with
 * the dialog and icon layout ids. onViewCreated reads the User back and sets the icon from the
 * user's main photo.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;

public class UserDialogFragment extends LansadexDialogFragment {

    public static final String EXTRA_USER = "com.lansadex" + ".EXTRA_USER";

    public static UserDialogFragment newInstance(int requestId, User user) {
        Bundle arguments = new Bundle();
        arguments.putInt(EXTRA_REQUEST_ID, requestId);
        arguments.putInt(EXTRA_CONTENT_RES_ID, R.layout.alert_dialog);
        arguments.putInt(EXTRA_ICON_LAYOUT_RES_ID, R.layout.user_profile_dialog);
        arguments.putParcelable(EXTRA_USER, user);

        UserDialogFragment fragment = new UserDialogFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        User user = getArguments().getParcelable(EXTRA_USER);

        // Nothing is selected when the user argument is missing or the user has no main photo.
        if (user != null) {
            if (user.getMainPhoto().isPresent()) {
                int resId;
                // Gender picks the fallback image passed with the photo. UNKNOWN gives the broken
                // placeholder, MALE gives the male one, and every other value gives the female
                // one.
                User.Gender gender = user.getGender();

                if (gender.equals(User.Gender.UNKNOWN)) {
                    resId = R.drawable.placeholder_broken_small;
                } else if (gender.equals(User.Gender.MALE)) {
                    resId = R.drawable.placeholder_male_small;
                } else {
                    resId = R.drawable.placeholder_female_small;
                }

                selectIcon((Photo) user.getMainPhoto().orNull(), resId);
            }
        }
    }
}

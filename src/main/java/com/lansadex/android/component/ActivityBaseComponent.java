/*
 * Declares an activity-level component that joins several other component interfaces, with nested
 * modules that keep the Activity and build a "no internet" Snackbar whose action opens the device
 * settings.
 */
package com.lansadex.android.component;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.lansadex.R;

import javax.inject.Named;

public interface ActivityBaseComponent extends FeedbackAndRateComponent,
        InAppNotificationsFragmentComponent,
        ConnectPhoneDialogFragmentComponent,
        BaseComponent {

    public static class SnackbarModule {
        /**
         * Set once in the constructor and returned unchanged by provideActivity.
         */
        private final Activity activity;

        public SnackbarModule(Activity activity) {
            this.activity = activity;
        }

        Activity provideActivity() {
            return activity;
        }

        @Named("noNetworkSnackbar")
        Snackbar provideNoNetworkSnackbar(final Activity activity) {
            Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), R.string.error_no_internet, Snackbar.LENGTH_LONG);
            snackbar.setActionTextColor(Color.WHITE);
            snackbar.setAction(R.string.action_settings, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // ACTION_SETTINGS opens the system's main settings screen, where the user can
                    // turn networking back on.
                    activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            });

            // The background colour is applied to the Snackbar's root view.
            View view = snackbar.getView();

            view.setBackgroundColor(activity.getResources().getColor(R.color.mmSilverBlue));
            return snackbar;
        }
    }

    /**
     * The module most activity components extend: SnackbarModule under the name they use.
     */
    public static class ActivityBaseModule extends SnackbarModule {
        public ActivityBaseModule(Activity activity) {
            super(activity);
        }
    }
}

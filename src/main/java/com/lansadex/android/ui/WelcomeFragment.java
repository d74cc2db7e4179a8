/*
 * Shows the signed-out welcome screen: sign-in, sign-up and nearby-preview buttons, a child
 * fragment of top users, and a text switcher whose message changes on each enabled-state event
 * from the image cache. Most button clicks open a path string on the hosting activity. The nearby
 * preview first goes through the location permission flow, which is either a runtime request or an
 * explanation dialog whose positive button opens the app's system settings page. The toolbar is
 * hidden in onResume and restored in onPause only if this fragment hid it, and whether the logo is
 * hidden survives recreation through the saved state bundle.
 */
package com.lansadex.android.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.bus.EnabledChangedEvent;
import com.lansadex.android.ui.widget.TopUsersFragment;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class WelcomeFragment extends BaseFragment
        implements View.OnClickListener, BaseDialogFragment.SimpleDialogListener {
    public static final String TAG = "WelcomeFragment";
    /**
     * Request id carried by the permission explanation dialog and checked in the dialog click
     * callback to recognise its buttons.
     */
    public static final int REQUEST_OPEN_SETTINGS = 2;
    private static final String STATE_LOGO_HIDDEN = "LOGO_HIDDEN";

    private BaseActivity mActivity;
    private ImageView logoText;
    /**
     * Set by the first enabled-state event and saved in onSaveInstanceState, so a recreated view
     * keeps the logo gone and shows the first welcome text right away.
     */
    private boolean logoHidden;
    private CompositeSubscription subscriptions;
    private TextSwitcher publicWelcomeText;
    /**
     * True only while this fragment is the one keeping the toolbar hidden, so onPause does not
     * show a toolbar that was already hidden before this fragment resumed.
     */
    private boolean mActionbarWasHidden;
    /**
     * Request code matched in onRequestPermissionsResult to recognise the location request.
     */
    private static final int PERMISSIONS_REQUEST_LOCATION = 1;

    public static WelcomeFragment newInstance() {
        return new WelcomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle means a fresh start, which leaves logoHidden at its default false.
        if (savedInstanceState != null) {
            logoHidden = savedInstanceState.getBoolean(STATE_LOGO_HIDDEN, false);
        }
        mActionbarWasHidden = false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast is needed for getToolbar in onResume and onPause, so a host of any other
            // type fails here at attach time instead of later.
            mActivity = (BaseActivity)activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(toString() + " can be attached only to ToolbarWrapper");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.welcome, container, false);
        v.findViewById(R.id.btnSignIn).setOnClickListener(this);
        v.findViewById(R.id.btnSignUp).setOnClickListener(this);
        v.findViewById(R.id.btnPreviewNearby).setOnClickListener(this);
        publicWelcomeText = ((TextSwitcher)v.findViewById(R.id.publicWelcomeText));
        logoText = (ImageView)v.findViewById(R.id.logoText);
        logoText.setVisibility(logoHidden ? View.GONE : View.VISIBLE);
        // Both switcher animations fade over 500 ms, so each text swap cross-fades.
        Animation in = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        in.setDuration(500);
        Animation out = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
        out.setDuration(500);
        publicWelcomeText.setInAnimation(in);
        publicWelcomeText.setOutAnimation(out);
        // The factory builds the TextView children that the switcher alternates between; each one
        // is full width and centred, with the medium text size and the violet_eggplant colour.
        publicWelcomeText.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textMedium));
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.violet_eggplant));
            textView.setGravity(Gravity.CENTER);
            return textView;
        });

        // Looking the child up by tag first keeps a restored TopUsersFragment from being added a
        // second time when the view is recreated.
        TopUsersFragment fragment = (TopUsersFragment)getChildFragmentManager().findFragmentByTag("TopUsersFragment");
        if (fragment == null) {
            fragment = TopUsersFragment.newInstance(2);
            getChildFragmentManager()
                    .beginTransaction()
                    .add(R.id.publicPopularsContainer, fragment, "TopUsersFragment")
                    .commit();
        }

        // A new composite is made each time the view is created, and onDestroyView unsubscribes
        // it, so the event handler stops before the views it holds are discarded.
        subscriptions = new CompositeSubscription();

        String str = getString(R.string.meet_people_nearby);
        final SpannableStringBuilder meetPeopleText = new SpannableStringBuilder(str);
        ForegroundColorSpan fcs = new ForegroundColorSpan(
                getResources().getColor(R.color.french_rose));
        // The span covers the whole string, so the entire message takes the french_rose colour;
        // the second text is built the same way in pacific_blue.
        meetPeopleText.setSpan(fcs, 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        str = getString(R.string.make_new_friends);
        final SpannableStringBuilder makeFriendsText = new SpannableStringBuilder(str);
        fcs = new ForegroundColorSpan(getResources().getColor(R.color.pacific_blue));
        makeFriendsText.setSpan(fcs, 0, str.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // When the view is recreated with the logo already gone, this keeps the switcher from
        // staying empty until the next event arrives.
        if (logoHidden) {
            publicWelcomeText.setText(meetPeopleText);
        }

        subscriptions.add(app().getImageCache().eventsOfType(EnabledChangedEvent.class)
                .subscribe(new Action1<EnabledChangedEvent>() {
                    // Starts false, so the first enabled event shows the make-new-friends text,
                    // the next one the meet-people text, and so on; the flag belongs to this
                    // subscriber, so the alternation restarts with each new view.
                    private boolean changed;

                    @Override
                    public void call(EnabledChangedEvent evt) {
                        // Every event, enabled or not, hides the logo and records that for saved
                        // state.
                        logoText.setVisibility(View.GONE);
                        logoHidden = true;
                        if (evt.isEnabled()) {
                            // alternates between the two welcome texts on each event
                            publicWelcomeText.setText(changed ? meetPeopleText : makeFriendsText);
                            changed = !changed;
                        } else {
                            // A disabled event blanks the switcher but leaves the alternation flag
                            // where it was.
                            publicWelcomeText.setText("");
                        }
                    }
                }));
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the toolbar only when it exists and is visible; the flag records that this
        // fragment did it.
        Toolbar toolbar = mActivity.getToolbar();
        if (toolbar != null && toolbar.getVisibility() == View.VISIBLE) {
            toolbar.setVisibility(View.GONE);
            mActionbarWasHidden = true;
        }
    }

    @Override
    public void onPause() {
        // Restores only what onResume hid, then clears the flag so a second pause does nothing.
        if (mActionbarWasHidden) {
            Toolbar toolbar = mActivity.getToolbar();
            if (toolbar != null) {
                toolbar.setVisibility(View.VISIBLE);
            }
            mActionbarWasHidden = false;
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_LOGO_HIDDEN, logoHidden);
    }

    @Override
    public void onClick(View v) {
        // Sign-in and sign-up open their path strings directly, while the nearby preview goes
        // through the permission check before its path is opened.
        switch (v.getId()) {
            case R.id.btnSignIn:
                getLansadexActivity().open("sign_in");
                break;
            case R.id.btnSignUp:
                getLansadexActivity().open("sign_up/choose");
                break;
            case R.id.facebookCustomButton:
                getLansadexActivity().open("sign_up/facebook");
                break;
            case R.id.twitterCustomButton:
                getLansadexActivity().open("sign_up/twitter");
                break;
            case R.id.btnPreviewNearby:
                onViewPublicNearby();
                break;
        }
    }

    private void onViewPublicNearby() {
        // The request flow starts only when both coarse and fine location are denied; if either
        // one is held, the preview opens at once.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The explanation dialog is shown only when the system advises a rationale for
                // both permissions, and its button clicks come back through
                // onClick(DialogFragment, int, int) with REQUEST_OPEN_SETTINGS.
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                        .withRequestId(REQUEST_OPEN_SETTINGS)
                        .withTarget(this)
                        .cancelable()
                        .withTag(LansadexDialogFragment.TAG)
                        .withTarget(this)
                        .withTitle(getString(R.string.location_permission_title))
                        .withMessage(getString(R.string.location_permission_message))
                        .withPositiveButton(getString(R.string.open_app_settings))
                        .withNegativeButton(getString(R.string.cancel)).show();


            } else {

                // No explanation needed, we can request the permission.
                requestPermissions(
                        new String[] {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSIONS_REQUEST_LOCATION);
            }
        } else {
            getLansadexActivity().open("find/preview_nearby");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is the coarse location entry given the order of
        // the requested array; the preview opens if it was granted, and a denial does nothing.
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLansadexActivity().open("find/preview_nearby");
            }
        }
    }

    @Override
    public void onClick(DialogFragment dialog, int which, int requestId) {
        // Only the positive button of the settings dialog acts: it opens this app's details page
        // in system settings, addressed by a package-scheme URI built from the app's own package
        // name.
        if (requestId == REQUEST_OPEN_SETTINGS) {
            if (which == Dialog.BUTTON_POSITIVE) {
                Intent intent = new Intent();
                intent.setAction(
                        android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", getContext().getPackageName(), null));
                startActivity(intent);
            }
        }
        // Dismisses for every request id and every button, allowing state loss so that a click
        // arriving after state is saved does not throw.
        dialog.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing here stops image-cache events from reaching logoText and the switcher once
        // their views are gone.
        if (subscriptions != null)
            subscriptions.unsubscribe();
    }
}

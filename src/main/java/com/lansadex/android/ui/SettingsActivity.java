/*
 * Hosts the settings screens by mapping route strings to fragments in the master_box container.
 * Each screen is pushed onto the back stack under its URL, with a breadcrumb title. The component
 * holder is created before injection and super.onCreate and is handed back across configuration
 * changes. Back and Up both go through navigateUp, which pops one entry and makes the entry below
 * current, or finishes with RESULT_CANCELED on the last one. A back-stack listener, also called
 * from onStart, copies the top entry's breadcrumb title into the action bar, and routes not
 * handled here go to the superclass open.
 */
package com.lansadex.android.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lansadex.android.util.Router;
import com.google.common.collect.ImmutableMap;
import com.lansadex.R;
import com.lansadex.android.component.SettingsActivityComponent;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.SettingsActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;

import java.util.HashMap;

public class SettingsActivity extends AuthorizedAccountActivity
        implements FragmentManager.OnBackStackChangedListener, ComponentProvider<SettingsActivityComponent>, ChangePasswordFragment.OnPasswordChangedListener {

    public static final String TAG = "SettingsActivity";

    /**
     * Name of the query parameter read from confirm_email URLs.
     */
    public static final String CODE = "code";
    
    private ActivityComponentHolder<SettingsActivityComponent, SettingsActivityComponent.ActivityComponentBuilder> mComponentWrapper;

    @Override
    public SettingsActivityComponent component() {
        return mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Returning the retained component lets the holder reuse it after a configuration change
        // instead of building a new one.
        return mComponentWrapper.getRetainedComponent();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The holder must exist before component() is called on the next line, and injection
        // finishes before the base onCreate runs.
        mComponentWrapper = new SettingsActivityComponentHolder(this);
        component().inject(this);
        super.onCreate(savedInstanceState);

        getSupportFragmentManager().addOnBackStackChangedListener(this);

    }

    @Override
    public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.layout);

        // Only a fresh start opens the intent's URL, because after recreation the FragmentManager
        // restores the back stack and opening again would stack a duplicate.
        if (savedInstanceState == null) {
            open(getIntentUrl());
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener fires only when the back stack changes, so this call sets the title for a
        // stack that was restored or left as it was.
        onBackStackChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Boolean result = super.onCreateOptionsMenu(menu);
        // The base menu's settings action is removed while this activity is showing.
        menu.removeItem(R.id.action_settings);
        return result;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is routed like a fresh one, and the current-URL check in open skips it when
        // it names the screen already shown.
        open(getIntentUrl());
    }

    @Override
    public void onBackPressed() {
        // The system Back button follows the same path as Up instead of the default pop.
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        ConnectPhoneNumberFragment fragment =
                (ConnectPhoneNumberFragment) getSupportFragmentManager()
                        .findFragmentByTag("ConnectPhoneNumberFragment");
        // The phone-number screen's loader is destroyed before leaving whenever that fragment is
        // in the manager, whichever screen is on top.
        if (fragment != null) fragment.destroyLoader();
        navigateUp();
        return true;
    }

    public void navigateUp() {
        // Example: with entries [me/settings, me/settings/account] the count is 2, so the current
        // URL becomes the entry at index 0, "me/settings", and the top is popped. With one entry
        // the activity finishes as cancelled.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 1) {
            setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(
                    backStackEntryCount - 2)
                    .getName());
            getSupportFragmentManager().popBackStack();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onBackStackChanged() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {

            FragmentManager.BackStackEntry backStackEntryAt =
                    getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1);
            // Only entries with a breadcrumb title change the action bar, and nothing happens when
            // there is no action bar.
            if (backStackEntryAt.getBreadCrumbTitle() != null && getSupportActionBar() != null) {
                getSupportActionBar().setTitle(backStackEntryAt.getBreadCrumbTitle());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only to AccountSettingsFragment, and only when it is attached
        // under that tag; otherwise they stop here.
        Fragment accountSettingsFragment = getSupportFragmentManager()
                .findFragmentByTag("AccountSettingsFragment");
        if (accountSettingsFragment != null)
            accountSettingsFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getSupportFragmentManager().removeOnBackStackChangedListener(this);
    }

    @Override
    public void open(String url, Bundle params, Boolean clearCurrentUrlFromBackStack) {
        // Opening the URL that is already current does nothing, so repeated requests never stack
        // the same screen twice. The params and clearCurrentUrlFromBackStack arguments are used
        // only in the superclass fallback.
        if (isCurrentUrl(url)) return;

        Router router = Router.getInstance();

        if (url.equals("me/settings")) {
            addFragment(url, SettingsFragment.newInstance(), "SettingsFragment",
                    R.string.title_settings);
        } else if (url.equals("me/settings/personal")) {
            addFragment(url, PersonalInfoFragment.newInstance(), "PersonalInfoFragment",
                    R.string.title_personal_info);
        } else if (url.equals("me/settings/account")) {
            addFragment(url, AccountSettingsFragment.newInstance(), "AccountSettingsFragment",
                    R.string.title_account_settings);
        } else if (url.equals("me/settings/chat_blocker")) {
            addFragment(url, ChatBlockerSettingsFragment.newInstance(), "ChatBlockerSettingsFragment",
                    R.string.title_chat_blocker);
        } else if (url.equals("me/settings/notifications")) {
            addFragment(url, NotificationsSettingsFragment.newInstance(),
                    "NotificationsSettingsFragment", R.string.title_notifications_settings);
        } else if (url.equals("me/settings/account/change_email")
                || url.equals("me/resend_email_confirmation")) {
            addFragment(url, ChangeEmailFragment.newInstance(), "ChangeEmailFragment",
                    R.string.title_change_email);
        } else if (router.matches(url, "email/confirmation")) {
            addFragment(url, ChangeEmailFragment.newInstance(), "ChangeEmailFragment",
                    R.string.title_confirm_email);
        } else if (router.matches(url, "confirm_email")) {
            // The dialog gets the account, the code from the URL and an OK label for its positive
            // button. It is always shown over account settings: when that screen is missing it is
            // pushed first, and when settings is missing too both are pushed, each named with this
            // same URL.
            Uri uri = Uri.parse(url);
            String code = uri.getQueryParameter(CODE);
            ConfirmEmailFragment confirmEmailFragment =
                    ConfirmEmailFragment.newInstance(getAccount(), code, new HashMap<>(ImmutableMap
                            .of(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok))));
            if (getSupportFragmentManager().findFragmentByTag("AccountSettingsFragment") != null) {

                confirmEmailFragment.show(getSupportFragmentManager(), "ConfirmEmailFragment");

            } else if (getSupportFragmentManager().findFragmentByTag("SettingsFragment")
                    != null) {
                addFragment(url, AccountSettingsFragment.newInstance(),
                        "AccountSettingsFragment", R.string.title_account_settings);
                confirmEmailFragment.show(getSupportFragmentManager(), "ConfirmEmailFragment");

            } else {
                addFragment(url, SettingsFragment.newInstance(), "SettingsFragment",
                        R.string.title_settings);
                addFragment(url, AccountSettingsFragment.newInstance(),
                        "AccountSettingsFragment", R.string.title_account_settings);
                confirmEmailFragment.show(getSupportFragmentManager(), "ConfirmEmailFragment");

            }

        } else if (url.equals("me/settings/account/change_password")) {
            addFragment(url, ChangePasswordFragment.newInstance(),
                    "ChangeEmailFragment", R.string.change_password_ubhead);

        } else if (url.equals("accounts")) {
            addFragment(url, AccountsFragment.newInstance(), "AccountsFragment",
                    R.string.title_accounts);

        } else if (url.equals("help")) {
            addFragment(url, WebViewFragment.newInstance("http://app.example/help"),
                    "WebViewFragment", R.string.title_help);

        } else if (url.equals("me/settings/filter")) {
            addFragment(url, FilterSettingsFragment.newInstance(), "FilterSettingsFragment",
                    R.string.title_filter_settings);

        } else if (url.equals("me/delete")) {
            addFragment(url, DeleteMyAccountFragment.newInstance(), "DeleteMyAccountFragment",
                    R.string.title_delete_my_account);

        } else if (url.equals("payments_settings")) {
            addFragment(url, PaymentsSettingsFragment.newInstance(),
                    "PaymentsSettingsFragment", R.string.title_payment_settings);
        } else if (url.equals("connect_phone_number")) {
            // The phone-number screen is added only when no fragment with its tag exists yet.
            ConnectPhoneNumberFragment fragment = (ConnectPhoneNumberFragment) getSupportFragmentManager()
                    .findFragmentByTag("ConnectPhoneNumberFragment");
            if (fragment == null) addFragment(url, ConnectPhoneNumberFragment.newInstance(),
                    "ConnectPhoneNumberFragment", R.string.title_connect_phone_number);
        } else {
            // Any route not listed here falls through to the base activity's routing.
            super.open(url, params, clearCurrentUrlFromBackStack);
        }
    }

    /**
     * Sets the current URL before committing, then replaces the master_box content with fade
     * animations for enter, exit and both pop directions. The back-stack entry is named by the
     * URL, which navigateUp reads back, and carries bcTitle, which onBackStackChanged puts in the
     * action bar.
     */
    private void addFragment(String url, Fragment fragment, String tag, int bcTitle) {
        setCurrentUrl(url);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, fragment, tag)
                .setBreadCrumbTitle(bcTitle)
                .addToBackStack(url)
                .commit();
    }

    @Override
    public void onPasswordChanged() {
        // Leaves the change-password screen through the normal back path, then hides the soft
        // keyboard if a view still has focus.
        navigateUp();
        View focused = getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm =
                    (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}

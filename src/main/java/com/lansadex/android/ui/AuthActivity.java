/*
 * Hosts the screens a visitor sees before signing in, in one container, and maps route urls to
 * fragments. open picks a fragment for the url, shows it with a fade and pushes a back-stack entry
 * named after the url. The back-stack listener keeps the current url in step with the top entry,
 * and back pops entries until only the first remains. Sign-in and registration hand off to the
 * "me" route in a new, cleared task and finish this activity. The dependency component is held by
 * a wrapper whose retained component is returned across configuration changes.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.d.a.a_2;
import com.lansadex.R;
import com.lansadex.android.component.AuthComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.ArgsBundle;

/**
 * The screens of a visitor without an account: welcome, sign in, sign up (with e-mail or a social
 * account), the public nearby preview, public profiles and their chat. A step towards a member
 * (follow, chat) asks the visitor to sign up. A signed-in or registered account goes on to "me",
 * which leaves this activity.
 */
public class AuthActivity extends BaseActivity implements ComponentProvider<AuthComponent>,
        SignInFragment.OnAuthenticationListener, SignUpFragment.OnRegisterListener,
        ProfilesFragment.OnUserItemSelectedListener, UserProfileFragment.OnUserFollowListener {

    public static final String TAG = "AuthActivity";
    public static final String PARAM_ADVERTISED_USER = "com.lansadex.android.params." + "ADVERTISED_USER";

    /**
     * Created first thing in onCreate; component() and onRetainCustomNonConfigurationInstance both
     * go through it.
     */
    private AuthComponent.AuthComponentHolder mComponentWrapper;

    @Override
    public AuthComponent component() {
        return (AuthComponent) mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mComponentWrapper = new AuthComponent.AuthComponentHolder(this);
        // The activity is injected before super.onCreate restores any saved fragments.
        component().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout);
        getSupportFragmentManager().addOnBackStackChangedListener(this::onBackStackChanged);
        // Only a fresh start opens the intent's url. After recreation, the restored back stack
        // already holds the screens.
        if (savedInstanceState == null) {
            open(getIntentUrl(), getIntent().getExtras(), true);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // setIntent runs first so that getIntent() returns the new intent. Its url is then opened
        // on top of the current stack.
        open(getIntentUrl(), intent.getExtras(), true);
    }

    @Override
    public String getDefaultIntentUrl() {
        return "welcome";
    }

    @Override
    public void open(final String url, final Bundle args, final Boolean force) {
        a_2 router = getRouter();
        // Null args become an empty bundle so every branch can read extras without null checks.
        final Bundle params = args != null ? args : new Bundle();
        // The branches are tried in order and the first router check that passes chooses the
        // screen. Urls that none of them take fall through to the base activity's open.
        if (router.a(url, "sign_out") || router.a(url, "delete_account")) {
            // Signed out or deleted: the account leaves this device and the visitor starts again
            // at the welcome screen.
            Account account = mAccount.get();
            if (account != null) {
                new AccountStore(this).removeAccount(account);
            }
            // Popping the whole stack inclusively leaves welcome as the only entry, so back from
            // it finishes the activity.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            show("welcome", WelcomeFragment.newInstance(), "WelcomeFragment");
        } else if (router.a(url, "welcome")) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            show(url, WelcomeFragment.newInstance(), "WelcomeFragment");
        } else if (router.a(url, "sign_in")) {
            // An account passed in the arguments is handed to sign-in; without one, orNull passes
            // null.
            show(url, SignInFragment.newInstance(new ArgsBundle(params).getAccount().orNull(),
                    (User) params.getParcelable(PARAM_ADVERTISED_USER)), "SignInFragment");
        } else if (router.a(url, "sign_up")) {
            ArgsBundle argsBundle = new ArgsBundle(params);
            show(url, SignUpFragment.newInstance(argsBundle.getUser(), argsBundle.getException(), null,
                    (User) params.getParcelable(PARAM_ADVERTISED_USER), null), "SignUpFragment");
        } else if (router.a(url, "sign_up/choose")) {
            show(url, SignUpSocialFragment.newInstance(SignUpSocialFragment.AUTO_MODE_NONE, null,
                    (User) params.getParcelable(PARAM_ADVERTISED_USER)), "SignUpSocialFragment");
        } else if (router.a(url, "sign_up/facebook")) {
            show(url, SignUpSocialFragment.newInstance(SignUpSocialFragment.AUTO_MODE_FACEBOOK, null,
                    (User) params.getParcelable(PARAM_ADVERTISED_USER)), "SignUpSocialFragment");
        } else if (router.a(url, "sign_up/twitter")) {
            show(url, SignUpSocialFragment.newInstance(SignUpSocialFragment.AUTO_MODE_TWITTER, null,
                    (User) params.getParcelable(PARAM_ADVERTISED_USER)), "SignUpSocialFragment");
        } else if (router.a(url, "find/preview_nearby")) {
            show(url, PublicNearbyFragment.newInstance(), "PublicNearbyFragment");
        } else if (router.a(url, "me/chats/:chatId/messages/new")) {
            User user = params.getParcelable(UserProfileActivity.FOLLOW_USER_DATA);
            // Without the user extra nothing is shown and the current screen stays.
            if (user != null) {
                show(url, PublicChatFragment.newInstance(user), "PublicChatFragment");
            }
        } else if (router.a(url, "users/:userId")) {
            MaskedProfile profile = new ArgsBundle(params).getMaskedProfile();
            if (profile != null) {
                // Profiles opened from here always use public mode.
                show(url, UserProfileFragment.newInstance(profile, ViewMode.PUBLIC), "UserProfileFragment");
            }
        } else {
            super.open(url, args, force);
        }
    }

    /**
     * The url names the back-stack entry, so back restores it as the current url.
     */
    private void show(String url, Fragment fragment, String tag) {
        setCurrentUrl(url);
        // commitAllowingStateLoss lets open run even after the activity's state has been saved,
        // but such a transaction is lost if the activity is later restored.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, fragment, tag)
                .addToBackStack(url)
                .commitAllowingStateLoss();
    }

    private void onBackStackChanged() {
        // With an empty stack the current url is left as it was.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            // The top entry's name is the url that show passed to addToBackStack, so a pop
            // restores the previous url.
            setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(count - 1).getName());
        }
    }

    @Override
    public void onBackPressed() {
        // The first screen is the root: back from it leaves the app.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            // With one entry or none, the activity finishes instead of popping to an empty
            // container.
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like back.
        onBackPressed();
        return true;
    }

    @Override
    public void onAuthenticated(Account account, Bundle extras) {
        // Sign-in and registration end the same way, carrying their extras to the "me" route.
        onSignedIn(extras);
    }

    @Override
    public void onRegistered(Account account, Authorization authorization, Bundle args) {
        onSignedIn(args);
    }

    @Override
    public void onRegistrationFailed(Account account, Throwable exception) {
        // The sign-up screens show the failure themselves.
    }

    private void onSignedIn(Bundle extras) {
        // The flags start "me" in a new task that clears the old one, and finish ends this
        // activity too.
        open("me", extras, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        finish();
    }

    @Override
    public void onUserSelected(MaskedProfile profile, String uri, IndexPageable nextPage) {
        // Opens the profile route for this user's id and carries the masked profile, which the
        // users/:userId branch needs before it shows anything.
        open(a_2.b_2.a("users/:userId", profile.getUser().requireId()),
                new ArgsBundle().setMaskedProfile(profile).getBundle());
    }

    /**
     * Following, chatting or any other step towards a member needs an account: the visitor is
     * asked to sign up, told where the member is.
     */
    @Override
    public void onFollow(User user) {
        // A user without a location string gets an empty string.
        SignupDialogFragment dialog = SignupDialogFragment.newInstance(user.getLocationString().or(""));
        // Each choice dismisses the dialog before opening its route, so the dialog does not stay
        // over the new screen.
        dialog.setOnConnectEmailListener(v -> { dialog.dismiss(); open("sign_up"); });
        dialog.setOnConnectFacebookListener(v -> { dialog.dismiss(); open("sign_up/facebook"); });
        dialog.setOnConnectTwitterListener(v -> { dialog.dismiss(); open("sign_up/twitter"); });
        dialog.setOnLoginListener(v -> { dialog.dismiss(); open("sign_in"); });
        dialog.show(getSupportFragmentManager(), "SignupDialogFragment");
    }
}

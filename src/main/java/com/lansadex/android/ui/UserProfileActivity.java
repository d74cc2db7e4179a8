/*
 * Hosts the user profile fragment and returns, as the activity result, the user the fragment
 * reports as followed. onCreate builds the component holder and injects before super, restores
 * mUser and listens for back-stack changes. On first creation, onCreateAuthorized adds
 * UserProfileFragment built from a passed user item or from the "userId" extra. onBackStackChanged
 * sets the action bar title from the top entry's breadcrumb, and back or up finishes with the
 * followed user if there is one.
 */
package com.lansadex.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.google.common.base.MoreObjects;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.UserProfileComponent;
import com.lansadex.android.component.UserProfileComponentHolder;
import com.lansadex.android.util.ViewUtils;
import com.lansadex.android.util.RainbowGradient;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.UserListItemPresenter;

public class UserProfileActivity extends AuthorizedAccountActivity
        implements FragmentManager.OnBackStackChangedListener
                 , ComponentProvider<UserProfileComponent>
                 , UserProfileFragment.OnUserFollowListener {

    public static final String    TAG = "UserProfileActivity";
    /**
     * Key used both for the saved instance state and for the result intent extra.
     */
    public static final String    FOLLOW_USER_DATA = "com.lansadex.android.params.".concat("FOLLOW_USER_DATA");
    public static final Integer   FOLLOW_USER_REQUEST_ID = 0;

    private ActivityComponentHolder<UserProfileComponent, UserProfileComponent.UserProfileRetainedComponent> mComponentWrapper;

    private User mUser;

    @Override
    public UserProfileComponent component() {
        return mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Returns the retained component so it survives configuration changes.
        return mComponentWrapper.getRetainedComponent();
    }

    // Activity Lifecycle
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The holder must exist before component() is called, and injection happens before
        // super.onCreate.
        mComponentWrapper = new UserProfileComponentHolder(this);
        component().inject(this);
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mUser = savedInstanceState.getParcelable(FOLLOW_USER_DATA);
        }
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void setNavigationTitleColor(int rainbowIndex) {
        if (getToolbar() != null) {
            ViewUtils.applyTitleGradient(getToolbar(), new RainbowGradient());
        }
    }

    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {

        setContentView(R.layout.activity_user_profile);

        if (savedInstanceState == null) {

            // checkNotNull throws when the intent has no extras; a missing "userId" only yields an
            // absent Optional here.
            Optional<String> userId = Optional.fromNullable(Preconditions.checkNotNull(getIntent().getExtras()).getString("userId"));
            Optional<UserListItemPresenter.UserItemInterface> userItem = new ArgsBundle(
                    MoreObjects.firstNonNull(getIntent().getExtras(), new Bundle())).getUserItem();

            MaskedProfile maskedProfile = null;
            if (userItem.isPresent()) {
                UserListItemPresenter.UserItemInterface userItemInterface = userItem.get();
                // A MaskedProfile is used as is, a User is wrapped with its id and unlocked flag,
                // and any other type falls back to the user id.
                if (userItemInterface instanceof MaskedProfile) {
                    maskedProfile = (MaskedProfile) userItemInterface;
                } else if (userItemInterface instanceof User) {
                    User user = (User) userItemInterface;
                    maskedProfile = new MaskedProfile(userItemInterface.getId(), user, userItemInterface.isUserItemUnlocked());
                }

            }

            // The fallback calls userId.get(), which throws IllegalStateException if neither a
            // user item nor a "userId" extra was passed.
            if (maskedProfile == null) {
                addFragment(
                        getIntentUrl(),
                        UserProfileFragment.newInstance(userId.get()),
                        "UserProfileDataFragment",
                        R.string.title_profile
                );
            } else {
                addFragment(
                        getIntentUrl(),
                        UserProfileFragment.newInstance(maskedProfile),
                        "UserProfileDataFragment",
                        R.string.title_profile
                );
            }
        }
    }

    /**
     * Replaces the content of master_box, names the back-stack entry by url and sets the
     * breadcrumb title that onBackStackChanged later reads.
     */
    private void addFragment(String url, Fragment fragment, String tag, int breadCrumbTitle) {
        setCurrentUrl(url);
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, fragment, tag)
                .setBreadCrumbTitle(breadCrumbTitle)
                .addToBackStack(url)
                .commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener fires only on changes, so the title is synced when the activity starts.
        onBackStackChanged(); // Sync breadcrumbs
    }

    @Override
    public void onBackPressed() {
        // Back always finishes the activity through the up path instead of popping fragments.
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {

        // A followed user is returned with RESULT_OK; otherwise the result is RESULT_CANCELED.
        if (mUser != null) {
            Intent i = new Intent();
            Bundle b = new Bundle();
            b.putParcelable(FOLLOW_USER_DATA, mUser);
            i.putExtras(b);
            this.setResult(Activity.RESULT_OK, i);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }

        finish();
        return true;
    }

    @Override
    public void onBackStackChanged() {
        int index = getSupportFragmentManager().getBackStackEntryCount();
        if (index > 0) {
            // With, for example, two entries, the top entry is at index 1.
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(index - 1);
            if ((entry.getBreadCrumbTitle() != null) && (getSupportActionBar() != null)) {
                getSupportActionBar().setTitle(entry.getBreadCrumbTitle());
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the followed user so that onCreate can restore it and it still reaches the result.
        outState.putParcelable(FOLLOW_USER_DATA, mUser);
        super.onSaveInstanceState(outState);
    }

    // User Follow
    @Override
    public void onFollow(User user) {
        // Keeps only the most recently reported user.
        mUser = user;
    }
}

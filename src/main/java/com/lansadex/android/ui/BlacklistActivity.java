/*
 * Hosts the blocked-profiles list and routes back navigation through its fragment back stack. Its
 * component holder is created and injected before super.onCreate and handed over on configuration
 * changes through onRetainCustomNonConfigurationInstance. Back and up pop one entry, set the
 * current URL to the entry left on top, and finish the activity at the last entry, while the
 * toolbar title follows the top entry's breadcrumb. As an Action1 of Throwable, it shows a
 * no-network snackbar for network failures, and selecting a user opens that user's profile route.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.BlacklistComponent;
import com.lansadex.android.component.BlacklistComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.Router;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.functions.Action1;

public class BlacklistActivity extends AbstractUserListActivity
        implements FragmentManager.OnBackStackChangedListener,
        ComponentProvider<BlacklistComponent>,
        ProfilesFragment.OnUserItemSelectedListener, Action1<Throwable> {
    public static final String TAG = "BlacklistActivity";

    private ActivityComponentHolder<BlacklistComponent, BlacklistComponent.RetainedComponent> mComponentWrapper;

    @Inject
    @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    @Override
    public BlacklistComponent component() {
        return mComponentWrapper.component();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and injected before super.onCreate, so injected fields are set
        // before the base setup runs.
        mComponentWrapper = new BlacklistComponentHolder(this);
        component().inject(this);

        super.onCreate(savedInstanceState);

        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.layout_userlist);
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment and back stack.
        if (savedInstanceState == null) {
            addFragment("me/blacklist", BlockedProfilesFragment.newInstance("me/blacklist",
                    R.layout.empty_layout_blocked_users, 2),
                    "ProfilesFragment", R.string.title_black_list);
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The retained component is passed to the next instance across a configuration change.
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    public void call(Throwable throwable) {
        // Other throwable types are ignored.
        if(throwable instanceof NetworkException || throwable instanceof IOException) {
            // No network connection
            mNoNetworkSnackbar.get().show();
        }
    }

    @Override
    public void onBackPressed() {
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Example: with entries [A, B], the count is 2, so the URL becomes A's name (index 0) and
        // B is popped; with one entry, the activity finishes.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 1) {
            setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 2).getName());
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackStackChanged() {
        // Entries without a breadcrumb title leave the toolbar title unchanged.
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount > 0) {
            FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(backStackEntryCount - 1);
            if (entry.getBreadCrumbTitle() != null) {
                Toolbar toolbar = getToolbar();
                if (toolbar != null) {
                    toolbar.setTitle(entry.getBreadCrumbTitle());
                }
            }
        }
    }

    private void addFragment(String url, Fragment fragment, String tag, int breadCrumbTitle) {
        // The URL doubles as the back-stack entry name, which onSupportNavigateUp later reads back
        // as the current URL.
        setCurrentUrl(url);
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                .replace(R.id.master_box, fragment, tag)
                .setBreadCrumbTitle(breadCrumbTitle)
                .addToBackStack(url)
                .commit();
    }

    @Override
    public void onUserSelected(MaskedProfile profile, String previousUrl, IndexPageable pageRequest) {
        // The profile travels in the arguments bundle together with the list URI, and CLEAR_TOP
        // reuses an existing target activity in the task.
        Bundle bundle = new ArgsBundle().setMaskedProfile(profile).getBundle();
        bundle.putString(UserProfileFragment.PARAM_LIST_URI, "users/:userId");
        open(Router.RouteBuilder.build("users/:userId", profile.getUser().requireId()),
                bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}

/*
 * Activity that shows the accounts pages, starting with AccountsFragment under the "accounts"
 * back-stack entry. It handles back and up itself so that the current URL follows the back stack.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.lansadex.R;

public class AccountsActivity extends BaseActivity implements FragmentManager.OnBackStackChangedListener {
    public static final String TAG = "AccountsActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout);
        // The first fragment is added only on a fresh start; after recreation the fragment manager
        // restores the back stack.
        if (savedInstanceState == null) {
            final String PAGE_MENU_ACCOUNT = "accounts";
            setCurrentUrl(PAGE_MENU_ACCOUNT);
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout,
                            R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.master_box, AccountsFragment.newInstance(), "AccountsFragment")
                    .addToBackStack(PAGE_MENU_ACCOUNT)
                    .commit();
        }
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the back-stack handler once on start so the toolbar title matches the top entry
        // even if the stack did not change.
        onBackStackChanged();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same path as up, so the URL stays in step.
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        // With 3 entries, the URL becomes the name of the entry at index 1, which is on top after
        // the pop. With 1 entry the activity finishes instead, so the first page is never popped
        // on its own.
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
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        final Toolbar toolbar = getToolbar();
        if (backStackEntryCount > 0) {
            FragmentManager.BackStackEntry backStackEntryAt = getSupportFragmentManager()
                    .getBackStackEntryAt(backStackEntryCount - 1);
            // The title changes only when the top entry has a breadcrumb title; otherwise the old
            // title stays.
            if (backStackEntryAt.getBreadCrumbTitle() != null && toolbar != null)
                toolbar.setTitle(backStackEntryAt.getBreadCrumbTitle());
        }
    }
}

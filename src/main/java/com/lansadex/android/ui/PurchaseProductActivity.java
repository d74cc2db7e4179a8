/*
 * Hosts the membership purchase screen: onCreate builds a PurchaseProductComponentHolder, injects
 * the activity, sets the layout and, on a fresh start, records the intent URL and puts a
 * membership PurchaseProductFragment in master_box as back stack entry "me/news_feed". Back and up
 * both go through onSupportNavigateUp, which pops one entry and records the revealed entry's name
 * as the current URL, or finishes once a single entry remains. The toolbar title follows the top
 * entry's breadcrumb title and is refreshed on every back stack change and on each start.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.PurchaseProductComponent;
import com.lansadex.android.component.PurchaseProductComponentHolder;
import com.lansadex.android.model.Product;

public class PurchaseProductActivity extends AuthorizedAccountActivity implements
        FragmentManager.OnBackStackChangedListener,
        ComponentProvider<PurchaseProductComponent> {

    public static final String TAG = "PurchaseProductActivity";
    /**
     * Assigned first thing in onCreate; component() and onRetainCustomNonConfigurationInstance
     * both delegate to it, so neither can be called before onCreate has run.
     */
    private ActivityComponentHolder<PurchaseProductComponent, PurchaseProductComponent.PurchaseProductSubcomponent> mComponentWrapper;

    @Override
    public PurchaseProductComponent component() {
        return mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mComponentWrapper = new PurchaseProductComponentHolder(this);
        // Injection happens before super.onCreate, so the injected fields are already set when the
        // base class's onCreate runs.
        component().inject(this);

        super.onCreate(savedInstanceState);

        getSupportFragmentManager().addOnBackStackChangedListener(this);

        setContentView(R.layout.layout);

        // Skipped on recreation, where the fragment manager restores the fragment and back stack
        // itself; repeating the replace would push a second entry.
        if (savedInstanceState == null) {
            setCurrentUrl(getIntentUrl());
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.fadein, R.anim.fadeout, R.anim.fadein, R.anim.fadeout)
                    .replace(R.id.master_box, PurchaseProductFragment.newInstance(Product.Category.MEMBERSHIP), "PurchaseProductFragment")
                    .addToBackStack("me/news_feed")
                    .commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listener fires only on changes, so a stack restored or left unchanged since the last
        // start would otherwise leave the toolbar title stale.
        onBackStackChanged();
    }

    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {
    }

    @Override
    public void onBackPressed() {
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        final int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 1) {
            // With count 2 this records the name of entry 0, the entry shown after the pop.
            setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(count - 2).getName());
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackStackChanged() {
        int nStack = getSupportFragmentManager().getBackStackEntryCount();
        Toolbar toolbar = getToolbar();
        if (nStack > 0) {
            // Show the top back stack entry's breadcrumb title in the toolbar
            FragmentManager.BackStackEntry lastStack =
                    getSupportFragmentManager().getBackStackEntryAt(nStack - 1);
            // The entry added in onCreate sets no breadcrumb title, so while it is on top the
            // toolbar keeps whatever title it already had.
            if (lastStack.getBreadCrumbTitle() != null) {
                if (toolbar != null) {
                    toolbar.setTitle(lastStack.getBreadCrumbTitle());
                }
            }
        }

    }

}

/*
 * Hosts a ReportAndBlockFragment in a form layout and keeps the toolbar title and the current URL
 * in step with the fragment back stack. Each back stack entry is named with the URL that was
 * current when it was added, so going back restores that URL before popping. The activity's
 * component comes from a holder that can be retained across configuration changes.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.d.a.a_2;
import com.lansadex.R;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ReportAndBlockComponent;
import com.lansadex.android.component.ReportAndBlockComponentHolder;

public class ReportAndBlockActivity extends AuthorizedAccountActivity implements
        FragmentManager.OnBackStackChangedListener,
        ComponentProvider<ReportAndBlockComponent> {

    public static final String TAG = "ReportAndBlockActivity";
    private ActivityComponentHolder<ReportAndBlockComponent, ReportAndBlockComponent.ReportAndBlockSubcomponent>
            mComponentWrapper;

    @Override
    public ReportAndBlockComponent component() {
        return mComponentWrapper.component();
    }


    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The returned object is what getLastCustomNonConfigurationInstance hands the next
        // instance after a configuration change.
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The holder is built and injection done before super.onCreate, so the injected fields are
        // already set when the base-class onCreate code runs.
        mComponentWrapper = new ReportAndBlockComponentHolder(this);
        component().inject(this);
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
    }

    @Override
    public void onCreateAuthorized(Bundle savedInstanceState) {
        setContentView(R.layout.layout_form);

        // Only a fresh start adds the fragment; after recreation, the fragment manager restores
        // its own back stack.
        if (savedInstanceState == null) {
            String userId = a_2.a().c(getIntentUrl()).b.get("userId");
            setCurrentUrl(getIntentUrl());
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.master_box, ReportAndBlockFragment.newInstance(userId), "ReportAndBlockFragment")
                    .setBreadCrumbTitle(R.string.title_report_and_block)
                    .addToBackStack((String) getCurrentUrl().orNull()).commit();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The back stack listener fires only on changes, so onStart applies the top entry's title
        // once directly.
        onBackStackChanged();
    }

    @Override
    public void onBackPressed() {
        onSupportNavigateUp();
    }

    @Override
    public boolean onSupportNavigateUp() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // With three entries, the one at index 1 is left on top after the pop, so its name becomes
        // the current URL. With a single entry, the activity finishes instead of emptying the
        // container.
        if (count > 1) {
            setCurrentUrl(getSupportFragmentManager().getBackStackEntryAt(count - 2).getName());
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackStackChanged() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            // The title comes from the top entry; with an empty back stack, the toolbar title is
            // left unchanged.
            CharSequence breadCrumbTitle = getSupportFragmentManager().getBackStackEntryAt(count - 1).getBreadCrumbTitle();
            Toolbar toolbar = getToolbar();
            if (toolbar != null) {
                toolbar.setTitle(breadCrumbTitle);
            }
        }
    }
}

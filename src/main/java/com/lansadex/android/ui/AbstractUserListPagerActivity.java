/*
 * Hosts a ViewPager under a row of tabs. onCreateAuthorized inflates a layout holding both
 * widgets, and a subclass then passes its adapter to initPageAdapter, which links them. Swiping to
 * a page moves the tab, notifies the incoming and outgoing fragments that implement
 * ViewPagerFragmentListener, and reports that page's URL through setCurrentUrl; choosing a tab
 * scrolls the pager. initPageAdapter must run after the layout is set and before setCurrentPage or
 * getCurrentPage, since both read mTabHost.
 */
package com.lansadex.android.ui;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.hacks.HackyViewPager;
import com.lansadex.android.ui.widget.DummyTabFactory;
import com.lansadex.android.ui.widget.LansadexFragmentPagerAdapter;
import com.lansadex.android.ui.widget.LansadexFragmentPagerAdapter.ViewPagerFragmentListener;

/**
 * Activity showing pager fragments behind a row of tabs.
 */
public abstract class AbstractUserListPagerActivity extends AbstractUserListActivity {

    /**
     * The Tab host.
     */
    protected TabHost mTabHost;
    /**
     * The M view pager.
     */
    protected HackyViewPager mViewPager;

    /**
     * The M page adapter.
     */
    protected LansadexFragmentPagerAdapter mPageAdapter;

    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {
        // initPageAdapter looks up its views by id in this layout, so it has to be called after
        // this.
        setContentView(R.layout.layout_tabs_pager);
    }

    /**
     * Init page adapter.
     *
     * @param pageAdapter the page adapter
     */
    protected final void initPageAdapter(LansadexFragmentPagerAdapter pageAdapter) {
        // checkNotNull throws NullPointerException right away if the adapter is null or the layout
        // lacks either view, rather than failing later inside a listener.
        mPageAdapter = Preconditions.checkNotNull(pageAdapter);
        mTabHost = Preconditions.checkNotNull((TabHost)findViewById(android.R.id.tabhost));
        mViewPager = Preconditions.checkNotNull((HackyViewPager)findViewById(R.id.pager));
        mViewPager.setAdapter(mPageAdapter);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            // Starts at 0, so the first selection treats page 0 as the previous page. For example,
            // selecting page 2 first marks page 2 selected and page 0 unselected.
            private int currentPosition;

            @Override
            public void onPageSelected(int newPosition) {
                // instanceof is false for null, so a page with no fragment found is skipped
                // without a separate check.
                Fragment fragment = mPageAdapter.findFragment(R.id.pager, newPosition);
                if(fragment instanceof ViewPagerFragmentListener) {
                    ViewPagerFragmentListener listener = (ViewPagerFragmentListener) fragment;
                    listener.onViewPageSelected();
                }
                Fragment fragmentOld = mPageAdapter.findFragment(R.id.pager, currentPosition);
                if(fragmentOld instanceof ViewPagerFragmentListener) {
                    ViewPagerFragmentListener listener = (ViewPagerFragmentListener) fragmentOld;
                    listener.onViewPageUnselected();
                }
                // Updated only after both notifications, so the old position is still available
                // for the unselected call.
                currentPosition = newPosition;
                mTabHost.setCurrentTab(newPosition);
                setCurrentUrl(mPageAdapter.getFragmentUrl(newPosition));
            }
        });


        DummyTabFactory factory = new DummyTabFactory(this);
        // A TabHost found by id needs setup before addTab.
        mTabHost.setup();
        // setShowDividers is only available from API 11, so older devices keep the default
        // dividers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            mTabHost.getTabWidget().setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        }
        for (int i = 0; i < mPageAdapter.getCount(); i++) {
            // Inflating with a null parent drops the root layout params of the tab layout. One
            // indicator is built for each adapter page.
            View indicator = LayoutInflater.from(this).inflate(R.layout.tab, null);
            ((TextView)indicator.findViewById(R.id.tabsText))
                    .setText(mPageAdapter.getPageTitle(i));

            // The page's fragment URL doubles as its tab tag, so the same string identifies a page
            // to both widgets.
            mTabHost.addTab(mTabHost.newTabSpec(mPageAdapter.getFragmentUrl(i))
                    .setIndicator(indicator)
            .setContent(factory));
        }

        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                // Smooth-scrolls the pager to the chosen tab, which then runs onPageSelected and
                // its fragment callbacks.
                mViewPager.setCurrentItem(mTabHost.getCurrentTab(), true);
            }
        });

    }

    /**
     * Sets current page.
     *
     * @param page the page
     */
    protected final void setCurrentPage(int page) {
        // Moves only the tab host, and its change listener then moves the pager to match.
        mTabHost.setCurrentTab(page);
    }

    /**
     * Gets current page.
     *
     * @return the current page
     */
    protected final int getCurrentPage() {
        // Reads the tab index, which onPageSelected keeps equal to the pager position.
        return mTabHost.getCurrentTab();
    }

}

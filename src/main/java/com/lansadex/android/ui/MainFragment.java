/*
 * Keeps the activity's current route and the page listener in step with the visible page of the
 * pager. onViewCreated builds the pager and tabs and, on a fresh start, moves to the page stored
 * in the arguments. onActivityCreated injects and then reports the page shown at that point; every
 * later page change goes through onPage as well. setPage works both before and after the view
 * exists.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.f2prateek.rx.preferences.Preference;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.component.AppModule;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.MainFragmentComponent;
import com.lansadex.android.model.User;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.UserService;
import com.lansadex.android.util.CrashReportConfig;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.Interceptor;

import rx.Scheduler;

/**
 * The home screen of MainActivity: the tabs find, play, chats, notifications and me over a pager
 * of HomeFragmentPagerAdapter. Each page stands for the route MainActivity.open maps to it.
 */
public class MainFragment extends BaseFragment implements ComponentProvider<MainFragmentComponent> {

    public static final String TAG = "MainFragment";
    private static final String PARAM_PAGE = "com.lansadex.android.params." + "PAGE";

    /**
     * The route of each page, in page order.
     */
    private static final String[] PAGE_URLS = {"find/nearby", "me/play", "me/chats", "me/connections", "me"};
    /**
     * Listed in the same order as PAGE_URLS. The loop in onViewCreated gives one title to each
     * tab, so the adapter must supply at least five pages, or getTabAt returns null.
     */
    private static final int[] PAGE_TITLES = {R.string.tab_find, R.string.tab_play, R.string.tab_chats,
            R.string.tab_notifications, R.string.tab_me};

    /**
     * Lets the host activity hear of the page shown, including the first one reported from
     * onActivityCreated.
     */
    public interface OnPageSelectedListener {
        void onPageSelected(int position);
    }

    @Inject protected AppServiceApi mAppService;
    @Inject protected Scheduler mBackgroundScheduler;
    @Inject protected Provider<Account> mAccount;
    @Inject protected UserService mUserService;
    @Inject protected EventBus mBus;
    @Inject protected CrashReportConfig mCrashListener;
    @Inject @Named("i18n") protected Interceptor mReq;
    @Inject protected boolean mTest;
    @Inject protected Preference<Integer> nearByOpenCountdown;
    @Inject protected Preference<Integer> newsOpenCountdown;
    @Inject protected AppModule.RateUsCallback mManagerContainerAvailableListener;
    @Inject protected int nearbyAdMinOpenCount;
    @Inject protected int newsAdMinOpenCount;
    @Inject protected String newsAdId;
    @Inject protected User.Gender hideNewsNearbyGender;
    @Inject protected String nearbyAdId;
    @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar> mNoNetworkSnackbar;

    private ViewPager mViewPager;
    /**
     * Set only when the attached activity implements OnPageSelectedListener; onDetach clears it.
     */
    private OnPageSelectedListener mPageSelectedListener;

    public static MainFragment newInstance(int page) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public MainFragmentComponent component() {
        // The host activity must implement ComponentProvider<MainFragmentComponent>; otherwise the
        // cast fails.
        return ((ComponentProvider<MainFragmentComponent>) getActivity()).component();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnPageSelectedListener) {
            mPageSelectedListener = (OnPageSelectedListener) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // With five routes the limit is 4, so every page stays alive while the user swipes.
        mViewPager.setOffscreenPageLimit(PAGE_URLS.length - 1);
        mViewPager.setAdapter(new HomeFragmentPagerAdapter(getChildFragmentManager()));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPage(position);
            }
        });
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        // setupWithViewPager creates the tabs from the adapter, and the loop below then overwrites
        // their titles with the string resources.
        tabLayout.setupWithViewPager(mViewPager);
        for (int i = 0; i < PAGE_TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(PAGE_TITLES[i]);
        }
        // After a restore the pager keeps its own saved position, so the page in the arguments
        // applies only on a fresh start; false jumps there without animation.
        if (savedInstanceState == null) {
            mViewPager.setCurrentItem(getArguments().getInt(PARAM_PAGE), false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection comes before super.onActivityCreated. The explicit onPage call is needed
        // because selecting the default page 0 raises no page change, and without it no route
        // would be set for that page.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);
        onPage(mViewPager.getCurrentItem());
    }

    private void onPage(int position) {
        // The position indexes PAGE_URLS; for example, position 2 sets "me/chats".
        getLansadexActivity().setCurrentUrl(PAGE_URLS[position]);
        if (mPageSelectedListener != null) {
            mPageSelectedListener.onPageSelected(position);
        }
    }

    /**
     * Before the view exists, the page is kept in the arguments for onViewCreated. That stored
     * page is ignored when the view is later restored from saved state.
     */
    public void setPage(int page) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(page, true);
        } else {
            getArguments().putInt(PARAM_PAGE, page);
        }
    }

    /**
     * Returns null until onViewCreated has given the pager its adapter.
     */
    public Fragment getCurrentFragment() {
        if (mViewPager == null || mViewPager.getAdapter() == null) {
            return null;
        }
        return ((HomeFragmentPagerAdapter) mViewPager.getAdapter()).getCurrentPrimaryItem();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the activity reference so a detached fragment does not call into it.
        mPageSelectedListener = null;
    }
}

/*
 * Shows three tabbed pages, for visitors, followers and members who liked the user, in a view
 * pager whose tabs are custom views with an icon, a label and an unread-count badge. onCreateView
 * builds the pager, its adapter and the tabs. onActivityCreated injects dependencies and then
 * loads the user's metadata off the main thread, writing the counts into the tabs and keeping it
 * in meta. refreshIfNeeded reads that meta when a page is selected, when the fragment becomes
 * visible and when the metadata arrives, and refreshes the current profiles page if new visitors
 * are reported. Dialog clicks and user selections from the child pages are routed through this
 * fragment.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.android.util.Router;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.NotificationFragmentComponent;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.hacks.HackyViewPager;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.widget.BaseFragmentPagerAdapter;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Notification tab selector for visitors, followers, and people who want to meet us
 */
public class NotificationFragment extends BaseFragment implements
        ComponentProvider<NotificationFragmentComponent>,
        BaseDialogFragment.SimpleDialogListener, ProfilesFragment.OnUserItemSelectedListener {


    public static final String TAG = "NotificationFragment";

    /**
     * Bundle key for resetPage. onCreate reads it back and defaults to true when the key or the
     * whole bundle is absent.
     */
    private static final String STATE_RESET_STATE = "com.lansadex.android.params." + "STATE_RESET_STATE";

    /**
     * Tab positions. They must match the positions NotificationPagerAdapter uses, because
     * onCreateView hangs the custom tab views on these indexes.
     */
    static private final int VISITORS = 0;
    static private final int FOLLOWERS = 1;
    static private final int WANT_TO_MEET = 2;

    /**
     * This is the reference to the viewpager
     */
    private HackyViewPager viewPager;

    @Inject
    protected Provider<Account> account;

    @Inject
    protected UserService userService;

    @Inject
    protected Scheduler mBackgroundScheduler;

    private TabLayout tabLayout;
    private NotificationTab visitorsTab;
    private NotificationTab followersTab;
    private NotificationTab wantToMeetTab;
    /**
     * Holds the metadata request from onActivityCreated so that onDestroyView can cancel it.
     */
    private Subscription subscriptions;
    /**
     * Stays null until the metadata request delivers. Until then refreshIfNeeded treats the
     * new-visitor count as 0 and never refreshes.
     */
    private User.Meta meta;

    /**
     * Whether the pager goes back to the first page when the fragment becomes visible
     */
    private boolean resetPage;

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        if (bundle != null) {
            resetPage = bundle.getBoolean(STATE_RESET_STATE, true);
        } else {
            resetPage = true;
        }
    }


    /**
     * Inflates the pager and sets up the custom tab views
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.notification_fragment, container, false);
        viewPager = (HackyViewPager) contentView.findViewById(R.id.viewpager);

        visitorsTab = new NotificationTab(getContext());
        followersTab = new NotificationTab(getContext());
        wantToMeetTab = new NotificationTab(getContext());
        viewPager.setLocked(true);

        tabLayout = (TabLayout) contentView.findViewById(R.id.sliding_tabs);
        NotificationPagerAdapter adapter = new NotificationPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);

        // setupWithViewPager creates one tab per adapter page, three here, so getTabAt for
        // positions 0 to 2 returns a tab to hold the custom view.
        tabLayout.setupWithViewPager(viewPager);
        if (visitorsTab != null && followersTab != null && wantToMeetTab != null) {

            visitorsTab.setIcon(R.drawable.ic_visitors_selector);
            tabLayout.getTabAt(VISITORS).setCustomView(visitorsTab);

            followersTab.setIcon(R.drawable.ic_followers_selector);
            tabLayout.getTabAt(FOLLOWERS).setCustomView(followersTab);

            wantToMeetTab.setIcon(R.drawable.ic_want_selector);
            tabLayout.getTabAt(WANT_TO_MEET).setCustomView(wantToMeetTab);
        }

        // Order matters here. All labels are first greyed, and then initTabColorsText colours the
        // visitors tab and the indicator orange to match page 0. The reverse order would leave
        // every tab grey.
        setSelectedTextColorDefault(R.color.un_selected_tab);
        initTabColorsText();


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A page can be reached by swiping as well as by tapping a tab, so each page
                // change checks again whether the new page needs a refresh.
                refreshIfNeeded();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // TabLayout reports the unselected tab before the selected one. onTabUnselected
                // first resets every label and the indicator to the grey colour, and this switch
                // then colours only the new tab. Any other position is ignored.
                switch (tab.getPosition()) {
                    case VISITORS:
                        setSelectedTextColor(visitorsTab, R.string.drawer_visitors, R.color.orange_transparent);
                        break;
                    case FOLLOWERS:
                        setSelectedTextColor(followersTab, R.string.drawer_followers, R.color.boston_blue);
                        break;
                    case WANT_TO_MEET:
                        setSelectedTextColor(wantToMeetTab, R.string.drawer_like_you, R.color.red_transparent);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                setSelectedTextColorDefault(R.color.un_selected_tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return contentView;
    }


    private void refreshIfNeeded() {
        Fragment currentPrimaryItem = getCurrentFragment();
        // Only the new-visitor count decides a refresh, whichever page is current. For example,
        // with meta holding 3 new visitors and a ProfilesFragment that is idle, onRefresh runs.
        // With 0, or with meta still null, it does not.
        int shouldRefresh = (meta != null) ? meta.getNewVisitorsCount() : 0;

        if (currentPrimaryItem instanceof ProfilesFragment) {
            ProfilesFragment visitorsFragment = (ProfilesFragment) currentPrimaryItem;

            // The refresh is skipped while the page is loading or a load is pending, so that a
            // second request is not stacked on one already in flight.
            if (!visitorsFragment.isLoading() && !visitorsFragment.isLoadPending() && shouldRefresh > 0) {
                visitorsFragment.onRefresh();
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The visibility hint can arrive before the view exists. In that case viewPager is still
        // null and nothing is done.
        if (getView() != null) {
            if (resetPage) {
                viewPager.setCurrentItem(0);
            }
            // resetPage goes back to true after each use, so setResetPage(false) holds the current
            // page for the next visibility change only.
            resetPage = true;

            refreshIfNeeded();
        }
    }

    /**
     * Sets the label text and color of the selected tab and tints the indicator
     *
     * @param color is the color set on the tab and indicator for the selected fragment
     */
    public void setSelectedTextColor(NotificationTab notificationTab, int stringResource, int color) {

        notificationTab.setText(stringResource);
        notificationTab.setTextColor(color);
        // The color argument is a resource id. It is resolved through the activity, so this call
        // needs the fragment to be attached.
        tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(color));
    }

    /**
     * When the tab is created the first tab is selected
     * so this function sets the first tab to be the preselected one
     */
    public void initTabColorsText() {

        tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(R.color.orange_transparent));
        visitorsTab.setTextColor(R.color.orange_transparent);
        visitorsTab.setText(R.string.drawer_visitors);
        followersTab.setText(R.string.drawer_followers);
        wantToMeetTab.setText(R.string.drawer_like_you);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must come before super and before the subscription below, because the request
        // uses userService, account and mBackgroundScheduler.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);

        // The user is fetched on the background scheduler and handled on the main thread. An
        // unauthorized error goes to UnauthorizedHandler, and any other error goes to
        // SimpleErrorHandler, which leaves the tab badges unchanged.
        subscriptions = userService.getUser2(account.get())
                .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                //handle errors & update UI
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account.get(), "Unauthorized", getActivity()))
                .subscribe(result -> {
                    if (result.isPresent()) {
                        // The metadata is stored before refreshIfNeeded runs, because that method
                        // reads its new-visitor count.
                        meta = result.get().getMeta().get();

                        visitorsTab.bindNavigationDrawer(meta.getNewVisitorsCount());
                        followersTab.bindNavigationDrawer(meta.getNewFollowersCount());
                        wantToMeetTab.bindNavigationDrawer(meta.getLikeMeCount());
                        // This check covers a page that was already showing before the counts
                        // arrived, since no page or visibility change would trigger it otherwise.
                        refreshIfNeeded();
                    }
                }, new SimpleErrorHandler(TAG));
    }

    public void setSelectedTextColorDefault(int color) {
        tabLayout.setSelectedTabIndicatorColor(getActivity().getResources().getColor(color));
        visitorsTab.setTextColor(color);
        followersTab.setTextColor(color);
        wantToMeetTab.setTextColor(color);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The request is cancelled with the view so that a late result does not write into tab
        // views that no longer exist. The field is null if the view is destroyed before
        // onActivityCreated runs.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    @Override
    public NotificationFragmentComponent component() {
        // The host activity must implement ComponentProvider for this component type, or the cast
        // throws ClassCastException.
        return ((ComponentProvider<NotificationFragmentComponent>) getActivity()).component();
    }

    /**
     * Opens the profile of the selected user
     */
    @Override
    public void onUserSelected(MaskedProfile userView, String queryParams, IndexPageable indexPageable) {
        Bundle bundle = new ArgsBundle().setMaskedProfile(userView).getBundle();
        bundle.putString(UserProfileFragment.PARAM_LIST_URI, "users/:userId");
        // The profile route is built from the selected user's id, and the masked profile is passed
        // in the bundle. FLAG_ACTIVITY_CLEAR_TOP is passed to open along with them.
        getLansadexActivity().open(
                Router.Path.build("users/:userId", userView.getUser().requireId()),
                bundle,
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    @Override
    public void onClick(DialogFragment dialogFragment, int i, int opts) {
        // Dialog clicks are forwarded only when the current page itself listens for them.
        // Otherwise the click is dropped.
        if (getCurrentFragment() instanceof BaseDialogFragment.SimpleDialogListener) {
            ((BaseDialogFragment.SimpleDialogListener) getCurrentFragment()).onClick(dialogFragment, i, opts);
        }
    }

    public Fragment getCurrentFragment() {
        // This returns null before onCreateView has set up the pager and adapter, so callers must
        // accept null.
        if (viewPager != null && viewPager.getAdapter() != null) {
            return ((BaseFragmentPagerAdapter) viewPager.getAdapter()).getCurrentPrimaryItem();
        } else {
            return null;
        }
    }

    /**
     * Setting false keeps the current page the next time the fragment becomes visible.
     * setUserVisibleHint then turns the flag back on.
     */
    public void setResetPage(boolean resetPage) {
        this.resetPage = resetPage;
    }
}

/*
 * Hosts the user's own profile screen: a details header above a tab strip and a view pager of
 * child fragments. Once the view exists, the header's buttons are wired to app routes and the
 * pager is linked to the tabs. Once the activity exists, dependencies are injected, and the
 * current user is loaded off the main thread and bound into the header. Visibility hints and
 * dialog clicks are passed on to whichever pager page is current, found through
 * getCurrentFragment. The user subscription lives from onActivityCreated until onDestroyView.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.MyProfileTabsFragmentComponent;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.hacks.HackyViewPager;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.widget.BaseFragmentPagerAdapter;
import com.lansadex.android.ui.widget.MyProfileDetailsHeader;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public final class MyProfileTabsFragment
        extends AbstractAuthorizedAccountFragment
        implements ComponentProvider<MyProfileTabsFragmentComponent>, BaseDialogFragment.SimpleDialogListener {

    /**
     * Null until onViewCreated. getCurrentFragment checks for that, so visibility hints and dialog
     * clicks that come earlier are dropped.
     */
    HackyViewPager viewPager;
    /**
     * The field holds the provider itself, so each get() below asks it for the account again at
     * call time.
     */
    @Inject
    protected Provider<Account> account;
    public static final String TAG = "MyProfileTabsFragment";

    @Inject
    protected UserService userService;

    /**
     * Set in onActivityCreated and cancelled in onDestroyView. It stays null if the view is torn
     * down before that, hence the null check there.
     */
    private Subscription subscriptions;
    /**
     * Both header fields are looked up with the same view id in onViewCreated, so they refer to
     * the same header view.
     */
    private MyProfileDetailsHeader profileDetailsHeader;
    private MyProfileDetailsHeader myProfileDetailsHeader;

    public static MyProfileTabsFragment newInstance() {
        return new MyProfileTabsFragment();
    }

    @Override public MyProfileTabsFragmentComponent component() {
        // Requires the host activity to implement ComponentProvider for this component type; any
        // other activity fails here with a ClassCastException.
        return ((ComponentProvider<MyProfileTabsFragmentComponent>) getActivity()).component();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasFormCab(true);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       return inflater.inflate(R.layout.my_profile_pager_layout, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myProfileDetailsHeader =(MyProfileDetailsHeader)view.findViewById(R.id.my_profile_header);

        // Each header button opens an app route. openForResult passes an empty Bundle and request
        // code 0, while the two handlers below that call open start a route without asking for a
        // result. The Facebook and Twitter buttons both lead to the same account settings route.
        myProfileDetailsHeader.setOnBuyCreditsClickListener(v -> getLansadexActivity().openForResult("me/credits", new Bundle(), 0));
        myProfileDetailsHeader.setOnBuyVipClickListener(v -> getLansadexActivity().openForResult("me/membership", new Bundle(), 0));
        myProfileDetailsHeader.setOnFollowClickListener(v -> getLansadexActivity().openForResult("me/followers", new Bundle(), 0));
        myProfileDetailsHeader.setOnVisitorsClickListener(v -> getLansadexActivity().openForResult("me/visitors", new Bundle(), 0));
        myProfileDetailsHeader.setOnWantToMeetClickListener(v -> getLansadexActivity().openForResult("me/play/likes_me", new Bundle(), 0));
        myProfileDetailsHeader.setConnectFacebookClickListener(v -> getLansadexActivity().openForResult("me/settings/account", new Bundle(), 0));
        myProfileDetailsHeader.setVerifyEmailClickListener(v -> getLansadexActivity().openForResult("me/settings/account/change_email", new Bundle(), 0));
        myProfileDetailsHeader.setVerifyProfileClickListener(v -> getLansadexActivity().openForResult("me/verify_profile", new Bundle(), 0));
        myProfileDetailsHeader.setTwitterVerificationClickListener(v -> getLansadexActivity().openForResult("me/settings/account", new Bundle(), 0));
        myProfileDetailsHeader.setEmailVVerificationClickListener(v -> getLansadexActivity().open("free_vip"));
        myProfileDetailsHeader.setVipVerificationClickListener(v -> getLansadexActivity().open("me/membership"));
        myProfileDetailsHeader.setPhoneVerificationListener(v -> getLansadexActivity().openForResult("connect_phone_number", new Bundle(), 0));


        profileDetailsHeader = (MyProfileDetailsHeader) view.findViewById(R.id.my_profile_header);
        viewPager = (HackyViewPager) view.findViewById(R.id.viewpager);
        // The adapter is built with the child fragment manager, so the tab fragments belong to
        // this fragment. setupWithViewPager then takes the tab titles and selection from the
        // pager.
        viewPager.setAdapter(new MyProfileFragmentPagerAdapter(getChildFragmentManager(), getContext()));
        TabLayout tabLayout = (TabLayout) view.findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);

    }
    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.profile_header, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Only the settings item is handled here; every other item goes to the superclass, which
     * supplies the return value.
     */
    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.settings:
                getLansadexActivity().openForResult("me/settings", new Bundle(), 0);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onClick(DialogFragment dialog, int button, int requestCode) {
        // Dialog results reach this fragment rather than its pages, so they are forwarded to the
        // current page when it implements the listener. Otherwise the click is dropped.
        if (getCurrentFragment() instanceof BaseDialogFragment.SimpleDialogListener) {
            ((BaseDialogFragment.SimpleDialogListener) getCurrentFragment()).onClick(dialog, button, requestCode);
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The current page is given the same isVisibleToUser value. Before the pager
        // exists there is no page and nothing is forwarded.
        final Fragment fragment = getCurrentFragment();
        if (fragment != null) {
            fragment.setUserVisibleHint(isVisibleToUser);
        }
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must come first, because account, userService and the background scheduler
        // used below are assigned only by it.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);

        // The user is fetched on the background scheduler, checked for a logged-in session and
        // delivered on the main thread. An unauthorized error goes to UnauthorizedHandler with the
        // account and activity; any other error reaches SimpleErrorHandler.
        subscriptions = userService.getUser2(account.get())
                .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account.get(), "Unauthorized", getActivity()))
                .subscribe(result -> {
                    // The header is bound only when result.isPresent() is true; otherwise the emission is
                    // ignored.
                    if (result.isPresent()) {
                        User user = result.get();

                        myProfileDetailsHeader.setIsVip(user.isVip());
                        myProfileDetailsHeader.setCreditBalance(user.getCreditBalance());
                        // orNull yields null when the user has no main photo; the gender is passed
                        // along with it.
                        myProfileDetailsHeader.setMainPhoto((Photo) user.getMainPhoto().orNull(), user.getGender());
                        profileDetailsHeader.bindNavigationDrawer(user);
                    }
                }, new SimpleErrorHandler("MyProfileTabsFragment"));
    }

    @Override public void onDestroyView() {
        super.onDestroyView();

        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    public Fragment getCurrentFragment() {
        if (viewPager == null || viewPager.getAdapter() == null) {
            return null;
        }

        // The cast requires the pager's adapter to be a BaseFragmentPagerAdapter. The page that
        // adapter reports as its primary item is returned.
        final BaseFragmentPagerAdapter adapter = (BaseFragmentPagerAdapter) viewPager.getAdapter();
        return adapter.getCurrentPrimaryItem();
    }
}

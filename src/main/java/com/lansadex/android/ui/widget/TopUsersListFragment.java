/*
 * Shows a paged grid of top user profiles, with the signed-in user's own profile kept as the first
 * item. onCreate restores the paging flags, and onCreateView builds the views. onActivityCreated
 * then injects dependencies, creates the adapter, the scroll listener and the subscriptions, and
 * fetches the app meta and the current user. The arrival of the user starts the first load. load
 * subscribes with this fragment as the page consumer, and call merges each page into the adapter
 * without duplicates. Tapping one's own profile while not top opens a dialog whose positive button
 * runs setTopUser, and onDestroyView unsubscribes every request.
 */
package com.lansadex.android.ui.widget;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.TopUsersComponent;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.BaseDialogFragment;
import com.lansadex.android.ui.BaseFragment;
import com.lansadex.android.ui.EndlessRecyclerScrollListener;
import com.lansadex.android.ui.LansadexDialogFragment;
import com.lansadex.android.ui.util.NpaGridLayoutManager;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;

/**
 * Implements Action1 so that load can pass the fragment itself as the subscriber that receives
 * each fetched page in call, and SimpleDialogListener so the set-top dialog reports its button
 * back to onClick.
 */
public class TopUsersListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ComponentProvider<TopUsersComponent>,
        BaseDialogFragment.SimpleDialogListener,
        Action1<Page<MaskedProfile, IndexPageable>> {

    /**
     * Used as the tag for every SimpleErrorHandler created here.
     */
    public static final String TAG = "TopUsersListFragment";

    /**
     * Request id attached to the set-top dialog; onClick only acts on button presses carrying this
     * id.
     */
    public static final int REQUEST_SET_TOP = 6;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate; STATE_LOADING holds
     * mLoading, whatever its suffix says.
     */
    public static final String STATE_NEXT_PAGE = "com.lansadex.android.params.".concat(
            "NEXT_PAGE");
    public static final String STATE_LOADING = "com.lansadex.android.params.".concat(
            "LOADED");
    public static final String STATE_LOAD_PENDING = "com.lansadex.android.params."
            .concat("LOAD_PENDING");
    public static final String STATE_REFRESHING = "com.lansadex.android.params.".concat("REFRESHING");
    /**
     * Starting pageable for fresh starts and refreshes. call also compares mNextPage against it
     * with equals to tell whether the page that just arrived was the first one.
     */
    public static final IndexPageRequest FIRST_PAGE = new IndexPageRequest(1, 20);
    protected static final String PARAM_LIST_URI = "com.lansadex.android.params.".concat("LIST_URI");

    protected RecyclerView mRecyclerView;

    protected AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>> mFollowRequests;
    private SerialSubscription mOnFollowSubscription;

    /**
     * Holds the cached observable of the current page request. load reuses it while it is
     * non-null, and destroyLoader clears it, which must happen before a different page can be
     * requested.
     */
    protected AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> mMaskedProfileRequest;
    private SerialSubscription mProfilesLoadSubscription;

    protected Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>>
            mMaskedProfileRequests;

    protected AtomicHolder<Map<String, Observable<MaskedProfile>>> mUnlockRequests;
    private SerialSubscription mUnlockRequestSubscription;
    private SerialSubscription mGetUserProfileSubscription;
    private SerialSubscription mSetTopUserRequest;
    private SerialSubscription mGetAppMetaSubscription;
    /**
     * Pageable sent with the next request; reset to FIRST_PAGE on refresh and advanced in call
     * after each non-empty page.
     */
    protected IndexPageable mNextPage;

    protected View mEmptyProfileListView;
    protected MultiSwipeRefreshLayout mRefreshLayout;
    /**
     * These three flags survive recreation through the saved state; the setters also push them
     * into the adapter or refresh layout.
     */
    private boolean mLoading;
    private boolean mLoadPending;
    private boolean mRefreshing;
    private EndlessRecyclerScrollListener mScrollListener;
    private NpaGridLayoutManager mLayoutManager;

    private User mUser;
    private AppMeta mAppMeta;

    protected View mNetworkView;

    private SerialSubscription mGetMetaSubscription;
    private TopUsersListAdapter mProfilesListAdapter;

    @Inject protected EventBus mBus;

    public interface OnUserItemSelectedListener {
        void onUserTopSelected(MaskedProfile userProfile, IndexPageable backQueueEntry);
    }

    private OnUserItemSelectedListener mUserSelectedCallback;

    @Inject protected Picasso mPicasso;
    @Inject protected Toolbar mToolbar;
    @Inject protected Provider<Account> mAccount;
    @Inject protected ApiService mApiService;
    @Inject protected UserService mUserService;
    @Inject protected AppServiceApi mAppService;
    @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar>
            mNoNetworkSnackbar;
    @Inject protected Scheduler mBackgroundScheduler;
    @Inject protected CrashReportConfig mCrashListener;
    @Inject protected RefWatcher mRefWatcher;

    /**
     * Injected list handed to the adapter as its initial data.
     */
    @Inject @Named("topProfilesList") protected List<MaskedProfile> mTopProfileList;

    /**
     * Ids of profiles already added to the list. call skips any profile whose id is present, so
     * overlapping pages add nothing twice; cleared on refresh and when the first page comes back
     * empty.
     */
    @Inject @Named("topUsersListIds") protected List<String> mMaskedProfileListIds;

    public static TopUsersListFragment newInstance() {
        return new TopUsersListFragment();
    }

    public TopUsersListFragment() {
    }

    /**
     * Casts the host activity, so a host that is not a ComponentProvider throws ClassCastException
     * here.
     */
    @Override public TopUsersComponent component() {
        return (TopUsersComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On a fresh start mLoading is true and the adapter is empty, which is the case in which
        // the user-profile callback in onActivityCreated starts the first load.
        if (savedInstanceState == null) {
            mLoading = true;
            mNextPage = FIRST_PAGE;
        } else {
            mNextPage = savedInstanceState.getParcelable(STATE_NEXT_PAGE);
            mLoading = savedInstanceState.getBoolean(STATE_LOADING);
            mLoadPending = savedInstanceState.getBoolean(STATE_LOAD_PENDING);
            mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater,
                                       ViewGroup root, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.top_profiles_list,
                root, false);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.profiles_list);

        mRecyclerView.setHasFixedSize(true);

        mRefreshLayout = (MultiSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setSwipeableChildren(R.id.profiles_list, R.id.empty_stub);

        setHasOptionsMenu(true);

        // The column count comes from resources, so the grid width can vary by configuration.
        int numCols = getResources().getInteger(R.integer.nearby_column_span_size);
        mLayoutManager = new NpaGridLayoutManager(getActivity(), numCols);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mNetworkView = view.findViewById(R.id.networkErrorView);
        mEmptyProfileListView = view.findViewById(R.id.empty_layout);

        // The empty-state button opens the "me/play" route with FLAG_ACTIVITY_CLEAR_TOP.
        View button = view.findViewById(R.id.action_empty_primary);
        if (button != null) {
            button.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                getLansadexActivity().open("me/play", bundle, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            });
        }

        getLansadexActivity().setNavigationTitleColor(
                getResources().getColor(R.color.affair));
        final View listRefreshButton = view.findViewById(R.id.listRefreshButton);
        if (listRefreshButton != null) {
            // Retry: destroyLoader drops any cached request so the following onRefresh builds a
            // fresh one from FIRST_PAGE.
            listRefreshButton.setOnClickListener(v -> {
                setLoading(true);
                destroyLoader();
                onRefresh();
            });
        }

        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come first; every @Inject field used below is unset until this call.
        component().inject17(this);

        // The subscriptions are recreated each time the activity is created and are all
        // unsubscribed in onDestroyView.
        mProfilesLoadSubscription = new SerialSubscription();
        mGetMetaSubscription = new SerialSubscription();
        mUnlockRequestSubscription = new SerialSubscription();
        mOnFollowSubscription = new SerialSubscription();
        mGetUserProfileSubscription = new SerialSubscription();
        mSetTopUserRequest = new SerialSubscription();
        mGetAppMetaSubscription = new SerialSubscription();
        mMaskedProfileRequest = new AtomicHolder<>();
        mUnlockRequests = new AtomicHolder<>(
                new HashMap<String, Observable<MaskedProfile>>());
        mFollowRequests = new AtomicHolder<>(
                new HashMap<String, Observable<ApiResponse<Boolean>>>());

        mProfilesListAdapter = new TopUsersListAdapter(mTopProfileList, getActivity());
        mProfilesListAdapter.setViewMode(2);
        mRecyclerView.setAdapter(mProfilesListAdapter);

        // While the grid scrolls, Picasso requests tagged "news_image" are paused; they resume
        // when scrolling is idle.
        mScrollListener = new EndlessRecyclerScrollListener(mLayoutManager) {
            @Override public void onScrollStateChanged(RecyclerView recyclerView,
                                                       int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPicasso.resumeTag("news_image");
                } else {
                    mPicasso.pauseTag("news_image");
                }
            }

            // Requests the next page only when no load is running, which stops repeated scroll
            // callbacks from stacking requests.
            @Override public void onLoad(int page) {
                if (!isLoading()) {
                    setLoading(true);
                    // Clears the cached observable so load fetches mNextPage instead of replaying
                    // the previous page's result.
                    destroyLoader();

                    load(mAccount.get(), mNextPage);
                }
            }
        };

        // A removal starting at position 0 is what call produces when a refresh clears the list;
        // resetting the scroll listener then restarts its paging count.
        mProfilesListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (positionStart == 0) {
                    mScrollListener.reset();
                }
                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });

        mRecyclerView.addOnScrollListener(mScrollListener);

        if (mToolbar != null) {
            // Tapping the toolbar scrolls back to the top when the list has items.
            mToolbar.setOnClickListener(v -> {
                if (mProfilesListAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
            });
        }

        // Re-applies the flags restored in onCreate, now that the adapter and refresh layout exist
        // to receive them.
        setLoading(mLoading);
        setLoadPending(mLoadPending);
        setRefreshing(mRefreshing);

        // Restored with a pending load and nothing to show: the network error view replaces the
        // list.
        if (mNetworkView != null && isLoadPending() && mProfilesListAdapter.getProfiles().isEmpty()) {
            mNetworkView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }

        final TopUsersListFragment fragment = this;

        // The app meta is only stored; the own-profile click later passes it to onSetTop for the
        // dialog text.
        mGetAppMetaSubscription.set(mAppService.getAppMeta(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers
                        .UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .subscribe(appMeta -> {
                    fragment.mAppMeta = appMeta;

                }, new SimpleErrorHandler(TAG)));


        // distinct drops repeated equal user emissions, so the same user does not trigger the
        // loading logic twice.
        mGetUserProfileSubscription.set(mUserService.getUser2(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .distinct()
                .flatMap(new RxServiceHelpers
                        .LoggedInFilter<>("Unauthorized"))
                .onErrorResumeNext(new RxServiceHelpers
                        .UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .subscribe(userOrNull -> {
                    // Three cases. With the first load still pending and the list empty, it loads
                    // mNextPage. With items already shown, it replaces item 0 with a fresh
                    // own-profile item and loads again. With an empty list and no load pending, it
                    // does a full refresh.
                    if (userOrNull.isPresent()) {
                        fragment.mUser = userOrNull.get();

                        MaskedProfile myProfile = new MaskedProfile();
                        myProfile.setUser(fragment.mUser);

                        boolean adapterIsEmpty
                                = fragment.mProfilesListAdapter.getProfiles().size() == 0;
                        if (fragment.isLoading() && adapterIsEmpty) {
                            fragment.load(fragment.mAccount.get(), fragment.mNextPage);
                        } else if (!adapterIsEmpty) {
                            // the first item holds the current user's own profile
                            fragment.mProfilesListAdapter.getProfiles().remove(0);
                            fragment.mProfilesListAdapter.getProfiles().add(0, myProfile);
                            fragment.mProfilesListAdapter.notifyItemChanged(0);
                            // load reuses the cached request if one is still held, so this may
                            // replay rather than refetch.
                            fragment.load(fragment.mAccount.get(), fragment.mNextPage);
                        } else {
                            fragment.onRefresh();
                        }
                    }

                }, new SimpleErrorHandler(TAG)));

        mProfilesListAdapter.setOnUserItemClickListener(
                (View view, MaskedProfile userProfile, int position) -> {
                    // An unlocked clicked profile is forwarded as is. Otherwise the adapter entry
                    // with the same id is looked up and forwarded only if that entry is unlocked;
                    // when neither holds, the click does nothing. The callback runs only when it
                    // is set and the fragment is resumed.
                    List<MaskedProfile> profileList = fragment.mProfilesListAdapter.getProfiles();
                    if (userProfile.isUserItemUnlocked()) {
                        if (fragment.mUserSelectedCallback != null
                                && fragment.isResumed()) {
                            fragment.mUserSelectedCallback
                                    .onUserTopSelected(userProfile, fragment.mNextPage);
                        }
                    } else {
                        for (int i = 0; i < profileList.size(); i++) {
                            MaskedProfile profile = profileList.get(i);

                            if (profile.getId().equals(userProfile.getId())) {
                                if (profile.isUserItemUnlocked()) {
                                    if (fragment.mUserSelectedCallback != null
                                            && fragment.isResumed()) {
                                        fragment.mUserSelectedCallback
                                                .onUserTopSelected(
                                                        profile,
                                                        fragment.mNextPage);
                                    }
                                }

                                break;
                            }
                        }
                    }
                });

        // The own-profile item opens the set-top dialog only for a user who is not top yet.
        mProfilesListAdapter.setMyProfileItemClickListener((view, user) -> {
            if (!user.isTop()) {
                fragment.onSetTop(Optional.of(fragment.mAppMeta));
            }
        });

        // Hidden here; call shows it only when the first page comes back empty.
        mEmptyProfileListView.setVisibility(View.GONE);
    }

    /**
     * Skips the refresh while a load or refresh is already in progress.
     */
    protected void refreshList() {
        if (!isLoading() && !isRefreshing()) {
            onRefresh();
        }
    }

    public void onSetTop(Optional<AppMeta> appMetaOpt) {
        // Nothing is shown unless appMetaOpt.isPresent() holds. The message needs the config's period and
        // price.
        if (appMetaOpt.isPresent()) {
            AppMeta appMeta = appMetaOpt.get();
            AppMeta.Config config = appMeta.getConfig();

            // The string resource receives the period first and the price second.
            String message = String.format(
                    getContext().getString(R.string.top_users_dialog_message),
                    config.becomeTopUserDaysPeriod,
                    config.becomeTopUserPrice);

            // withTarget(this) together with REQUEST_SET_TOP routes the button press back to
            // onClick.
            LansadexDialogFragment.LansadexDialogBuilder dialogBuilder
                    = new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                    .withTitle(R.string.top_user_dialog_title)
                    .withIcon(R.drawable.profile_top_user)
                    .withMessage(message)
                    .withButton(DialogInterface.BUTTON_NEGATIVE, R.string
                            .top_user_dialog_negative_button)
                    .withButton(DialogInterface.BUTTON_POSITIVE, R.string
                            .top_user_dialog_positive_button)
                    .withRequestId(REQUEST_SET_TOP)
                    .cancelable()
                    .withTarget(this);
            dialogBuilder.show();
        }
    }

    /**
     * Calls isComplete on the io scheduler and ignores a successful result. An ApiError is shown
     * in a dialog and a NetworkException as the no-network snackbar, while other errors get only
     * the base handler's treatment. Setting the SerialSubscription unsubscribes any earlier
     * request.
     */
    public void setTopUser() {
        mSetTopUserRequest.set(mUserService.isComplete(mAccount.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(canSetTopUser -> {
                            // no op
                        },
                        new SimpleErrorHandler(TAG) {
                            @Override public void call(Throwable throwable) {
                                super.call(throwable);

                                if (throwable instanceof ApiError) {
                                    LansadexDialogFragment.LansadexDialogBuilder dialogBuilder
                                            = new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                            .withException(throwable)
                                            .cancelable();
                                    dialogBuilder.show();

                                } else if (throwable instanceof NetworkException) {
                                    mNoNetworkSnackbar.get().show();
                                }
                            }
                        }));
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(STATE_NEXT_PAGE, mNextPage);
        outState.putBoolean(STATE_LOADING, mLoading);
        outState.putBoolean(STATE_LOAD_PENDING, mLoadPending);
        outState.putBoolean(STATE_REFRESHING, mRefreshing);
    }

    @Override
    public void onRefresh() {
        // Order matters. Refreshing must be true before the result arrives so call clears the old
        // items. The cached request and the seen ids are dropped so the first page is neither
        // replayed nor filtered out, and the page is reset before loading.
        setLoading(true);
        setRefreshing(true);
        destroyLoader();
        mMaskedProfileListIds.clear();
        mNextPage = FIRST_PAGE;
        this.load(mAccount.get(), mNextPage);
    }

    protected void load(final Account account, final IndexPageable nextPage) {
        Observable<Page<MaskedProfile, IndexPageable>> request;

        // cache() lets a later subscription to the held observable receive the already-fetched
        // result instead of sending another request.
        if (mMaskedProfileRequest.get() == null) {
            request = mApiService.getFavoriteProfiles(account, nextPage)
                    .cache();

            mMaskedProfileRequest.set(request);
        } else {
            request = mMaskedProfileRequest.get();
        }

        // Every load hides the error and empty views until the result decides what to show.
        if (mNetworkView != null) {
            mNetworkView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (mEmptyProfileListView != null) {
            mEmptyProfileListView.setVisibility(View.GONE);
        }
        final TopUsersListFragment fragment = this;
        // Setting the serial subscription unsubscribes the previous page subscription.
        mProfilesLoadSubscription.set(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers
                        .UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .doOnTerminate(() -> {
                    fragment.setRefreshing(false);
                    fragment.destroyLoader();
                })
                .subscribe(this,
                        new SimpleErrorHandler(TAG) {
                            @Override public void call(Throwable throwable) {
                                super.call(throwable);
                                // On NetworkException the load is marked pending. If items are
                                // already shown, they stay and the snackbar appears; otherwise the
                                // full network error view replaces the list. An ApiError opens a
                                // dialog only while the fragment is resumed.
                                fragment.setLoading(false);
                                if (throwable instanceof NetworkException) {
                                    fragment.setLoadPending(true);

                                    if (!fragment.mProfilesListAdapter.getProfiles().isEmpty()) {
                                        fragment.mNoNetworkSnackbar.get().show();
                                        if (mNetworkView != null) {
                                            mNetworkView.setVisibility(View.GONE);
                                            mRefreshLayout.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (mNetworkView != null) {
                                            mNetworkView.setVisibility(View.VISIBLE);
                                            mRefreshLayout.setVisibility(View.GONE);
                                        }
                                    }
                                } else if (throwable instanceof ApiError
                                        && fragment.isResumed()) {
                                    LansadexDialogFragment.LansadexDialogBuilder dialogBuilder
                                            = new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                            .withException(throwable)
                                            .cancelable();
                                    dialogBuilder.show();
                                }
                            }
                        }));
    }

    @Override
    public void call(Page<MaskedProfile, IndexPageable> page) {
        setLoading(false);

        if (page.hasContent()) {
            // This must be computed before mNextPage advances, or the comparison with FIRST_PAGE
            // would never match.
            boolean firstPageLoaded = FIRST_PAGE.equals(mNextPage);

            // The server's next pageable is used when one is given; otherwise mNextPage.next()
            // advances locally.
            if (page.hasNextPage()) {
                mNextPage = page.nextPageable();
            } else {
                mNextPage = mNextPage.next();
            }

            List<MaskedProfile> chatProfileList = mProfilesListAdapter.getProfiles();
            List<MaskedProfile> responseChatList = page.getContent();

            // On the first page, with the user known, the user's own profile is inserted at
            // position 0 of the response list, so it passes through the same id filter as the
            // others.
            if (firstPageLoaded && mUser != null) {
                responseChatList.add(0, new MaskedProfile(mUser.getId(), mUser));
            }

            int currentSize = chatProfileList.size();

            // A refresh removes the old items first and reports the removal from 0, which resets
            // the scroll listener; insertion then starts at 0.
            if (isRefreshing()) {
                chatProfileList.clear();
                mProfilesListAdapter.notifyItemRangeRemoved(0, currentSize);
                currentSize = 0;
            }

            List<MaskedProfile> maskedProfileList = new ArrayList<>();

            // Ids are recorded as they are accepted, so duplicates inside one page are also
            // dropped. For example, with seen ids {a, b} and a response of [b, c, c], only one c
            // is added.
            for (MaskedProfile profile : responseChatList) {
                if (!mMaskedProfileListIds.contains(profile.getId())) {
                    maskedProfileList.add(profile);
                    mMaskedProfileListIds.add(profile.getId());
                }
            }
            chatProfileList.addAll(maskedProfileList);

            mEmptyProfileListView.setVisibility(View.GONE);

            mProfilesListAdapter.notifyItemRangeInserted(currentSize, maskedProfileList.size());
        } else {
            // An empty page clears the list and shows the empty view only when it was the first
            // page. An empty later page changes nothing, and because mNextPage is not advanced,
            // the next scroll asks for the same page again.
            if (FIRST_PAGE.equals(mNextPage) && page.hasContent() == false) {
                mProfilesListAdapter.getProfiles().clear();
                mMaskedProfileListIds.clear();
                mEmptyProfileListView.setVisibility(View.VISIBLE);
                mProfilesListAdapter.notifyDataSetChanged();
            }
        }

        // Reached only on success, so a retry after a network error is no longer pending.
        setLoadPending(false);
    }

    protected boolean isLoading() {
        return mLoading;
    }
    /**
     * Also updates the adapter, so it needs mProfilesListAdapter and can only run after
     * onActivityCreated.
     */
    protected void setLoading(boolean loading) {
        mLoading = loading;
        mProfilesListAdapter.setLoading(loading);
    }

    /**
     * Dropping the held request makes the next load build a new one for the current mNextPage.
     */
    protected void destroyLoader() {
        mMaskedProfileRequest.set(null);
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Unsubscribing stops results from reaching the destroyed views. The toolbar listener is
     * removed because it refers to this fragment's RecyclerView and adapter.
     */
    @Override public void onDestroyView() {
        mProfilesLoadSubscription.unsubscribe();
        mGetMetaSubscription.unsubscribe();
        mUnlockRequestSubscription.unsubscribe();
        mOnFollowSubscription.unsubscribe();
        mGetUserProfileSubscription.unsubscribe();
        mSetTopUserRequest.unsubscribe();
        mGetAppMetaSubscription.unsubscribe();

        if (mToolbar != null) {
            mToolbar.setOnClickListener(null);
            mToolbar = null;
        }

        super.onDestroyView();
    }

    protected boolean isLoadPending() {
        return mLoadPending;
    }

    protected void setLoadPending(boolean loadPending) {
        mLoadPending = loadPending;
    }

    private boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Drives the refresh layout directly, so it needs the view created in onCreateView.
     */
    protected void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * When the host does not implement OnUserItemSelectedListener, the callback stays null and the
     * item clicks forward nothing.
     */
    @Override public void onAttach(final Activity activity) {
        super.onAttach(activity);
        try {
            mUserSelectedCallback =
                    (OnUserItemSelectedListener) activity;
        } catch (ClassCastException e) {

        }
    }

    public IndexPageable getNextPage() {
        return mNextPage;
    }

    /**
     * Only a positive press on the set-top dialog starts setTopUser; the dialog is dismissed for
     * every button and request id.
     */
    @Override public void onClick(DialogFragment dialog, int which, int requestId) {
        if (requestId == REQUEST_SET_TOP) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                setTopUser();
            }
        }

        dialog.dismiss();
    }
}

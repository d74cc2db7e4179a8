/*
 * Shows a paged, endless-scrolling grid of masked profiles for one list URI, with
 * swipe-to-refresh. The URI selects shared entries from injected maps: a holder for the in-flight
 * request and a list of ids already shown. load() builds or reuses a cached request in that holder
 * and delivers each page to call(), which appends new profiles or, during a refresh, replaces
 * them. Three flags, loading, loadPending and refreshing, drive the UI and survive recreation.
 * Injection happens in onActivityCreated, so the loading and refreshing setters and load() must
 * not run before it.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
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
import com.lansadex.android.component.MatchListFragmentComponent;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.GlobalException;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.RequestMeta;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.util.NpaGridLayoutManager;
import com.lansadex.android.ui.util.UnlockProfileHelper;
import com.lansadex.android.ui.widget.MatchListAdapter;
import com.lansadex.android.ui.widget.MultiSwipeRefreshLayout;
import com.lansadex.android.ui.widget.NearbyItemDecorator;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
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

public class MatchListFragment extends BaseFragment implements
    SwipeRefreshLayout.OnRefreshListener,
    ComponentProvider<MatchListFragmentComponent>,
    Action1<Page<MaskedProfile, IndexPageable>> {
    public static final String TAG = "MatchListFragment";

    /**
     * Bundle keys under which onSaveInstanceState stores the next page and the three flags;
     * onCreate reads them back.
     */
    public static final String STATE_NEXT_PAGE =
        "com.lansadex.android.params.".concat("NEXT_PAGE");
    public static final String STATE_LOADING =
        "com.lansadex.android.params.".concat("LOADED");
    public static final String STATE_LOAD_PENDING =
        "com.lansadex.android.params.".concat("LOAD_PENDING");
    public static final String STATE_REFRESHING =
        "com.lansadex.android.params.".concat("REFRESHING");
    public static final String VIEW_MODE = "com.lansadex.android.params.".concat("VIEW_MODE");
    /**
     * Used for the first load and after every refresh. call() compares mNextPage with it to decide
     * whether an empty page means the whole list is empty.
     */
    public static final IndexPageRequest FIRST_PAGE = new IndexPageRequest(1, 20);

    /**
     * The argument key for the list URI. The same URI is the key into the injected request,
     * profile and id maps.
     */
    protected static final String PARAM_LIST_URI = "com.lansadex.android.params.".concat("LIST_URI");
    private String mUri;

    public static MatchListFragment newInstance(String listUri) {
        final MatchListFragment fragment = new MatchListFragment();

        final Bundle args = new Bundle();
        args.putString(PARAM_LIST_URI, listUri);

        fragment.setArguments(args);
        return fragment;
    }

    @Inject
    protected Scheduler mBackgroundScheduler;

    @Inject
    protected UserService mUserService;

    @Inject
    protected AppServiceApi mAppService;

    @Inject
    protected ApiService mApiService;

    @Inject
    protected Provider<Account> mAccount;

    @Inject
    protected Picasso mPicasso;

    @Inject
    @Named("deleteRequests")
    protected AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> mDeleteRequests;

    @Inject
    protected RefWatcher mRefWatcher;

    @Inject
    @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    @Inject
    protected CrashReportConfig mCrashListener;

    /**
     * Keyed by list URI. onActivityCreated copies the entry for mUri into mMaskedProfileRequest,
     * and load() and destroyLoader() then read and clear that holder.
     */
    @Inject
    protected Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> mMaskedProfileRequests;
    protected AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> mMaskedProfileRequest;

    @Inject
    protected Map<String, List<MaskedProfile>> mMaskedProfileListMap;

    /**
     * The id list for mUri is kept in mMaskedProfileListIds. call() uses it to drop profiles
     * already shown.
     */
    @Inject
    protected Map<String, List<String>> mMaskedProfileListIdsMap;
    protected List<String> mMaskedProfileListIds;

    @Inject
    protected Toolbar mToolbar;

    private int mViewMode;
    private SerialSubscription mUpdateCounterSubscription;
    private SerialSubscription mGetAppMetaSubscription;

    protected RecyclerView mRecyclerView;

    private NpaGridLayoutManager mLayoutManager;
    private SerialSubscription mProfilesLoadSubscription;
    protected MultiSwipeRefreshLayout mRefreshLayout;
    protected View mNetworkView;
    protected View mEmptyProfileListView;

    /**
     * mLoading blocks onLoad from starting a second page. mLoadPending marks a load that failed on
     * the network. mRefreshing makes the next delivered page replace the list instead of being
     * appended.
     */
    private boolean mLoading;
    private boolean mLoadPending;
    private boolean mRefreshing;

    protected IndexPageable mNextPage;

    private EndlessRecyclerScrollListener mScrollListener;
    private MatchListAdapter mLikedYouListAdapter;

    private SerialSubscription mGetUserProfileSubscription;
    private OnUserItemSelectedListener mUserSelectedCallback;

    private AppMeta mAppMeta;

    @Override
    public MatchListFragmentComponent component() {
        // The hosting activity must implement ComponentProvider and return a
        // MatchListFragmentComponent, or this cast throws.
        return (MatchListFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start loading is set to true without a request. The cached-user subscriber in
        // onActivityCreated sees that flag and issues the first load().
        if (savedInstanceState == null) {
            mLoading = true;
            mNextPage = FIRST_PAGE;
            mRefreshing = false;
        } else {
            mNextPage = savedInstanceState.getParcelable(STATE_NEXT_PAGE);
            mLoading = savedInstanceState.getBoolean(STATE_LOADING);
            mLoadPending = savedInstanceState.getBoolean(STATE_LOAD_PENDING);
            mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);
        }
        // Runs after any restore, so the URI argument replaces a value set earlier through setUri.
        mUri = (String) getArguments().get(PARAM_LIST_URI);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_profiles_list, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.profiles_list);
        mRecyclerView.setHasFixedSize(true);

        mRefreshLayout = (MultiSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(MatchListFragment.this);
        // The empty layout is swipeable too, so pull-to-refresh still works when the list is
        // empty.
        mRefreshLayout.setSwipeableChildren(R.id.profiles_list, R.id.empty_layout);

        setHasOptionsMenu(true);

        // Starts with one span. onActivityCreated sets the real column count from resources.
        mLayoutManager = new NpaGridLayoutManager(getActivity(), 1);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mNetworkView = view.findViewById(R.id.networkErrorView);
        mEmptyProfileListView = view.findViewById(R.id.empty_layout);
        View actionEmptyPrimary = view.findViewById(R.id.action_empty_primary);
        if (actionEmptyPrimary != null) {
            actionEmptyPrimary.setOnClickListener(v ->
                    MatchListFragment.this.getLansadexActivity().open("me/play")
            );
        }

        View listRefreshButton = view.findViewById(R.id.listRefreshButton);
        if (listRefreshButton != null) {
            // Loading is set before the holder is cleared and onRefresh() runs. Clearing the
            // holder makes load() build a new request instead of replaying the cached failure.
            listRefreshButton.setOnClickListener(v -> {
                MatchListFragment.this.setLoading(true);
                MatchListFragment.this.destroyLoader();
                MatchListFragment.this.onRefresh();

            });
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first, because every map, service and provider used below is filled
        // by it.
        component().inject(this);

        mProfilesLoadSubscription = new SerialSubscription();
        mGetAppMetaSubscription = new SerialSubscription();
        mUpdateCounterSubscription = new SerialSubscription();
        mGetUserProfileSubscription = new SerialSubscription();

        // These are the shared per-URI entries. The maps must hold a value for mUri, or later
        // calls on these fields fail.
        mMaskedProfileListIds = mMaskedProfileListIdsMap.get(mUri);
        mMaskedProfileRequest = mMaskedProfileRequests.get(mUri);

        mViewMode = getArguments().getInt(MatchListFragment.VIEW_MODE);
        RequestMeta requestMeta = new RequestMeta();
        mLikedYouListAdapter = new MatchListAdapter(
                mMaskedProfileListMap.get(mUri),
                getActivity(),
                requestMeta
        );

        int columns = getResources().getInteger(R.integer.liked_you_column_span_size);
        int spacing = (int) getContext().getResources().getDimension(R.dimen.nearby_padding);
        mRecyclerView.addItemDecoration(new NearbyItemDecorator(columns, spacing));

        mLayoutManager.setSpanCount(columns);
        mRecyclerView.setAdapter(mLikedYouListAdapter);
        // This listener pauses the Picasso "news_image" tag while the list moves and resumes it
        // once the list is idle.
        mScrollListener = new EndlessRecyclerScrollListener(mLayoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPicasso.resumeTag("news_image");
                } else {
                    mPicasso.pauseTag("news_image");
                }
            }

            @Override
            public void onLoad(int page) {
                if (MatchListFragment.this.isLoading()) {
                    return;
                }

                // Clearing the holder before load() makes it request mNextPage rather than replay
                // the previous page's cached result.
                MatchListFragment.this.setLoading(true);
                MatchListFragment.this.destroyLoader();

                MatchListFragment.this.load(mAccount.get(), mNextPage, mUri);
            }
        };
        mLikedYouListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // A removal that starts at position 0 is the clear done by a refresh in call().
                // Resetting the listener keeps its paging in step with the now-empty list.
                if (positionStart == 0) {
                    mScrollListener.reset();
                }
                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });
        mRecyclerView.addOnScrollListener(mScrollListener);

        if (mToolbar != null) {
            mToolbar.setOnClickListener(view -> {
                if (mLikedYouListAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
            });
        }

        // These setters push the restored flags into the adapter and the refresh spinner, so they
        // need both to exist first.
        setLoading(mLoading);
        setLoadPending(mLoadPending);
        setRefreshing(mRefreshing);

        // After recreation with a failed network load and nothing to show, the network error view
        // replaces the list.
        if (mNetworkView != null && isLoadPending() && mLikedYouListAdapter.getProfiles().isEmpty()) {
            mNetworkView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }

        mEmptyProfileListView.setVisibility(View.GONE);

        mGetAppMetaSubscription.set(this.mAppService.getAppMeta(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<AppMeta>(
                        mAccount.get(),
                        "Unauthorized",
                        getActivity())
                )
                .subscribe((AppMeta appMeta) -> this.mAppMeta = appMeta,
                        new SimpleErrorHandler(TAG)));

        mLikedYouListAdapter.setOnUserItemClickListener(new MatchListAdapter.
                OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A click beyond the profile list is not opened. It is reported with a diagnostic
                // message built from the current state.
                if (position >= mLikedYouListAdapter.getProfiles().size()) {
                    String statusMessage = getListAdapterStatusMessage(position);
                    final Throwable exception = new Throwable(statusMessage);
                    final GlobalException globalException = new GlobalException(exception);
                    mCrashListener.reportCrash(globalException);
                } else {
                    final MaskedProfile user = mLikedYouListAdapter.getProfiles()
                            .get(position);
                    // A locked profile opens the membership screen. An unlocked one is passed to
                    // the host activity only while this fragment is resumed and the activity
                    // implements the listener.
                    if (!user.isUserItemUnlocked()) {
                        Bundle bundle = new Bundle();
                        MatchListFragment.this.getLansadexActivity().open("me/membership", bundle, 0);
                    } else {
                        if (mUserSelectedCallback != null && isResumed()) {
                            mUserSelectedCallback.onUserSelected(user, mUri, mNextPage);
                        }
                    }
                }
            }
        });

        mGetUserProfileSubscription.set(mUserService.getCachedUser(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .distinct()
                .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(),
                        "Unauthorized",
                        getActivity()))
                .subscribe((Optional<User> userOptional) -> {
                    if (userOptional.isPresent()) {
                        User user = userOptional.get();

                        boolean hasLockedLikes = UnlockProfileHelper.containsLockedProfiles(mLikedYouListAdapter.getProfiles());

                        // A VIP user with locked profiles still in the list gets a full reload
                        // from the first page. Otherwise, a pending load or refresh, including the
                        // first load flagged in onCreate, continues from mNextPage.
                        if (user.isVip() && hasLockedLikes) {
                            MatchListFragment.this.onRefresh();
                        } else if (isLoading() || isRefreshing()) {
                            MatchListFragment.this.load(mAccount.get(), mNextPage, mUri);
                        }
                    }
                }, new SimpleErrorHandler(TAG)));
    }

    /**
     * Builds a diagnostic message describing the current list state, used when
     * a clicked position is outside the adapter's data.
     */
    public String getListAdapterStatusMessage(int position) {
        String message = "";

        // Any throwable is caught, for example when getFragmentManager() returns null on a
        // detached fragment, so building the report never throws.
        try {
            message = "Is refreshing: " + isRefreshing() + ";  "+
                    "Is loading: " + isLoading() + ";  "+
                    "Position: " + position + ";  "+
                    "Array size of adapter: " + mLikedYouListAdapter.getProfiles().size() + ";  "+
                    "Current url: " +  mUri + ";  "+
                    "Fragment stack list size: " + this.getFragmentManager().getFragments().size() + "; "+
                    "fragments" + getFragmentManager().getFragments();

        } catch (Throwable e) {
            message = "null pointer exception at url " +  mUri + " Exception: " + e;
        }

        return message;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(STATE_NEXT_PAGE, mNextPage);
        outState.putBoolean(STATE_LOADING, mLoading);
        outState.putBoolean(STATE_LOAD_PENDING, mLoadPending);
        outState.putBoolean(STATE_REFRESHING, mRefreshing);
        outState.putInt(VIEW_MODE, mViewMode);
    }

    @Override
    public void onRefresh() {
        setLoading(true);
        setRefreshing(true);
        destroyLoader();

        // This is cleared first, or the reloaded profiles would be dropped as duplicates in
        // call(). A failed load keeps the refreshing flag, so its retry still replaces the list.
        mMaskedProfileListIds.clear();

        // Paging restarts at the first page, so in call() the empty-page check can show the empty
        // view again.
        mNextPage = FIRST_PAGE;
        load(mAccount.get(), mNextPage, mUri);
    }

    protected void load(Account account, IndexPageable page, String uri) {
        Observable<Page<MaskedProfile, IndexPageable>> request;

        // An existing cached request, for example one still running across recreation, is replayed
        // instead of starting a new one. cache() lets a late subscriber receive the same result
        // without a second network call.
        if (mMaskedProfileRequest.get() == null) {
            request = mApiService
                .searchProfiles(account, page, uri)
                .cache();

            mMaskedProfileRequest.set(request);

        } else {
            request = mMaskedProfileRequest.get();
        }

        if (mNetworkView != null) {
            mNetworkView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (mEmptyProfileListView != null) {
            mEmptyProfileListView.setVisibility(View.GONE);
        }

        // SerialSubscription.set unsubscribes the previous load, so only the latest subscription
        // delivers pages to call().
        mProfilesLoadSubscription.set(request
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(
                mAccount.get(),
                getActivity()
            ))
            .doOnCompleted(() -> MatchListFragment.this.setRefreshing(false))
            .doOnTerminate(() -> {
                mRefreshLayout.setRefreshing(false);
                MatchListFragment.this.destroyLoader();
            })
            .subscribe(this, new SimpleErrorHandler(TAG) {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);

                    // With a network error, profiles already on screen stay visible and a snackbar
                    // is shown. An empty list is replaced by the network error view. An ApiError
                    // dialog is shown only while the fragment is resumed.
                    MatchListFragment.this.setLoading(false);

                    if (throwable instanceof NetworkException) {
                        MatchListFragment.this.setLoadPending(true);

                        if (!mLikedYouListAdapter.getProfiles().isEmpty()) {
                            mNoNetworkSnackbar.get().show();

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
                    } else if (throwable instanceof ApiError && MatchListFragment.this.isResumed()) {
                        new LansadexDialogFragment.LansadexDialogBuilder(MatchListFragment.this.getActivity())
                        .withException(throwable)
                        .cancelable()
                        .show();
                    }
                }
            }));
    }

    @Override
    public void call(Page<MaskedProfile, IndexPageable> page) {
        // Each delivered page ends the loading state and clears loadPending, whether or not it has
        // content.
        setLoading(false);
        if (page.hasContent()) {
            // The next page comes from the server when it offers one, and otherwise from
            // mNextPage.next().
            if (page.hasNextPage()) {
                mNextPage = page.nextPageable();
            } else {
                mNextPage = mNextPage.next();
            }
            List<MaskedProfile> profiles = mLikedYouListAdapter.getProfiles();
            List<MaskedProfile> pageProfiles = page.getContent();
            // Example: with 40 profiles shown and a page of 20 in which 3 ids were seen before, 17
            // are inserted at position 40. During a refresh, the 40 are first removed and the new
            // profiles are inserted from position 0.
            int position = profiles.size();
            if (isRefreshing()) {
                profiles.clear();
                mLikedYouListAdapter.notifyItemRangeRemoved(0, position);
                position = 0;
            }

            List<MaskedProfile> newProfiles = new ArrayList<>();
            for (MaskedProfile profile : pageProfiles) {
                if (!mMaskedProfileListIds.contains(profile.getId())) {
                    newProfiles.add(profile);
                    mMaskedProfileListIds.add(profile.getId());
                }
            }
            profiles.addAll(newProfiles);
            mEmptyProfileListView.setVisibility(View.GONE);
            mLikedYouListAdapter.notifyItemRangeInserted(position, newProfiles.size());
        } else {
            // A page without content changes the list only on the first page. There the list and
            // ids are cleared and the empty view is shown. An empty later page leaves the list as
            // it is.
            if (FIRST_PAGE.equals(mNextPage) && !page.hasContent()) {
                mLikedYouListAdapter.getProfiles().clear();
                mMaskedProfileListIds.clear();
                mEmptyProfileListView.setVisibility(View.VISIBLE);
                mLikedYouListAdapter.notifyDataSetChanged();
            }
        }

        setLoadPending(false);
    }

    protected boolean isLoading() {
        return mLoading;
    }

    /**
     * The flag is also pushed to the adapter, so this must not be called before onActivityCreated
     * creates it.
     */
    protected void setLoading(boolean loading) {
        mLoading = loading;
        mLikedYouListAdapter.setLoading(mLoading);
    }

    /**
     * This only forgets the cached request. A subscription already running still delivers its page
     * to call().
     */
    protected void destroyLoader() {
        Observable<Page<MaskedProfile, IndexPageable>> request = mMaskedProfileRequest.get();
        mMaskedProfileRequest.set(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        mProfilesLoadSubscription.unsubscribe();
        mGetAppMetaSubscription.unsubscribe();
        mUpdateCounterSubscription.unsubscribe();

        if ( null != mGetUserProfileSubscription )
            mGetUserProfileSubscription.unsubscribe();

        // The listener lambda captures this fragment, so it is cleared along with the field when
        // the view goes away.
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
     * This also drives the swipe spinner, so mRefreshLayout must already exist.
     */
    protected void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host may skip this interface. The callback then stays null and clicks on
            // unlocked items do nothing.
            mUserSelectedCallback = (OnUserItemSelectedListener) activity;
        } catch (ClassCastException e) {
            // ignore
        }
    }

    public void setUri(String uri) {
        mUri = uri;
    }

    public IndexPageable getNextPage() {
        return mNextPage;
    }

    /**
     * Receives the chosen profile together with this list's URI and its next page.
     */
    public interface OnUserItemSelectedListener {
        void onUserSelected(MaskedProfile user, String url, IndexPageable nextPage);
    }
}

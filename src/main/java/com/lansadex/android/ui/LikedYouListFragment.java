/*
 * Fragment that shows a paged grid of masked profiles for the list URI it was created with.
 * onActivityCreated() injects dependencies and builds the adapter from shared maps keyed by that
 * URI. It then loads the cached user, and that callback starts load() or a refresh. load() reuses
 * or creates a cached request kept in a shared holder. Each page arrives in call(Page), which
 * appends profiles whose ids are new or, during a refresh, replaces the list. The loading, pending
 * and refreshing flags and the next-page cursor survive recreation through saved state. setLoading
 * and setRefreshing touch the adapter and refresh layout, so they only work after onCreateView and
 * onActivityCreated.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.LikedYouListFragmentComponent;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.GlobalException;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.RequestMeta;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.util.NpaGridLayoutManager;
import com.lansadex.android.ui.util.UnlockProfileHelper;
import com.lansadex.android.ui.widget.LikedYouListAdapter;
import com.lansadex.android.ui.widget.MultiSwipeRefreshLayout;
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

/**
 * Implementing Action1 lets load() pass this fragment itself as the subscriber that receives each
 * page.
 */
public class LikedYouListFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ComponentProvider<LikedYouListFragmentComponent>,
            Action1<Page<MaskedProfile,IndexPageable>>{

    public static final String TAG = "LikedYouListFragment";

    public static final String STATE_NEXT_PAGE = "com.lansadex.android.params.".concat("NEXT_PAGE");
    public static final String STATE_LOADING = "com.lansadex.android.params.".concat("LOADED");
    public static final String STATE_LOAD_PENDING = "com.lansadex.android.params.".concat("LOAD_PENDING");
    public static final String STATE_REFRESHING = "com.lansadex.android.params.".concat("REFRESHING");

    /**
     * Both refresh paths reset the cursor to this request. call() compares the cursor with it
     * using equals() to tell an empty first page from an empty later page.
     */
    public static final IndexPageRequest FIRST_PAGE = new IndexPageRequest(1, 20);

    @Inject protected UserService mUserService;
    @Inject protected Provider<Account> mAccount;
    @Inject protected ApiService mApiService;
    /**
     * The holder for this list's URI is picked out in onActivityCreated. It keeps the in-flight
     * request across a recreated fragment.
     */
    @Inject protected Map<String,AtomicHolder<Observable<Page<MaskedProfile,IndexPageable>>>> mMaskedProfileRequests;
    @Inject protected AppServiceApi mAppService;

    @Inject
    @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    @Inject protected Picasso mPicasso;
    @Inject protected RefWatcher mRefWatcher;

    /**
     * These two maps give, per URI, the list the adapter is built on and the ids already shown.
     * call() uses the ids to drop duplicates.
     */
    @Inject protected Map<String,List<MaskedProfile>> mMaskedProfileListMap;
    @Inject protected Map<String,List<String>> mMaskedProfileListIdsMap;

    @Inject protected CrashReportConfig mCrashListener;

    @Inject
    @Named("deleteRequests")
    protected AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> mDeleteRequests;

    @Inject protected Scheduler mBackgroundScheduler;

    @Inject
    protected Toolbar mToolbar;

    protected RecyclerView mRecyclerView;
    protected MultiSwipeRefreshLayout mRefreshLayout;
    protected View mNetworkView;
    protected View mEmptyProfileListView;
    private LikedYouListAdapter mLikedYouListAdapter;
    private NpaGridLayoutManager mLayoutManager;
    /**
     * Cursor for the next request. It is advanced in call() and reset to FIRST_PAGE by both
     * refresh paths.
     */
    protected IndexPageable mNextPage;

    private boolean mLoading;
    private boolean mLoadPending;
    private boolean mRefreshing;

    protected AtomicHolder<Observable<Page<MaskedProfile,IndexPageable>>> mMaskedProfileRequest;

    private SerialSubscription mProfilesLoadSubscription;
    private SerialSubscription mGetUserProfileSubscription;
    private SerialSubscription mUpdateCounterSubscription;
    private SerialSubscription mGetAppMetaSubscription;

    private EndlessRecyclerScrollListener mScrollListener;

    protected List<String> mMaskedProfileListIds;

    protected static final String PARAM_LIST_URI = "com.lansadex.android.params.".concat("LIST_URI");

    private String mUri;

    /**
     * The URI travels in the arguments bundle and is read back in onCreate, so it survives
     * recreation.
     */
    public static LikedYouListFragment newInstance(String uri){

        LikedYouListFragment fragment = new LikedYouListFragment();
        final Bundle args = new Bundle();
        args.putString(PARAM_LIST_URI, uri);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The host activity implements this to open a profile. The cast in onAttach picks it up.
     */
    public interface OnUserItemSelectedListener{
        void onUserSelected(MaskedProfile profile, String nextPageQuery,
                            IndexPageable nextPageRequest);
    }

    private OnUserItemSelectedListener mUserSelectedCallback;

    @Override
    public LikedYouListFragmentComponent component() {
        // The host activity must be a ComponentProvider whose component is a
        // LikedYouListFragmentComponent; otherwise the casts throw.
        return (LikedYouListFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedState){
        super.onCreate(savedState);

        if (savedState == null){

            // On a fresh start loading is true. The user callback then loads only if the list for
            // this URI is empty. For example, if the shared list already holds 12 profiles, no
            // request is made.
            mLoading = true;

            mNextPage = FIRST_PAGE;
        }

        else {
            mNextPage = savedState.getParcelable(STATE_NEXT_PAGE);

            mLoading = savedState.getBoolean(STATE_LOADING);

            mLoadPending = savedState.getBoolean(STATE_LOAD_PENDING);

            mRefreshing = savedState.getBoolean(STATE_REFRESHING);
        }

        final Bundle args = getArguments();

        // Arguments must be set, as newInstance() does. Without them args is null and this line
        // throws.
        mUri = (String)args.get(PARAM_LIST_URI);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedState) {
        final View layout = inflater.inflate(R.layout.liked_you_profiles_list, container, false);

        // setup recycler view
        mRecyclerView = (RecyclerView)layout.findViewById(R.id.profiles_list);

        mRecyclerView.setHasFixedSize(true);

        // setup refresh
        mRefreshLayout = (MultiSwipeRefreshLayout)layout.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        // Both the list and the empty view accept the swipe, so pull-to-refresh still works when
        // nothing is shown.
        mRefreshLayout.setSwipeableChildren(R.id.profiles_list, R.id.empty_layout);

        //add option menu
        setHasOptionsMenu(true);

        // use a grid layout with one column
        mLayoutManager = new NpaGridLayoutManager(getActivity(), 1);

        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mLayoutManager);

        mNetworkView = layout.findViewById(R.id.networkErrorView);

        mEmptyProfileListView = layout.findViewById(R.id.empty_layout);

        View actionButton = layout.findViewById(R.id.action_empty_primary);
        if(actionButton != null){
            actionButton.setOnClickListener((view) -> getLansadexActivity().open("me/play"));
        }

        View refreshButton = layout.findViewById(R.id.listRefreshButton);

        if(refreshButton != null){
            // Same reset as onRefresh but without setting the refreshing flag. call() therefore
            // inserts the first page after whatever the adapter already holds, instead of clearing
            // it.
            refreshButton.setOnClickListener((view) -> {
                setLoading (true);

                // Clearing the holder makes load() build a new request instead of reusing the
                // cached one.
                destroyLoader();

                mMaskedProfileListIds.clear();

                mNextPage = FIRST_PAGE;

                load (mAccount.get(), mNextPage, mUri);
            });
        }

        layout.findViewById(R.id.show_matches_list).setOnClickListener(view -> getLansadexActivity().open("me/play/matches"));

        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedState) {
        super.onActivityCreated(savedState);

        final LikedYouListFragmentComponent component = component();

        // Every @Inject field is null until this call, so it must come before the map lookups
        // below.
        component.inject30(this);

        // These are created here and unsubscribed in onDestroyView. Setting a SerialSubscription
        // unsubscribes whatever it held before.
        mProfilesLoadSubscription = new SerialSubscription();
        mGetUserProfileSubscription  = new SerialSubscription();
        mGetAppMetaSubscription = new SerialSubscription();
        mUpdateCounterSubscription = new SerialSubscription();

        // The maps are expected to hold an entry for mUri. The ids list and the holder are used
        // directly with no null checks.
        mMaskedProfileListIds = mMaskedProfileListIdsMap.get(mUri);

        mMaskedProfileRequest = mMaskedProfileRequests.get(mUri);

        RequestMeta requestMeta = new RequestMeta();

        mLikedYouListAdapter = new LikedYouListAdapter(mMaskedProfileListMap.get(mUri),
                getActivity(), requestMeta, null);

        int columnSpanSize = getResources().getInteger(R.integer.liked_you_column_span_size);

        // The span count comes from resources. setColumnSpanSize then makes the header row span
        // it.
        mLayoutManager.setSpanCount(columnSpanSize);

        setColumnSpanSize();

        mRecyclerView.setAdapter(mLikedYouListAdapter);

        // onLoad ignores its page number and always requests mNextPage. The isLoading guard keeps
        // a fast scroll from starting a second request while one is running.
        mScrollListener = new EndlessRecyclerScrollListener(mLayoutManager) {

            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Image loads tagged "news_image" are paused during scrolling and resumed once
                    // the list is idle.
                    mPicasso.resumeTag("news_image");
                } else {
                    mPicasso.pauseTag("news_image");
                }
            }

            @Override
            public void onLoad(int page) {
                if (!isLoading()) {
                    setLoading(true);
                    destroyLoader();
                    load(mAccount.get(), mNextPage, mUri);
                }
            }
        };

        mLikedYouListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // A removal from the first profile row is what call() sends on refresh. Resetting
                // the scroll listener lets paging start over.
                if (positionStart == (mLikedYouListAdapter.hasHeaderView() ? 1 : 0)) {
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

        // Restored flags are reapplied here, not in onCreate, because the setters push them into
        // the adapter and the refresh layout, which exist only now.
        setLoading(mLoading);

        setLoadPending(mLoadPending);

        setRefreshing(mRefreshing);

        if (mNetworkView != null) {
            // A restored pending load with nothing to show brings back the full network error view
            // instead of an empty grid.
            if (isLoadPending() && mLikedYouListAdapter.getProfiles().isEmpty()) {
                mNetworkView.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }

        mEmptyProfileListView.setVisibility(View.GONE);

        // Make sure the app's meta is loaded
        mGetAppMetaSubscription.set(mAppService.getAppMeta(mAccount.get()).subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .subscribe((appMeta) -> {}, new SimpleErrorHandler(TAG)));

        mLikedYouListAdapter.setOnUserItemClickListener((view, position) -> {
            // A click on a position past the profile list, such as the loading row, is reported as
            // a crash with a status message instead of being thrown. For example, with 5 profiles
            // a click at position 5 takes this branch.
            if(position >= mLikedYouListAdapter.getProfiles().size()) {

                String errorMsg = getListAdapterStatusMessage(position);

                Throwable throwable = new Throwable(errorMsg);

                GlobalException ge = new GlobalException(throwable);

                mCrashListener.reportCrash(ge);

            } else {

                final MaskedProfile profile = mLikedYouListAdapter.getProfiles().get(position);

                // Open membership page for non vip users
                if (!profile.isUserItemUnlocked()) {

                    Bundle extras = new Bundle();

                    // Locked profiles send the user to the membership page instead of opening the
                    // profile.
                    getLansadexActivity().open("me/membership", extras, 0);

                } else if (mUserSelectedCallback != null && isResumed()) {
                    // The callback fires only while resumed, so a late click after onPause opens
                    // nothing.
                    mUserSelectedCallback.onUserSelected(profile, mUri, mNextPage);
                }

            }
        });

        mLikedYouListAdapter.setOnBuyVipAccountClickListener((view, position) -> {

            Bundle extras = new Bundle();

            getLansadexActivity().open("me/membership", extras);

        });

        // Make sure the data model is loaded before anything else is
        mGetUserProfileSubscription.set(mUserService.getCachedUser(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .distinct()
                .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .subscribe((optUser) -> {
                            if(optUser.isPresent()) {
                                User user = optUser.get();

                                mLikedYouListAdapter.setUser(user);

                                mLikedYouListAdapter.notifyDataSetChanged();

                                // Whether the list was empty decides below whether a load is
                                // forced even while loading is set.
                                boolean newDataList = mLikedYouListAdapter.getProfiles().size() == 0;

                                if(newDataList) {
                                    setColumnSpanSize();
                                }

                                boolean lockedProfiles = UnlockProfileHelper.containsLockedProfiles(mLikedYouListAdapter.getProfiles());

                                // A VIP user whose list still holds profiles that the helper
                                // reports as locked gets a full refresh, so the list is fetched
                                // again.
                                if(user.isVip() && lockedProfiles){
                                    onRefresh();
                                } else {
                                    // Once the data model has been loaded, restore the profile list if we have no data already
                                    // (a refresh sets loading too; one that failed is retried here and replaces the list)
                                    if(!isLoading() || newDataList){
                                        load(mAccount.get(), mNextPage, mUri);
                                    }
                                }
                            }
                        }, new SimpleErrorHandler(TAG)
                ));
    }

    /**
     * The header, when present, fills the whole row at position 0 and every other cell takes one
     * column. With a span count of 2, position 0 returns 2 and position 1 returns 1.
     */
    public void setColumnSpanSize() {

        int columnSpanSize = getResources().getInteger(R.integer.liked_you_column_span_size);

        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mLikedYouListAdapter.hasHeaderView() && position == 0 ? columnSpanSize : 1;
            }
        });

    }

    /**
     * Builds the diagnostic text attached to the crash report for an out-of-range click. Any
     * exception while building it falls back to a shorter message with the URI.
     */
    public String getListAdapterStatusMessage(int position){

        String errorMsg;

        try{
            errorMsg = "Is refreshing: "+String.valueOf(isRefreshing()) + ";  Is loading: " +String.valueOf(isLoading()) + ";  Position: "+ position + ";  Array size of adapter: "  + mLikedYouListAdapter.getProfiles().size() + ";  Current url: " + mUri + ";  Fragment stack list size: "+ getFragmentManager().getFragments().size() + "; fragments" + getFragmentManager().getFragments();
        } catch (Throwable t){
            // Don't want this exception to cause a crash
            errorMsg = "null pointer exception at url " + mUri + " Exception: " + t;
        }

        return errorMsg;
    }

    @Override
    public void onSaveInstanceState(Bundle state){
        super.onSaveInstanceState(state);

        // These four values are read back in onCreate when savedState is not null.
        state.putParcelable(STATE_NEXT_PAGE, mNextPage);
        state.putBoolean(STATE_LOADING, mLoading);
        state.putBoolean(STATE_LOAD_PENDING, mLoadPending);
        state.putBoolean(STATE_REFRESHING, mRefreshing);
    }

    @Override
    public void onRefresh() {

        // Refreshing must be true before load so call() replaces the list instead of appending.
        // A failed load keeps the flag, so its retry still replaces the list.
        setLoading(true);

        setRefreshing(true);

        destroyLoader();

        mMaskedProfileListIds.clear();

        // With the ids cleared and the cursor reset, the first page is accepted again in full even
        // if it repeats profiles already shown.
        mNextPage = FIRST_PAGE;

        load (mAccount.get(), mNextPage, mUri);
    }

    /**
     * Starts or resumes a page request for nextPage and uri. The result arrives in call(Page) or
     * in the error handler below.
     */
    protected void load(Account account, IndexPageable nextPage, String uri){

        Observable<Page<MaskedProfile,IndexPageable>> request;

        // A request left in the holder, for example by a fragment recreated mid-load, is
        // subscribed to again instead of being sent anew.
        if (mMaskedProfileRequest.get() == null){
            request = mApiService.searchProfiles(account, nextPage, uri);
            // cache() makes a second subscriber get the recorded result instead of triggering
            // another network call.
            request = request.cache();
            mMaskedProfileRequest.set(request);
        }

        else {
            request = mMaskedProfileRequest.get();
        }

        // Error and empty views are hidden while a load runs. call() or the error handler decides
        // what to show next.
        if (mNetworkView != null) {
            mNetworkView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (mEmptyProfileListView != null) {
            mEmptyProfileListView.setVisibility(View.GONE);
        }

        mProfilesLoadSubscription.set(request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .doOnCompleted(() -> LikedYouListFragment.this.setRefreshing(false))
                .doOnTerminate(()->{
                    // This runs on completion or error. It stops the spinner and clears the holder
                    // so the next load() builds a fresh request. Only completion clears the
                    // refreshing flag.
                    mRefreshLayout.setRefreshing(false);
                    LikedYouListFragment.this.destroyLoader();
                })
                .subscribe(this, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable throwable) {
                        // Logging is left to SimpleErrorHandler; the override only adds the UI
                        // handling below.
                        super.call(throwable);
                        setLoading(false);

                        // API errors get a dialog, shown only while resumed, and do not mark a
                        // load as pending.
                        if(throwable instanceof ApiError){
                            if(isResumed()){
                                new LansadexDialogFragment.LansadexDialogBuilder(getActivity()).withException(throwable).cancelable().show();
                            }
                        } else {
                            // Any other error marks the load as pending. If nothing is listed the
                            // full error view shows; otherwise a snackbar appears and the existing
                            // profiles stay visible.
                            setLoadPending(true);

                            if (mLikedYouListAdapter.getProfiles().isEmpty()) {
                                if (mNetworkView != null) {
                                    mNetworkView.setVisibility(View.VISIBLE);
                                    mRefreshLayout.setVisibility(View.GONE);
                                }
                            } else {
                                mNoNetworkSnackbar.get().show();

                                if (mNetworkView != null) {
                                    mNetworkView.setVisibility(View.GONE);
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                })
        );
    }

    @Override
    public void call(Page<MaskedProfile,IndexPageable> page) {

        // Loading is cleared first, so scrolling can request the next page as soon as this page is
        // applied.
        setLoading(false);

        if(page.hasContent()) {
            // The server's next pageable is used when given; otherwise the cursor is stepped
            // locally with next().
            if(page.hasNextPage()) {
                mNextPage = page.nextPageable();
            } else {
                mNextPage = mNextPage.next();
            }

            List<MaskedProfile> profiles = mLikedYouListAdapter.getProfiles();

            List<MaskedProfile> collection = page.getContent();

            int headerCount = mLikedYouListAdapter.hasHeaderView() ? 1 : 0;
            // Rows are added after the existing profiles and after the header. With a header and
            // 10 profiles, insertAt is 11.
            int insertAt = profiles.size() + headerCount;

            // A refresh clears the old rows. The removal starts at the first profile row, which
            // makes the adapter observer reset the scroll listener.
            if (isRefreshing()) {
                int removedCount = profiles.size();
                profiles.clear();
                mLikedYouListAdapter.notifyItemRangeRemoved(headerCount, removedCount);
                insertAt = headerCount;
            }

            List<MaskedProfile> uniqueCollection = new ArrayList<>();

            // Profiles whose id is already listed are skipped. For example, a page of ids a, b, c
            // with b already shown inserts a and c only, and insertAt counts just those two.
            for (MaskedProfile profile : collection) {
                if (!mMaskedProfileListIds.contains(profile.getId())) {
                    uniqueCollection.add(profile);
                    mMaskedProfileListIds.add(profile.getId());
                }
            }

            profiles.addAll(uniqueCollection);

            mEmptyProfileListView.setVisibility(View.GONE);

            mLikedYouListAdapter.notifyItemRangeInserted(insertAt, uniqueCollection.size());
        }
        else if(FIRST_PAGE.equals(mNextPage) && !page.hasContent()){
            mLikedYouListAdapter.getProfiles().clear();
            mMaskedProfileListIds.clear();
            mEmptyProfileListView.setVisibility(View.VISIBLE);

            mLikedYouListAdapter.notifyDataSetChanged();
        }

        // The counter is requested after every page, empty or not.
        updateCounter();

        // No longer a pending load
        setLoadPending(false);
    }

    private void updateCounter() {

        // The fetched value is not used here. Setting the serial subscription cancels a counter
        // request still running from an earlier page.
        mUpdateCounterSubscription.set(mUserService.getMeta(mAccount.get(), "PROPERTY_LIKE_ME_COUNT",0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .subscribe((meta) -> {

                        }, new SimpleErrorHandler(TAG)
                ));
    }

    protected boolean isLoading(){
        return mLoading;
    }

    /**
     * This also updates the adapter, which must already exist; calling it before onActivityCreated
     * throws.
     */
    protected void setLoading(boolean loading){
        mLoading = loading;
        mLikedYouListAdapter.setLoading(loading);
    }

    /**
     * This only empties the holder. An active subscription on the old request stays in
     * mProfilesLoadSubscription until the next set() replaces it.
     */
    protected void destroyLoader(){
        Observable<Page<MaskedProfile,IndexPageable>> request = mMaskedProfileRequest.get();
        mMaskedProfileRequest.set(null);
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onDestroyView(){

        // Unsubscribing here stops any callback from touching views that are being destroyed.
        mProfilesLoadSubscription.unsubscribe();
        mGetUserProfileSubscription.unsubscribe();
        mGetAppMetaSubscription.unsubscribe();
        mUpdateCounterSubscription.unsubscribe();

        // The injected toolbar outlives this view. Its click listener is removed and the reference
        // dropped, so the toolbar does not keep pointing at this fragment.
        if(mToolbar != null){
            mToolbar.setOnClickListener(null);
            mToolbar = null;
        }

        super.onDestroyView();
    }

    protected boolean isLoadPending(){
        return mLoadPending;
    }

    protected void setLoadPending(boolean pending){
        mLoadPending = pending;
    }

    private boolean isRefreshing(){
        return mRefreshing;
    }

    protected void setRefreshing(boolean refreshing){
        // The spinner follows the flag, so restoring a saved refresh in onActivityCreated also
        // restores the animation.
        mRefreshing = refreshing;
        mRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void onAttach(Activity activity){
        super.onAttach(activity);

        try {
            // An activity that does not implement the listener leaves the callback null. Profile
            // clicks then do nothing.
            mUserSelectedCallback = (OnUserItemSelectedListener)activity;
        }
        catch (ClassCastException noInterfaceException){
            // Activity doesn't implement the interface, fail silently
        }
    }

    public void setUri(String uri){
        // onCreate overwrites mUri from the arguments, and the maps are looked up in
        // onActivityCreated. A value set here only matters between those two calls.
        mUri = uri;
    }

    /**
     * The cursor reported here is the one passed to the selection callback, so the caller can
     * continue paging from it.
     */
    public IndexPageable getNextPage() {
        return mNextPage;
    }
}

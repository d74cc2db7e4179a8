/*
 * Shows a paged, pull-to-refresh list of masked profiles for one list URI, and unlocks a locked
 * profile after the user confirms in a dialog. newInstance packs the URI, view mode, empty layout
 * and background colour into arguments. onCreate and onCreateView read them and build the views,
 * and onActivityCreated injects dependencies, builds the adapter and starts the Rx subscriptions.
 * The scroll listener, the refresh gesture, the retry button and connectivity changes all lead
 * into load, and call merges each returned page into the adapter's list while skipping ids already
 * recorded for this URI. The loading, load-pending and refreshing flags and the next page survive
 * recreation through saved state, and onDestroyView drops every subscription.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ProfilesFragmentComponent;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.util.NpaGridLayoutManager;
import com.lansadex.android.ui.widget.MultiSwipeRefreshLayout;
import com.lansadex.android.ui.widget.NearbyItemDecorator;
import com.lansadex.android.ui.widget.ProfilesAdapter;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;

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
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * Implements Action1 for a page of profiles so that load can pass this fragment straight to
 * subscribe as the page consumer; the dialog listener receives the answer to the unlock
 * confirmation.
 */
public class ProfilesFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        ComponentProvider<ProfilesFragmentComponent>, BaseDialogFragment.SimpleDialogListener,
        Action1<Page<MaskedProfile, IndexPageable>> {

    public static final String TAG = ProfilesFragment.class.getSimpleName();

    /**
     * Bundle keys for saved state and fragment arguments, each built from the shared prefix plus a
     * suffix.
     */
    public static final String STATE_NEXT_PAGE = "com.lansadex.android.params.".concat("NEXT_PAGE");

    public static final String STATE_LOADING = "com.lansadex.android.params.".concat("LOADED");

    public static final String STATE_LOAD_PENDING = "com.lansadex.android.params.".concat("LOAD_PENDING");

    public static final String STATE_REFRESHING = "com.lansadex.android.params.".concat("REFRESHING");

    public static final String VIEW_MODE = "com.lansadex.android.params.".concat("VIEW_MODE");

    public static final String BACKGROUND_COLOR = "com.lansadex.android.params.".concat("BACKGROUND_COLOR");

    @Inject
    protected Picasso mPicasso;

    @Inject
    protected Scheduler mBackgroundScheduler;

    @Inject
    @Named("noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    @Inject
    protected Provider<Account> mAccount;

    @Inject
    protected ApiService mApiService;

    @Inject
    protected UserService mUserService;

    @Inject
    protected AppServiceApi mAppService;

    @Inject
    protected RefWatcher mRefWatcher;

    @Inject
    protected CrashReportConfig mCrashListener;

    /**
     * In-flight unlock requests keyed by (profile id, adapter position). Each value is a cached
     * Observable, so a recreated fragment can resubscribe in onActivityCreated without sending the
     * request again; the entry is removed when the request terminates.
     */
    @Inject
    @Named("unlockRequests")
    protected AtomicHolder<Map<Pair<String, Integer>, Observable<MaskedProfile>>> mUnlockRequests;

    @Inject
    protected Toolbar mToolbar;

    protected RecyclerView mRecyclerView;

    protected MultiSwipeRefreshLayout mRefreshLayout;

    protected IndexPageable mNextPage;

    protected ProfilesAdapter mProfilesAdapter;

    protected String mUri;

    protected View mNetworkView;

    protected View mEmptyProfileListView;

    /**
     * Profile lists keyed by list URI; the adapter works directly on the list stored under mUri.
     */
    @Inject
    protected Map<String, List<MaskedProfile>> mMaskedProfileListMap;

    /**
     * Ids already added to each URI's list, used by call() to drop profiles that a later page
     * repeats.
     */
    @Inject
    protected Map<String, List<String>> mMaskedProfileListIdsMap;

    @Inject
    protected Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> mMaskedProfileRequests;

    /**
     * Id list for mUri, looked up in onActivityCreated; every reload clears it before asking for
     * the first page again.
     */
    protected List<String> mMaskedProfileListIds;

    /**
     * Setting a new request on this SerialSubscription unsubscribes the previous one, so only the
     * latest page request reaches call().
     */
    private SerialSubscription mProfilesLoadSubscription;

    private SerialSubscription mGetUserProfileSubscription;

    private CompositeSubscription subscriptions;

    private OnUserItemSelectedListener mUserSelectedCallback;

    /**
     * Page that every reload starts from; call() compares against it with equals to recognise an
     * empty first page.
     */
    public static final IndexPageRequest FIRST_PAGE = new IndexPageRequest(1, 20);

    private boolean mLoading;

    private boolean mLoadPending;

    private boolean mRefreshing;

    /**
     * Profiles that are not yet unlocked, keyed by id; an entry is dropped when its unlock
     * succeeds, and the map is emptied when the first page comes back empty.
     */
    private Map<String, MaskedProfile> lockedMaskedProfiles;

    /**
     * Resolved colour value, or null when the arguments carry no colour resource.
     */
    private Integer backgroundColor;

    protected static final String PARAM_LIST_URI = "com.lansadex.android.params.".concat("LIST_URI");

    protected static final String EMPTY_LAYOUT_ID = "com.lansadex.android.params.".concat("EMPTY_LAYOUT_ID");

    private Button listRefreshButton;

    private AppMeta mAppMeta;

    private int mViewMode;

    private NpaGridLayoutManager mLayoutManager;

    private EndlessRecyclerScrollListener mScrollListener;

    public static ProfilesFragment newInstance(String listUri, int viewMode) {
        return newInstance(listUri, viewMode, R.layout.empty_layout_list_profiles, R.color.primary_dark);
    }

    /**
     * The parameters here come in a different order from the four-argument version: the empty
     * layout id comes second and the view mode third, and they are passed on swapped into place.
     */
    public static ProfilesFragment newInstance(String listUri, int emptyLayoutId, int viewMode) {
        return newInstance(listUri, viewMode, emptyLayoutId, R.color.primary_dark);
    }

    /**
     * Arguments store the colour resource id, not the colour; onCreate resolves it through
     * ContextCompat.
     */
    public static ProfilesFragment newInstance(String listUri, int viewMode, int emptyListLayoutId, int backgroundColor) {
        ProfilesFragment profilesFragment = new ProfilesFragment();

        Bundle args = new Bundle();
        args.putString(PARAM_LIST_URI, listUri);

        args.putInt(EMPTY_LAYOUT_ID, emptyListLayoutId);
        args.putInt(VIEW_MODE, viewMode);
        args.putInt(BACKGROUND_COLOR, backgroundColor);

        profilesFragment.setArguments(args);

        return profilesFragment;
    }

    /**
     * Picks the unlock price for the list from the app config: the visitors and followers lists
     * each have their own price, and the three rate_game lists share the play price. Any other
     * URI, or a null appMeta, gives 0.
     */
    public static int getUnlockPrice(String listUri, AppMeta appMeta) {
        int unlockPrice = 0;

        if (appMeta != null) {
            AppMeta.Config config = appMeta.getConfig();

            switch (listUri) {
                case "me/visitors":
                    unlockPrice = config.unlockVisitorProfilePrice;
                    break;

                case "me/followers":
                    unlockPrice = config.unlockFollowerProfilePrice;
                    break;

                case "me/rate_game/wants_you":
                case"me/rate_game/matches":
                case "me/rate_game":
                    unlockPrice = config.unlockPlayProfilePrice;
                    break;
            }
        }

        return unlockPrice;
    }

    /**
     * Builds the request path for unlocking one profile, e.g. list "me/visitors" with id "42"
     * gives "me/visitors/42", while "me/rate_game" gives "me/rate_game/42/profile". A null or
     * unknown URI yields null, which unlockUser reports as a crash instead of sending a request.
     */
    public static String getUnlockPath(String listUri, String profileId) {
        String unlockPath = null;

        if (listUri == null) {
            return null;
        }

        switch (listUri) {
            case "me/visitors":
            case "me/followers":
            case "me/rate_game/wants_you":
            case "me/rate_game/matches":
                unlockPath = listUri.concat("/").concat(profileId);
                break;

            case "me/rate_game":
                unlockPath = listUri.concat("/").concat(profileId).concat("/").concat("profile");
                break;
        }

        return unlockPath;
    }

    @Override
    public ProfilesFragmentComponent component() {
        // The host activity must implement ComponentProvider and return a
        // ProfilesFragmentComponent, otherwise these casts throw ClassCastException.
        return (ProfilesFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh fragment starts in the loading state on the first page, so onActivityCreated
        // fires the initial load; a restored one takes back its flags and page so an interrupted
        // load resumes where it stopped.
        if (savedInstanceState == null) {
            mLoading = true;
            mNextPage = FIRST_PAGE;
        } else {
            mNextPage = savedInstanceState.getParcelable(STATE_NEXT_PAGE);

            mLoading = savedInstanceState.getBoolean(STATE_LOADING);
            mLoadPending = savedInstanceState.getBoolean(STATE_LOAD_PENDING);
            mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);
        }

        mUri = (String) getArguments().get(PARAM_LIST_URI);

        Object color = getArguments().get(BACKGROUND_COLOR);
        // Bundle.get returns null for a missing key, so the instanceof check skips colour
        // resolution when no colour was passed.
        if (color instanceof Integer) {
            backgroundColor = ContextCompat.getColor(getActivity(), (Integer) getArguments().get(BACKGROUND_COLOR));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.profiles_list, container, false);

        mRecyclerView = view.findViewById(R.id.profiles_list);

        if (backgroundColor != null) {
            view.findViewById(R.id.masked_profile_list).setBackgroundColor(backgroundColor);
            view.findViewById(R.id.unlock_all_profiles_container).setBackgroundColor(backgroundColor);

            mRecyclerView.setBackgroundColor(backgroundColor);
        }

        mRecyclerView.setHasFixedSize(true);

        mRefreshLayout = (MultiSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setSwipeableChildren(R.id.profiles_list, R.id.empty_stub);

        setHasOptionsMenu(true);

        // Starts with one column; onActivityCreated sets the real span count once the adapter's
        // mode is known.
        mLayoutManager = new NpaGridLayoutManager(getActivity(), 1);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mNetworkView = view.findViewById(R.id.networkErrorView);

        listRefreshButton = (Button) view.findViewById(R.id.listRefreshButton);
        // Retry from the network error view. Unlike onRefresh it does not set the refreshing flag,
        // so call() will not clear the adapter's list before adding the first page.
        listRefreshButton.setOnClickListener((v) -> {
            setLoading(true);

            mMaskedProfileListIds.clear();

            mNextPage = FIRST_PAGE;

            load(mAccount.get(), mNextPage, mUri);
        });

        int emptyLayoutId = getArguments().getInt(EMPTY_LAYOUT_ID);

        ViewStub emptyLayoutStub = (ViewStub) view.findViewById(R.id.empty_stub);
        // When the stub sets no inflated id (NO_ID, -1), the layout from the arguments is put into
        // the stub, inflated, and the info view is looked up from the root. Otherwise the stub's
        // own layout is inflated and searched, and without a stub the info view is looked up
        // directly in the layout.
        if (emptyLayoutStub != null && emptyLayoutStub.getInflatedId() == -1) {
            emptyLayoutStub.setLayoutResource(emptyLayoutId);
            emptyLayoutStub.inflate();

            mEmptyProfileListView = view.findViewById(R.id.empty_layout_info);
        } else if (emptyLayoutStub != null) {
            mEmptyProfileListView = emptyLayoutStub.inflate().findViewById(R.id.empty_layout_info);
        } else {
            mEmptyProfileListView = view.findViewById(R.id.empty_layout_info);
        }

        View emptyLayoutPrimaryAction = view.findViewById(R.id.action_empty_primary);
        if (emptyLayoutPrimaryAction != null) {
            // Present only in empty layouts that define this action; it sends the user to the
            // "me/play" screen.
            emptyLayoutPrimaryAction.setOnClickListener((v) -> {
                getLansadexActivity().open("me/play");
            });
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injected fields stay null until this call, so nothing that uses them may run earlier in
        // the lifecycle.
        component().inject(this);

        subscriptions = new CompositeSubscription();
        mProfilesLoadSubscription = new SerialSubscription();
        mGetUserProfileSubscription = new SerialSubscription();

        mMaskedProfileListIds = mMaskedProfileListIdsMap.get(mUri);

        lockedMaskedProfiles = new HashMap<>();

        mViewMode = getArguments().getInt(VIEW_MODE);
        if (isVisitorsMode()) {
            int padding = (int) getContext().getResources().getDimension(R.dimen.visitors_padding);
            mRecyclerView.setPadding(padding, 0, padding, 0);
        }

        // The adapter is handed the list held in the injected map for this URI, so code that
        // changes getProfiles() changes that stored list.
        mProfilesAdapter = new ProfilesAdapter(
                mMaskedProfileListMap.get(mUri),
                getActivity(),
                getLifecycle(),
                LinearLayoutManager.VERTICAL);
        mProfilesAdapter.setViewMode(mViewMode);

        Pair<String, Integer> adUnit = getAdUnit();
        // getAdUnit returns null in this class, so this block runs only when a subclass supplies
        // an ad unit id.
        if (adUnit != null && adUnit.first != null && !adUnit.first.isEmpty()) {
            String adUnitId = adUnit.first;
            Integer adUnitRepeatStep = adUnit.second;

            mRecyclerView.post(() -> {
            });
        }

        int nearbyColumnSpanSize = getResources().getInteger(R.integer.nearby_column_span_size);
        // Grid mode uses the nearby column count, visitors grid uses the visitors column count
        // plus spacing decoration, and any other mode is a single column.
        if (mProfilesAdapter.isGrid()) {
            mLayoutManager.setSpanCount(nearbyColumnSpanSize);
        } else if (mProfilesAdapter.isVisitorsGrid()) {
            int visitorsColumnSpanSize = getResources().getInteger(R.integer.visitors_column_span_size);
            mLayoutManager.setSpanCount(visitorsColumnSpanSize);

            int padding = (int) getContext().getResources().getDimension(R.dimen.nearby_padding);
            mRecyclerView.addItemDecoration(new NearbyItemDecorator(visitorsColumnSpanSize, padding));
        } else {
            mLayoutManager.setSpanCount(1);
        }

        // Full-width cells are the first position when the adapter's popup is enabled, any ad
        // position, and any item of view type 2; everything else takes one column. For example,
        // with three columns an ad at position 5 spans all three. Because && binds tighter than
        // ||, the popup condition applies only to position 0.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (mProfilesAdapter.isPopupEnabled() && i == 0 ||
                        mProfilesAdapter.isAdPosition(i) ||
                        mProfilesAdapter.getItemViewType(i) == 2) {
                    return mLayoutManager.getSpanCount();
                }

                return 1;
            }
        });

        mRecyclerView.setAdapter(mProfilesAdapter);

        // distinctUntilChanged keyed on isVip lets a result through only when the VIP flag differs
        // from the previous one; errors pass through the helpers' logged-in filter and
        // unauthorized handler before the error handler logs them.
        mGetUserProfileSubscription.set(mUserService.getUser2(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged(result -> result.get().isVip())
                .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .subscribe(result -> {
                }, new SimpleErrorHandler(ProfilesFragment.TAG)));

        mScrollListener = new ProfilesScrollListener(this, mLayoutManager);

        // Refresh and empty-page handling remove items starting at position 0, so the endless
        // scroll listener is reset to begin counting again from the new first page.
        mProfilesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (positionStart == 0) {
                    mScrollListener.reset();
                }

                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });

        mRecyclerView.addOnScrollListener(mScrollListener);

        if (mToolbar != null) {
            // Tapping the toolbar jumps back to the top, but only when there is something to
            // scroll.
            mToolbar.setOnClickListener((view) -> {
                if (mProfilesAdapter.getItemCount() > 0) {
                    mRecyclerView.scrollToPosition(0);
                }
            });
        }

        // The setters also update the adapter and the refresh spinner, so calling them again puts
        // restored state back on the new views.
        setLoading(mLoading);
        setLoadPending(mLoadPending);
        setRefreshing(mRefreshing);

        // A restored fragment whose last load failed with nothing shown gets the network error
        // view instead of the list.
        if (mNetworkView != null && isLoadPending() && mProfilesAdapter.getProfiles().isEmpty()) {
            mNetworkView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }

        // Shown whenever the list is empty at this point; load() hides it again as soon as a
        // request starts.
        mEmptyProfileListView.setVisibility(View.GONE);
        if (mEmptyProfileListView != null && mProfilesAdapter.getProfiles().isEmpty()) {
            mEmptyProfileListView.setVisibility(View.VISIBLE);
        }

        // Starts the initial load on first creation, or resumes a load or refresh that was
        // interrupted by recreation.
        if (isLoading() || isRefreshing()) {
            load(mAccount.get(), mNextPage, mUri);
        }

        // Resubscribes to unlock requests that were still running; their cached Observables give
        // the result without a second network call.
        for (Pair<String, Integer> pair : mUnlockRequests.get().keySet()) {
            unlockUser(mAccount.get(), pair);
        }

        // When connectivity comes back after a load failed with a network error, the same page is
        // requested again.
        subscriptions.add(mAppService.observeConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .subscribe((connected) -> {
                    if (isLoadPending() && connected) {
                        setLoading(true);

                        load(mAccount.get(), mNextPage, mUri);
                    }
                }, new SimpleErrorHandler(ProfilesFragment.TAG)));

        // unlockUser(String) shows its dialog only after this has stored the app meta, because the
        // price in the message comes from it.
        subscriptions.add(mAppService.getAppMeta(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .subscribe((appMeta) -> {
                    mAppMeta = appMeta;
                }, new SimpleErrorHandler(ProfilesFragment.TAG)));

        // A locked item opens the unlock dialog tagged with its position as text; an unlocked one
        // goes to the host's callback, and only while the fragment is resumed.
        mProfilesAdapter.setOnUserItemClickListener((ProfilesAdapter.OnItemClickListener<MaskedProfile>) (view, data, position) -> {
            if (!data.isUserItemUnlocked()) {
                unlockUser(String.valueOf(position));
            } else if (mUserSelectedCallback != null && isResumed()) {
                mUserSelectedCallback.onUserSelected(data, mUri, mNextPage);
            }
        });
    }

    /**
     * True when the value 8 bit is set in the view mode from the arguments, e.g. 9 gives true and
     * 4 gives false.
     */
    public boolean isVisitorsMode() {
        return (mViewMode & 8) == 8;
    }

    /**
     * Does nothing until the app meta has loaded or while the fragment is not resumed. The check
     * for an existing fragment with the same tag keeps repeated taps on one item from stacking
     * dialogs.
     */
    protected void unlockUser(String tag) {
        if (mAppMeta != null && isResumed()) {
            if (getFragmentManager().findFragmentByTag(tag) == null) {
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                        .withTag(LansadexDialogFragment.TAG)
                        .cancelable()
                        .withRequestId(R.id.profileUnlockRequest)
                        .withTitle(R.string.unlock_dialog_title)
                        .withIcon(R.drawable.profile_unlock)
                        .withTag(tag)
                        .withRequestId(1)
                        .withMessage(R.string.unlock_dialog_message, getUnlockPrice(mUri, mAppMeta))
                        .withNegativeButton(R.string.unlock_dialog_negative)
                        .withPositiveButton(R.string.unlock_dialog_positive)
                        .show();
            }
        }
    }

    @Override
    public void onClick(DialogFragment fragment, int which, int requestId) {
        if (which == Dialog.BUTTON_POSITIVE) {
            if (requestId == 1) {
                int position = Integer.valueOf(fragment.getTag());
                if (mProfilesAdapter.isProfile(position)) {
                    MaskedProfile maskedProfile = mProfilesAdapter.getProfile(position);
                    unlockUser(mAccount.get(), Pair.create(maskedProfile.getId(), position));
                }
            }
        }
        fragment.dismiss();
    }

    /**
     * Reuses a running request for the same pair when one is stored, otherwise builds a cached
     * request if a path exists. The request is stored before subscribing, so a fragment recreated
     * mid-request finds it, and doOnTerminate removes it once it succeeds or fails.
     */
    protected void unlockUser(Account account, Pair<String, Integer> pair) {
        String path = getUnlockPath(mUri, pair.first);
        Observable<MaskedProfile> req = mUnlockRequests.get().containsKey(pair) ?
                mUnlockRequests.get().get(pair) : path != null ?
                mApiService.getPublicProfile(account, path).subscribeOn(Schedulers.io()).cache() :
                null;
        if (req != null) {
            mUnlockRequests.get().put(pair, req);
        }
        if (req != null) {
            subscriptions.add(req.observeOn(AndroidSchedulers.mainThread())
                    .doOnTerminate(() -> {
                        mUnlockRequests.get().remove(pair);
                    })
                    .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                    .subscribe((profile) -> {
                        // Swaps the locked profile for the returned one: it is removed from the
                        // list, the new profile is inserted at the index getProfilePosition gives
                        // for the adapter position, and only that one item is redrawn.
                        Integer pos = pair.second;

                        MaskedProfile maskedProfile = mProfilesAdapter.getProfile(pos);

                        lockedMaskedProfiles.remove(maskedProfile.getId());

                        List<MaskedProfile> profiles = mProfilesAdapter.getProfiles();
                        profiles.remove(maskedProfile);
                        profiles.add(mProfilesAdapter.getProfilePosition(pos), profile);

                        mProfilesAdapter.notifyItemChanged(pos);
                    }, new SimpleErrorHandler(ProfilesFragment.TAG) {
                        @Override
                        public void call(Throwable e) {
                            super.call(e);

                            // API errors get a dialog while the fragment is resumed; any other
                            // failure shows the no-network snackbar.
                            if (e instanceof ApiError) {
                                if (isResumed()) {
                                    new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                            .withException(e)
                                            .cancelable()
                                            .show();
                                }
                            } else {
                                mNoNetworkSnackbar.get().show();
                            }
                        }
                    }));
        } else {
            // With no unlock path for this URI nothing is sent; the URI is reported to the crash
            // reporter instead.
            ApiError apiError = new ApiError();
            apiError.setMessage("ProfilesFragment, Null path error, mUri variable: " + mUri);

            mCrashListener.reportCrash(apiError);
        }
    }

    /**
     * Hook for subclasses; returning null turns off the ad setup in onActivityCreated.
     */
    protected Pair<String, Integer> getAdUnit() {
        return null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saves the page and the three flags that onCreate reads back on restore.
        outState.putParcelable(STATE_NEXT_PAGE, mNextPage);

        outState.putBoolean(STATE_LOADING, mLoading);
        outState.putBoolean(STATE_LOAD_PENDING, mLoadPending);
        outState.putBoolean(STATE_REFRESHING, mRefreshing);

        outState.putInt(VIEW_MODE, mViewMode);
    }

    /**
     * Pull-to-refresh. The refreshing flag makes call() clear the current list before adding the
     * first page. A failed load keeps the flag, so its retry still replaces the list.
     */
    @Override
    public void onRefresh() {
        setLoading(true);
        setRefreshing(true);

        mMaskedProfileListIds.clear();

        mNextPage = FIRST_PAGE;

        load(mAccount.get(), mNextPage, mUri);
    }

    /**
     * Hides the network error and empty views while the request runs. Because doOnCompleted fires
     * after onNext, the refreshing flag is still set when call() handles the page, and it is
     * cleared only on success.
     */
    protected void load(Account account, IndexPageable pageable, String uri) {
        Observable<Page<MaskedProfile, IndexPageable>> req = mApiService
                .searchProfiles(account, pageable, uri).cache();

        if (mNetworkView != null) {
            mNetworkView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (mEmptyProfileListView != null) {
            mEmptyProfileListView.setVisibility(View.GONE);
        }

        mProfilesLoadSubscription.set(req.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .doOnCompleted(() -> setRefreshing(false))
                .doOnError(e -> mRefreshLayout.setRefreshing(false))
                .subscribe(this, new SimpleErrorHandler(ProfilesFragment.TAG) {
                    @Override
                    public void call(Throwable e) {
                        // Every failure ends the loading state. A NetworkException marks the load
                        // as pending so the connectivity subscription retries it: with profiles
                        // already shown the list stays and a snackbar appears, otherwise the error
                        // view replaces the list.
                        super.call(e);

                        setLoading(false);

                        if (e instanceof NetworkException) {
                            setLoadPending(true);

                            if (!mProfilesAdapter.getProfiles().isEmpty()) {
                                mNoNetworkSnackbar.get().show();

                                if (mNetworkView != null) {
                                    mNetworkView.setVisibility(View.GONE);
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                                }
                            } else if (mNetworkView != null) {
                                mNetworkView.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                        } else if (e instanceof ApiError) {
                            if (isResumed()) {
                                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                        .withException(e)
                                        .cancelable()
                                        .show();
                            }
                        }
                    }
                }));
    }

    @Override
    public void call(Page<MaskedProfile, IndexPageable> mProfilePagedResponse) {
        setLoading(false);

        if (mProfilePagedResponse.hasContent()) {

            if (mProfilePagedResponse.hasNextPage()) {
                mNextPage = mProfilePagedResponse.nextPageable();
            } else {
                mNextPage = mNextPage.next();
            }

            List<MaskedProfile> profiles = mProfilesAdapter.getProfiles();
            List<MaskedProfile> maskedProfiles = mProfilePagedResponse.getContent();

            int lastContentPosition = profiles.size();

            // A refresh drops the old list, ids and ads and reports their removal before anything
            // new is added, so new items are inserted from position 0.
            if (isRefreshing()) {
                profiles.clear();

                mMaskedProfileListIds.clear();

                mProfilesAdapter.clearAds();

                mProfilesAdapter.notifyItemRangeRemoved(0, lastContentPosition);

                lastContentPosition = 0;
            }

            List<MaskedProfile> profilesWithoutIds = new ArrayList<>();

            // Only ids not seen before are added, but every locked profile is recorded whatever
            // its id. Example: with 20 profiles shown and a page of 20 where 3 ids are known, 17
            // are appended and the insert is reported as starting at 20 with 17 items.
            for (MaskedProfile maskedProfile : maskedProfiles) {
                if (!mMaskedProfileListIds.contains(maskedProfile.getId())) {
                    profilesWithoutIds.add(maskedProfile);

                    mMaskedProfileListIds.add(maskedProfile.getId());
                }
                if (!maskedProfile.isUnlocked()) {
                    lockedMaskedProfiles.put(maskedProfile.getId(), maskedProfile);
                }
            }

            profiles.addAll(profilesWithoutIds);
            mEmptyProfileListView.setVisibility(View.GONE);

            mProfilesAdapter.notifyItemRangeInserted(lastContentPosition, profilesWithoutIds.size());

        } else if (FIRST_PAGE.equals(mNextPage) && !mProfilePagedResponse.hasContent()) {
            mProfilesAdapter.getProfiles().clear();
            mProfilesAdapter.clearAds();

            mMaskedProfileListIds.clear();

            lockedMaskedProfiles.clear();

            mEmptyProfileListView.setVisibility(View.VISIBLE);

            mProfilesAdapter.notifyDataSetChanged();
        }

        updateCounter();

        setLoadPending(false);
    }

    /**
     * Chooses the user meta property that matches the list URI; any other URI requests nothing.
     */
    private void updateCounter() {
        String counterProperty = null;
        switch (mUri) {
            case "me/visitors":
                counterProperty = "PROPERTY_VISITOR_COUNT";
                break;

            case "me/rate_game/wants_you":
                counterProperty = "PROPERTY_LIKE_ME_COUNT";
                break;

            case "me/chats":
                counterProperty = "PROPERTY_NEW_CHATS_COUNT";
                break;

            case "me/followers":
                counterProperty = "PROPERTY_NEW_FOLLOWERS_COUNT";
                break;
        }

        if (counterProperty != null) {
            subscriptions.add(mUserService.getMeta(mAccount.get(), counterProperty, 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                    .subscribe((n) -> {

                    }, new SimpleErrorHandler(ProfilesFragment.TAG)));
        }
    }

    protected boolean isLoading() {
        return mLoading;
    }

    /**
     * Keeps the adapter's loading state in step with the flag; setLoadingVariable changes only the
     * flag.
     */
    protected void setLoading(boolean loading) {
        setLoadingVariable(loading);

        mProfilesAdapter.setLoading(loading);
    }

    protected void setLoadingVariable(boolean loading) {
        mLoading = loading;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Every subscription is dropped here and recreated in onActivityCreated. The injected
        // toolbar's listener and the field are cleared so the toolbar keeps no reference to this
        // fragment's views.
        mProfilesLoadSubscription.unsubscribe();
        mGetUserProfileSubscription.unsubscribe();
        subscriptions.unsubscribe();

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

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Keeps the swipe spinner in step with the flag.
     */
    protected void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;

        mRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Implemented by the host activity, which receives the chosen unlocked profile together with
     * the list URI and next page.
     */
    public interface OnUserItemSelectedListener {
        void onUserSelected(MaskedProfile data, String uri, IndexPageable nextPage);
    }

    @Override
    public void onAttach(Activity activity) {
        // Fails at attach time with a clear message when the host activity does not implement
        // OnUserItemSelectedListener.
        super.onAttach(activity);

        try {
            mUserSelectedCallback = (OnUserItemSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnUserItemSelectedListener");
        }
    }

    public ProfilesAdapter getProfilesAdapter() {
        return mProfilesAdapter;
    }

    /**
     * Later loads, unlock paths and counters read mUri, while the adapter's list and the id list
     * stay the ones looked up in onActivityCreated.
     */
    public void setUri(String uri) {
        mUri = uri;
    }

    public IndexPageable getNextPage() {
        return mNextPage;
    }
}

package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.DialogInterface;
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
import android.widget.Button;

import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FollowersListComponent;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.FollowEvent;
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
import com.lansadex.android.model.VisitorRelations;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.util.NpaLinearLayoutManager;
import com.lansadex.android.ui.widget.FollowersListAdapter;
import com.lansadex.android.ui.widget.FollowersTabView;
import com.lansadex.android.ui.widget.MultiSwipeRefreshLayout;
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
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * Shows one paged list of masked profiles for a list URI such as "me/following". Pages arrive
 * through call(), and profiles can be unlocked or followed in place.
 */
public class FollowersListFragment extends BaseFragment
        implements
        SwipeRefreshLayout.OnRefreshListener,
        ComponentProvider<FollowersListComponent>,
        BaseDialogFragment.SimpleDialogListener,
        Action1<Page<MaskedProfile, IndexPageable>>
{
    public static final String TAG                 = "FollowersListFragment";
    /**
     * These keys are written in onSaveInstanceState and read back in onCreate; both sides must use
     * the same constant.
     */
    public static final String STATE_NEXT_PAGE     = "com.lansadex.android.params.".concat("NEXT_PAGE");
    public static final String STATE_LOADING       = "com.lansadex.android.params.".concat("LOADED");
    public static final String STATE_EMPTY         = "com.lansadex.android.params.".concat("EMPTY");
    public static final String STATE_LOAD_PENDING  = "com.lansadex.android.params.".concat("LOAD_PENDING");
    public static final String STATE_REFRESHING    = "com.lansadex.android.params.".concat("REFRESHING");
    public static final String VIEW_MODE           = "com.lansadex.android.params.".concat("VIEW_MODE");
    /**
     * Assigned whenever paging restarts. call() compares against it with equals to detect an empty
     * first page.
     */
    public static final IndexPageRequest FIRST_PAGE = new IndexPageRequest(1, 20);
    public static final int REQUEST_ID_UNLOCK      = 1;

    protected static final String PARAM_LIST_URI = "com.lansadex.android.params.".concat("LIST_URI");

    @Inject protected EventBus                                       mBus;
    @Inject protected @Named("noNetworkSnackbar") Provider<Snackbar> mNoNetworkSnackbar;
    @Inject protected RefWatcher                                     mRefWatcher;
    @Inject protected AppServiceApi                                  mAppService;
    @Inject protected Scheduler                                      mBackgroundScheduler;
    @Inject protected Picasso                                              mPicasso;
    @Inject protected UserService                                    mUserService;
    @Inject protected ApiService                                mApiService;
    /**
     * Lists keyed by list URI. onActivityCreated takes the entries for mUri and they are then
     * mutated in place, so the maps must already hold an entry for that URI.
     */
    @Inject protected Map<String, List<MaskedProfile>>               mMaskedProfileListMap;
    @Inject protected Toolbar                                        mToolbar;
    /**
     * Ids of the profiles already shown for each URI, used in call() to skip duplicates across
     * pages. It must be cleared whenever paging restarts at FIRST_PAGE, or the first page would be
     * filtered out entirely.
     */
    @Inject protected Map<String, List<String>>                      mMaskedProfileListIdsMap;
    @Inject protected Provider<Account>                              mAccount;
    /**
     * Per-URI holders for the page request in flight, shared through injection. A null value means
     * no request is cached, and load() then creates one.
     */
    @Inject protected Map<String, AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>>> mMaskedProfileRequests;
    protected AtomicHolder<Observable<Page<MaskedProfile, IndexPageable>>> mMaskedProfileRequest;

    @Inject protected CrashReportConfig mCrashListener;

    protected IndexPageable            mNextPage;
    private FollowersListAdapter       mProfilesListAdapter;
    private NpaLinearLayoutManager     mLayoutManager;
    private CompositeSubscription      subscriptions;
    private SerialSubscription mGetMetaSubscription;
    private SerialSubscription mUnlockRequestSubscription;
    private SerialSubscription mOnFollowSubscription;
    private SerialSubscription mProfilesLoadSubscription;
    private EndlessRecyclerScrollListener mScrollListener;
    private AppMeta                       mAppMeta;
    private boolean                       mLoading;
    private boolean                       mLoadPending;
    private boolean                       mRefreshing;
    private boolean                       isEmpty;
    private OnUserItemSelectedListener mUserSelectedCallback;
    private int                        mViewMode;

    /**
     * In-flight unlock and follow requests keyed by target user id.
     */
    protected AtomicHolder<Map<String, Observable<MaskedProfile>>>          mUnlockRequests;
    protected AtomicHolder<Map<String, Observable<ApiResponse<Boolean>>>> mFollowRequests;
    protected MultiSwipeRefreshLayout mRefreshLayout;
    protected RecyclerView            mRecyclerView;
    protected View                    mNetworkView;
    protected View                    mEmptyProfileListView;
    protected Button                  mUnlockAllProfilesButton;
    protected List<String>            mMaskedProfileListIds;
    FollowersTabView                  followersTabView;

    private String mUri;

    /**
     * The arguments carry the list URI, read in onCreate, and the view mode, read in
     * onActivityCreated.
     */
    public static FollowersListFragment newInstance(final String uri, int viewMode)
    {
        FollowersListFragment fragment = new FollowersListFragment();
        Bundle args = new Bundle();
        args.putString(PARAM_LIST_URI, uri);
        args.putInt(VIEW_MODE, viewMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns 0 while the app meta has not loaded. A loaded meta must have a non-null config.
     */
    public static int getUnlockPrice(AppMeta appMeta)
    {
        int unlockPrice = 0;
        if (appMeta != null)
            unlockPrice = appMeta.getConfig().unlockFollowerProfilePrice;
        return unlockPrice;
    }

    /**
     * For example "me/followers" and "u42" give "me/followers/u42".
     */
    public static String getUnlockPath(String uri, String targetUserId)
    {
        final StringBuilder builder = new StringBuilder();
        return builder.append(uri).append("/").append(targetUserId).toString();
    }

    /**
     * The hosting activity must implement ComponentProvider<FollowersListComponent>; otherwise
     * this cast throws.
     */
    @Override
    public FollowersListComponent component()
    {
        return ((ComponentProvider<FollowersListComponent>) getActivity()).component();
    }

    /**
     * A fresh create starts in the loading state at FIRST_PAGE so onActivityCreated issues the
     * first request. A restore takes every flag back from the bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null)
        {

            mLoading = true;
            mNextPage = FIRST_PAGE;
        }
        else
        {
            mNextPage = savedInstanceState.getParcelable(STATE_NEXT_PAGE);
            mLoading = savedInstanceState.getBoolean(STATE_LOADING);
            mLoadPending = savedInstanceState.getBoolean(STATE_LOAD_PENDING);
            mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);
            isEmpty = savedInstanceState.getBoolean(STATE_EMPTY);
        }

        final Bundle args = getArguments();
        // Arguments must be set, as newInstance does. The URI is read here on every create,
        // replacing any value given earlier through setUri.
        mUri = (String) args.get(PARAM_LIST_URI);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.followers_profiles_list, container, false);
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.profiles_list);
        mRecyclerView.setHasFixedSize(true);
        mRefreshLayout = (MultiSwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setSwipeableChildren(R.id.profiles_list, R.id.empty_stub);
        setHasOptionsMenu(true);
        followersTabView = new FollowersTabView();

        mLayoutManager = new NpaLinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mNetworkView = rootView.findViewById(R.id.networkErrorView);
        mUnlockAllProfilesButton = (Button) rootView.findViewById(R.id.unlock_all_button);
        mEmptyProfileListView = rootView.findViewById(R.id.empty_layout);
        View actionPrimaryButton = rootView.findViewById(R.id.action_empty_primary);
        if (actionPrimaryButton != null)
        {
            actionPrimaryButton
                    .setOnClickListener(view -> getLansadexActivity().open("me/play"));
        }
        View refreshButtonView = rootView.findViewById(R.id.listRefreshButton);
        if (refreshButtonView != null)
        {
            // Same restart as onRefresh, but mRefreshing is not set, so call() appends the page
            // to the rows already in the adapter list instead of clearing them, unless a failed
            // refresh left it set.
            refreshButtonView.setOnClickListener(view -> {
                setLoading(true);
                destroyLoader();
                mMaskedProfileListIds.clear();
                mNextPage = FIRST_PAGE;
                load(mAccount.get(), mNextPage, mUri);
            });
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Injection must come first; the following lines read the injected maps.
        component().inject31(this);
        mProfilesLoadSubscription = new SerialSubscription();
        mGetMetaSubscription = new SerialSubscription();
        mUnlockRequestSubscription = new SerialSubscription();
        mOnFollowSubscription = new SerialSubscription();
        subscriptions = new CompositeSubscription();
        mMaskedProfileListIds = mMaskedProfileListIdsMap.get(mUri);
        mMaskedProfileRequest = mMaskedProfileRequests.get(mUri);
        // Fresh maps each time the view is created, so duplicate-request tracking for unlock and
        // follow does not carry over recreation.
        mUnlockRequests = new AtomicHolder<>(new HashMap<>());
        mFollowRequests = new AtomicHolder<>(new HashMap<>());

        Bundle args = getArguments();

        mViewMode = args.getInt(VIEW_MODE);
        mProfilesListAdapter =
                new FollowersListAdapter(mMaskedProfileListMap.get(mUri), getActivity());
        mProfilesListAdapter.setViewMode(mViewMode);
        mRecyclerView.setAdapter(mProfilesListAdapter);
        mScrollListener = new EndlessRecyclerScrollListener(mLayoutManager)
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE)
                {
                    mPicasso.resumeTag("news_image");
                }
                else
                {
                    mPicasso.pauseTag("news_image");
                }
            }

            // Guarded by isLoading so only one page request runs at a time. destroyLoader comes
            // first; otherwise load() would replay the cached result of the previous page instead
            // of fetching mNextPage.
            @Override
            public void onLoad(int page)
            {
                if (!isLoading())
                {
                    setLoading(true);
                    destroyLoader();
                    load(mAccount.get(), mNextPage, mUri);
                }

            }
        };

        // Any removal starting at position 0, including removing only the first row, resets the
        // endless scroll listener.
        mProfilesListAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver()
        {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount)
            {
                if (positionStart == 0)
                    mScrollListener.reset();

                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });

        mRecyclerView.addOnScrollListener(mScrollListener);

        if (mToolbar != null)
        {
            mToolbar.setOnClickListener(view -> {
                if (mProfilesListAdapter.getItemCount() > 0)
                    mRecyclerView.scrollToPosition(0);
            });
        }

        // The restored flags are pushed again now that the adapter and refresh layout exist.
        setLoading(mLoading);
        setLoadPending(mLoadPending);
        setRefreshing(mRefreshing);

        // The empty view is shown only when nothing is listed and the last load reported an empty
        // first page.
        if (mEmptyProfileListView != null &&
                (mProfilesListAdapter.getProfiles().isEmpty() && isEmpty))
            mEmptyProfileListView.setVisibility(View.VISIBLE);

        // A load that failed with NetworkException while nothing was listed leaves loadPending
        // set, and the network error view is shown in place of the list.
        if (mNetworkView != null && (isLoadPending() && mProfilesListAdapter.getProfiles().isEmpty()))
        {
            mNetworkView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        }

        // On a fresh create mLoading is true, so this starts the first page. After recreation it
        // resumes a load or refresh that was in progress, reusing a cached request if one is still
        // held.
        if (isLoading() || isRefreshing())
        {
            load(mAccount.get(), mNextPage, mUri);
        }

        // The unlock dialog needs mAppMeta for the price. Until this request succeeds, taps on
        // locked profiles do nothing.
        mGetMetaSubscription.set(mAppService.getAppMeta(mAccount.get())
                                            .subscribeOn(mBackgroundScheduler)
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .onErrorResumeNext(
                                                    new RxServiceHelpers.UnauthorizedHandler<>(
                                                            mAccount.get(), "Unauthorized",
                                                            getActivity()))
                                            .subscribe(new Action1<AppMeta>()
                                            {
                                                @Override
                                                public void call(AppMeta appMeta)
                                                {
                                                    mAppMeta = appMeta;
                                                }
                                            }, new SimpleErrorHandler(TAG)));

        // Profiles are matched by id against the adapter's current list, since the clicked item
        // may be older than an unlocked profile that has since replaced it there.
        mProfilesListAdapter.setOnUserItemClickListener((view, userItem) -> {

            final List<MaskedProfile> profiles = mProfilesListAdapter.getProfiles();
            if (!userItem.isUserItemUnlocked())
            {
                for (int position = 0; position < profiles.size(); position++)
                {
                    final MaskedProfile maskedProfile = profiles.get(position);
                    if (maskedProfile.getId().equals(userItem.getId()))
                    {
                        if (!maskedProfile.isUserItemUnlocked())
                        {
                            unlockUser(String.valueOf(position));
                        }
                        else
                        {
                            if (mUserSelectedCallback != null && isResumed())
                            {
                                mUserSelectedCallback.onUserSelected(maskedProfile, mUri, mNextPage);

                            }
                        }
                        break;
                    }
                }
            }
            else if (mUserSelectedCallback != null && isResumed())
            {
                mUserSelectedCallback.onUserSelected(userItem, mUri, mNextPage);
            }
        });

        // The clicked view's tag must hold the profile id. A locked profile opens the unlock
        // dialog instead of following.
        mProfilesListAdapter.setOnFollowClickListener(view -> {

            String userId = (String) view.getTag();

            final List<MaskedProfile> profiles = mProfilesListAdapter.getProfiles();

            for (int i = 0; i < profiles.size(); i++)
            {
                final MaskedProfile maskedProfile = profiles.get(i);

                if (!maskedProfile.getId().equals(userId))
                    continue;

                User user = maskedProfile.getUser();
                if (!maskedProfile.isUserItemUnlocked())
                {
                    unlockUser(String.valueOf(i));
                }
                else if (user != null && user.getId() != null && user.getVisitorRelations() != null)
                {
                    boolean isFollowing = user.getVisitorRelations().isFollowing();
                    // On the following list the button can only unfollow; a tap on a profile not
                    // followed does nothing. Other lists toggle the current state.
                    if (mUri.equals("me/following"))
                    {
                        if (isFollowing)
                            follow(mAccount.get(), maskedProfile.getUser().getId(), false);
                    }
                    else if (isFollowing)
                    {
                        follow(mAccount.get(), maskedProfile.getUser().getId(), false);
                    }
                    else
                    {
                        follow(mAccount.get(), maskedProfile.getUser().getId(), true);
                    }

                }

                break;
            }

        });

        mUnlockAllProfilesButton.setOnClickListener(
                v -> getLansadexActivity().open("me/membership", new Bundle()));

        // On the following list, a follow made elsewhere needs a reload to add the new row, while
        // an unfollow updates or removes the row in place. Other lists ignore events from the
        // followers list.
        mOnFollowSubscription.set(mBus.eventsOfType(FollowEvent.class)
                                      .observeOn(AndroidSchedulers.mainThread())
                                      .subscribe(followEvent -> {
                                          if (mProfilesListAdapter != null &&
                                                  mUri.equals("me/following"))
                                          {

                                              if (followEvent.isFollowing())
                                              {
                                                  refreshList();
                                              }
                                              else if (mProfilesListAdapter.getProfiles()
                                                                           .size() > 0)
                                              {
                                                  updateFollowStatus(followEvent);
                                              }

                                          }
                                          else if (mProfilesListAdapter != null &&
                                                           !followEvent.getUri()
                                                                       .equals("me/followers") &&
                                                           mProfilesListAdapter.getProfiles()
                                                                               .size() > 0)
                                          {
                                              updateFollowStatus(followEvent);
                                          }

                                          if (mProfilesListAdapter.getProfiles().isEmpty() &&
                                                  mEmptyProfileListView != null)
                                          {
                                              mEmptyProfileListView.setVisibility(View.VISIBLE);
                                          }
                                          else if (mEmptyProfileListView != null)
                                          {
                                              mEmptyProfileListView.setVisibility(View.GONE);
                                          }

                                      }, new SimpleErrorHandler(TAG)));

    }

    /**
     * Applies a follow event to the first row whose user id matches. The count moves by one and
     * the relation flag is set. On the following list an unfollow removes the row; otherwise the
     * row is redrawn. Every profile must have a non-null user.
     */
    protected void updateFollowStatus(FollowEvent followEvent)
    {
        final List<MaskedProfile> profiles = mProfilesListAdapter.getProfiles();

        for (int i = 0; i < profiles.size(); i++)
        {
            final MaskedProfile maskedProfile = profiles.get(i);
            User user = maskedProfile.getUser();
            String userId = followEvent.getUserId();
            boolean isFollowing = followEvent.isFollowing();

            if (user.getId() != null && user.getId().equals(userId))
            {

                boolean increment = isFollowing;
                setUserFollowersCount(user, increment);

                VisitorRelations visitorRelation = user.getVisitorRelations();
                if (visitorRelation != null)
                {
                    visitorRelation.setIsFollowing(isFollowing);
                }

                boolean isMeFollowing = mUri.equals("me/following");
                if (isMeFollowing && !followEvent.isFollowing())
                {
                    mProfilesListAdapter.getProfiles()
                                        .remove(i);
                    mProfilesListAdapter.notifyItemRemoved(i);
                }
                else
                {
                    mProfilesListAdapter.notifyItemChanged(i);
                }

                break;
            }
        }
    }

    /**
     * Skipped while a load or refresh runs, so that an event does not restart a request in
     * progress. A refresh sets loading too; one that failed does not block this.
     */
    protected void refreshList()
    {
        if (!isLoading())
            onRefresh();
    }

    /**
     * Shows the unlock dialog for a list position. This does nothing until the app meta has
     * loaded, while the fragment is not resumed, or when a dialog with this position's tag is
     * already showing, which stops quick repeated taps from stacking dialogs.
     */
    protected void unlockUser(String position)
    {
        // The list position doubles as the dialog tag and is read back in onClick
        if (mAppMeta != null && isResumed() &&
                getFragmentManager().findFragmentByTag(position) == null)
        {
            new LansadexDialogFragment.LansadexDialogBuilder(getActivity()).cancelable()
                                                 .withTag(LansadexDialogFragment.TAG)
                                                 .withRequestId(R.id.profileUnlockRequest)
                                                 .withTitle(R.string.unlock_dialog_title)
                                                 .withIcon(R.drawable.profile_unlock)
                                                 .withTag(position)
                                                 .withRequestId(REQUEST_ID_UNLOCK)
                                                 .withMessage(R.string.unlock_dialog_message,
                                                         getUnlockPrice(mAppMeta))
                                                 .withNegativeButton(R.string.unlock_dialog_negative)
                                                 .withPositiveButton(R.string.unlock_dialog_positive)
                                                 .show();
        }
    }

    /**
     * Only the positive button of the unlock dialog starts an unlock, and the dialog is dismissed
     * for every button.
     */
    @Override
    public void onClick(final DialogFragment dialog, final int which, final int requestId)
    {
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            if (requestId == REQUEST_ID_UNLOCK)
            {
                // The dialog tag was set to the list position in unlockUser(String). It must parse
                // as an int and still index the current adapter list.
                final int position = Integer.valueOf(dialog.getTag());
                MaskedProfile maskedProfile = mProfilesListAdapter.getProfiles()
                                                                  .get(position);
                unlockUser(mAccount.get(), maskedProfile.getId());
            }
        }

        dialog.dismiss();
    }

    /**
     * Fetches the public profile of targetUserId and swaps it into the list at the same index.
     * cache() lets repeated taps share one network call until it terminates.
     */
    protected void unlockUser(Account account, String targetUserId)
    {
        String uri = getUnlockPath(mUri, targetUserId);

        Observable<MaskedProfile> profileObservable;
        if (mUnlockRequests.get()
                           .containsKey(targetUserId))
        {
            profileObservable = mUnlockRequests.get()
                                               .get(targetUserId);
        }
        else
        {
            profileObservable =
                    mApiService.getPublicProfile(account, uri).subscribeOn(Schedulers.io()).cache();
            mUnlockRequests.get()
                           .put(targetUserId, profileObservable);
        }

        if (profileObservable != null)
        {
            subscriptions.add(profileObservable.observeOn(AndroidSchedulers.mainThread())
                                               .doOnTerminate(new Action0()
                                               {
                                                   @Override
                                                   public void call()
                                                   {
                                                       Observable<MaskedProfile>
                                                               profileObservable =
                                                               mUnlockRequests.get()
                                                                              .remove(targetUserId);
                                                   }
                                               })
                                               .onErrorResumeNext(
                                                       new RxServiceHelpers.UnauthorizedHandler<>(
                                                               mAccount.get(), getActivity()))
                                               .subscribe(newMaskedProfile -> {

                                                   final List<MaskedProfile> profiles =
                                                           mProfilesListAdapter.getProfiles();
                                                   for (int i = 0; i < profiles.size(); i++)
                                                   {
                                                       final MaskedProfile maskedProfile =
                                                               profiles.get(i);
                                                       if (maskedProfile.getId()
                                                                        .equals(targetUserId))
                                                       {
                                                           // Removing and then adding at i keeps the row at the
                                                           // same position, which is why notifyItemChanged is
                                                           // enough here.
                                                           mProfilesListAdapter.getProfiles()
                                                                               .remove(
                                                                                       maskedProfile);
                                                           mProfilesListAdapter.getProfiles()
                                                                               .add(i,
                                                                                       newMaskedProfile);
                                                           mProfilesListAdapter.notifyItemChanged(
                                                                   i);
                                                           break;
                                                       }
                                                   }
                                               }, new SimpleErrorHandler(TAG)
                                               {
                                                   @Override
                                                   public void call(Throwable throwable)
                                                   {
                                                       super.call(throwable);
                                                       if (throwable instanceof NetworkException)
                                                       {
                                                           mNoNetworkSnackbar.get()
                                                                             .show();
                                                       }
                                                       else if (throwable instanceof ApiError &&
                                                               isResumed())
                                                       {
                                                           new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                                                   .withException(throwable)
                                                                   .cancelable()
                                                                   .show();
                                                       }
                                                   }
                                               }));
        }
        else
        {
            ApiError throwable = new ApiError();
            throwable.setMessage(TAG + ", Null path error, mUri variable: " + mUri);
            mCrashListener.reportCrash(throwable);
        }
    }

    /**
     * Follows or unfollows userId. When the fragment is visible to the user, the count, button and
     * relation are changed before the request finishes, and a failed request flips them back.
     */
    protected void follow(Account account, String userId, boolean follow)
    {
        Observable<ApiResponse<Boolean>> settingObservable;
        // While a request for userId is in flight, a second call is ignored, so the screen stays
        // in step with the first call. The entry is removed on terminate so a later tap sends a
        // new request.
        if (mFollowRequests.get()
                           .containsKey(userId))
        {
            return;
        }
        else
        {
            settingObservable = mApiService.updateSetting(account, userId, follow)
                                           .subscribeOn(Schedulers.io())
                                           .cache();
            mFollowRequests.get()
                           .put(userId, settingObservable);
        }

        if (getUserVisibleHint())
        {
            final List<MaskedProfile> profiles = mProfilesListAdapter.getProfiles();
            for (int i = 0; i < profiles.size(); i++)
            {
                final MaskedProfile maskedProfile = profiles.get(i);
                User user = maskedProfile.getUser();
                if (user.getId() != null && user.getId().equals(userId))
                {
                    boolean increment = follow;
                    setUserFollowersCount(user, increment);

                    final FollowersListAdapter.ProfileViewHolder holder =
                            (FollowersListAdapter.ProfileViewHolder) mRecyclerView.findViewHolderForAdapterPosition(
                                    i);

                    if (holder != null)
                    {
                        setFollowButtonTitle(follow, holder);
                    }

                    VisitorRelations visitorRelation = user.getVisitorRelations();
                    if (visitorRelation != null)
                    {
                        visitorRelation.setIsFollowing(follow);
                    }

                    break;
                }
            }
        }

        subscriptions.add(settingObservable.observeOn(AndroidSchedulers.mainThread())
                                           .onErrorResumeNext(
                                                   new RxServiceHelpers.UnauthorizedHandler<>(
                                                           mAccount.get(), getActivity()))
                                           .doOnTerminate(() -> {
                                               Observable<ApiResponse<Boolean>> removedRequest =
                                                       mFollowRequests.get()
                                                                      .remove(userId);
                                           })
                                           .doOnError(throwable -> {

                                               if (throwable instanceof NetworkException)
                                               {
                                                   mNoNetworkSnackbar.get()
                                                                     .show();
                                               }
                                               else if (throwable instanceof ApiError &&
                                                       isResumed())
                                               {
                                                   new LansadexDialogFragment.LansadexDialogBuilder(getActivity()).withException(
                                                           throwable)
                                                                                        .cancelable()
                                                                                        .show();
                                               }

                                               // Roll back the optimistic follow state
                                               final List<MaskedProfile> profiles =
                                                       mProfilesListAdapter.getProfiles();
                                               for (int i = 0; i < profiles.size(); i++)
                                               {
                                                   final MaskedProfile maskedProfile =
                                                           profiles.get(i);
                                                   User user = maskedProfile.getUser();
                                                   if (user.getId() != null &&
                                                           user.getId()
                                                               .equals(userId))
                                                   {
                                                       // The rollback runs the optimistic update in
                                                       // reverse: the count moves back by one and the
                                                       // button and relation return to !follow.
                                                       boolean increment = !follow;
                                                       setUserFollowersCount(user, increment);

                                                       final FollowersListAdapter.ProfileViewHolder
                                                               holder =
                                                               (FollowersListAdapter.ProfileViewHolder) mRecyclerView.findViewHolderForAdapterPosition(
                                                                       i);

                                                       if (holder != null)
                                                       {
                                                           setFollowButtonTitle(increment, holder);
                                                       }

                                                       VisitorRelations visitorRelation =
                                                               user.getVisitorRelations();
                                                       if (visitorRelation != null)
                                                       {
                                                           visitorRelation.setIsFollowing(!follow);
                                                       }

                                                       break;
                                                   }
                                               }

                                           })
                                           .subscribe(apiResponse -> {
                                               final List<MaskedProfile> profiles =
                                                       mProfilesListAdapter.getProfiles();
                                               // The event carries this list's URI so other lists,
                                               // and this one through its own bus subscription, can
                                               // tell where it came from.
                                               mBus.post(new FollowEvent(userId, follow, mUri));
                                               // On the following list, a successful call can only
                                               // be an unfollow, so the row is removed and the
                                               // empty view is shown when it was the last one.
                                               if (mUri.equals("me/following"))
                                               {
                                                   for (int i = 0; i < profiles.size(); i++)
                                                   {
                                                       final MaskedProfile maskedProfile =
                                                               profiles.get(i);
                                                       User user = maskedProfile.getUser();
                                                       if (user.getId() != null &&
                                                               user.getId()
                                                                   .equals(userId))
                                                       {
                                                           mProfilesListAdapter.getProfiles()
                                                                               .remove(i);
                                                           mProfilesListAdapter.notifyItemRemoved(
                                                                   i);
                                                           if (mProfilesListAdapter.getProfiles()
                                                                                   .isEmpty())
                                                           {
                                                               mEmptyProfileListView.setVisibility(
                                                                       View.VISIBLE);
                                                           }
                                                           break;
                                                       }
                                                   }
                                               }
                                           }, new SimpleErrorHandler(TAG)));
    }

    /**
     * Checked means the user is followed, and the text then offers unfollow.
     */
    private void setFollowButtonTitle(boolean follow,
            FollowersListAdapter.ProfileViewHolder holder)
    {
        holder.followButton.setChecked(follow);
        holder.followButton.setText(follow ?
                R.string.info_news_feed_unfollow_button :
                R.string.info_news_feed_follow_state_button);
    }

    /**
     * Moves the followers count by one, up when increment is true and down otherwise; for example
     * 10 becomes 11 or 9. There is no floor at zero, and nothing changes when the check on
     * userMeta fails. A null increment throws on unboxing.
     */
    public void setUserFollowersCount(User user, Boolean increment)
    {
        Optional<User.Meta> userMeta = user.getMeta();
        if (userMeta.isPresent())
        {
            // Getting followers count
            int followersCount = userMeta.get()
                                         .getFollowersCount();

            // Changing followers count
            userMeta.get()
                    .setFollowersCount(followersCount + (increment ? 1 : -1));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_NEXT_PAGE, mNextPage);
        outState.putBoolean(STATE_LOADING, mLoading);
        outState.putBoolean(STATE_LOAD_PENDING, mLoadPending);
        outState.putBoolean(STATE_REFRESHING, mRefreshing);
        outState.putInt(VIEW_MODE, mViewMode);
        outState.putBoolean(STATE_EMPTY, isEmpty);
    }

    /**
     * The refreshing flag is set before loading so call() clears the list. destroyLoader drops any
     * cached request so page one is actually fetched, and the id list is cleared so page one is
     * not filtered out as duplicates. A failed load keeps the refreshing flag, so its retry still
     * replaces the list.
     */
    @Override
    public void onRefresh()
    {
        setLoading(true);
        setRefreshing(true);
        destroyLoader();
        mMaskedProfileListIds.clear();
        mNextPage = FIRST_PAGE;
        load(mAccount.get(), mNextPage, mUri);
    }

    protected void load(Account account, IndexPageable nextPage, String uri)
    {
        Observable<Page<MaskedProfile, IndexPageable>> profileListObservable;

        if (mMaskedProfileRequest.get() == null)
        {
            profileListObservable =
                    mApiService.searchProfiles(account, nextPage, uri).cache();
            mMaskedProfileRequest.set(profileListObservable);
        }
        else
        {
            profileListObservable = mMaskedProfileRequest.get();
        }

        if (mNetworkView != null)
        {
            mNetworkView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (mEmptyProfileListView != null)
            mEmptyProfileListView.setVisibility(View.GONE);

        // The cached observable lives in a holder shared per URI, and doOnTerminate does not run
        // on unsubscribe. If the view is destroyed mid-request, the holder keeps the request, and
        // the recreated fragment resubscribes to it from onActivityCreated instead of sending a
        // second call. cache() replays the page if it already arrived.
        mProfilesLoadSubscription.set(profileListObservable.subscribeOn(Schedulers.io())
                                                           .observeOn(AndroidSchedulers.mainThread())
                                                           .onErrorResumeNext(
                                                                   new RxServiceHelpers.UnauthorizedHandler<>(
                                                                           mAccount.get(),
                                                                           getActivity()))
                                                           .doOnCompleted(() -> setRefreshing(false))
                                                           .doOnTerminate(() -> {
                                                               mRefreshLayout.setRefreshing(false);
                                                               destroyLoader();
                                                           })
                                                           .subscribe(this, new SimpleErrorHandler(
                                                                   TAG)
                                                           {
                                                               @Override
                                                               public void call(
                                                                       Throwable throwable)
                                                               {
                                                                   super.call(throwable);
                                                                   setLoading(false);
                                                                   // A network failure marks the load as pending. With
                                                                   // rows on screen only the snackbar is shown; with
                                                                   // none, the network error view replaces the list.
                                                                   if (throwable instanceof NetworkException)
                                                                   {
                                                                       setLoadPending(true);
                                                                       if (!mProfilesListAdapter.getProfiles()
                                                                                                .isEmpty())
                                                                       {

                                                                           mNoNetworkSnackbar.get()
                                                                                             .show();
                                                                           if (mNetworkView !=
                                                                                   null)
                                                                           {
                                                                               mNetworkView.setVisibility(
                                                                                       View.GONE);
                                                                               mRefreshLayout.setVisibility(
                                                                                       View.VISIBLE);
                                                                           }
                                                                       }
                                                                       else
                                                                       {
                                                                           if (mNetworkView !=
                                                                                   null)
                                                                           {
                                                                               mNetworkView.setVisibility(
                                                                                       View.VISIBLE);
                                                                               mRefreshLayout.setVisibility(
                                                                                       View.GONE);
                                                                           }
                                                                       }
                                                                   }
                                                                   else if (throwable instanceof ApiError &&
                                                                           isResumed())
                                                                   {
                                                                       new LansadexDialogFragment.LansadexDialogBuilder(
                                                                               getActivity()).withException(
                                                                               throwable)
                                                                                             .cancelable()
                                                                                             .show();
                                                                   }
                                                               }
                                                           }));
    }

    @Override
    public void call(final Page<MaskedProfile, IndexPageable> maskedProfilePage)
    {
        setLoading(false);
        int from;
        if (maskedProfilePage.hasContent())
        {
            // The server's next pageable wins. Otherwise the current one is stepped with next().
            if (maskedProfilePage.hasNextPage())
                mNextPage = maskedProfilePage.nextPageable();
            else
                mNextPage = mNextPage.next();

            final List<MaskedProfile> profileList = mProfilesListAdapter.getProfiles();
            from = profileList.size();
            final List<MaskedProfile> takeProfileList = maskedProfilePage.getContent();

            // A refresh replaces the list. from is taken before the clear so the removed range
            // covers every old row; the removal starting at 0 also resets the scroll listener
            // through the adapter observer.
            if (isRefreshing())
            {
                profileList.clear();
                mProfilesListAdapter.notifyItemRangeRemoved(0, from);
                from = 0;
            }

            // Profiles whose id is already in mMaskedProfileListIds are dropped. For example, 20
            // rows shown and a page of 20 with 5 known ids inserts 15 rows starting at position
            // 20.
            final List<MaskedProfile> attributesToAdd = new ArrayList<>();
            for (MaskedProfile maskedProfile : takeProfileList)
            {
                if (!mMaskedProfileListIds.contains(maskedProfile.getId()))
                {
                    attributesToAdd.add(maskedProfile);
                    mMaskedProfileListIds.add(maskedProfile.getId());
                }
            }
            profileList.addAll(attributesToAdd);
            mEmptyProfileListView.setVisibility(View.GONE);
            setEmpty(false);
            mProfilesListAdapter.notifyItemRangeInserted(from, attributesToAdd.size());
        }

        else if (FIRST_PAGE.equals(mNextPage) && !maskedProfilePage.hasContent())
        {

            mProfilesListAdapter.getProfiles().clear();
            mMaskedProfileListIds.clear();
            mEmptyProfileListView.setVisibility(View.VISIBLE);
            setEmpty(true);
            mProfilesListAdapter.notifyDataSetChanged();

        }
        updateCounter();
        setLoadPending(false);
    }

    /**
     * Runs after every page. The result is discarded and errors are only logged.
     */
    private void updateCounter()
    {
        subscriptions.add(
                mUserService.getMeta(mAccount.get(), "PROPERTY_NEW_FOLLOWERS_COUNT", 0)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .onErrorResumeNext(
                                    new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(),
                                            getActivity()))
                            .subscribe(pair -> {
                                // do nothing
                            }, new SimpleErrorHandler(TAG)));
    }

    protected boolean isLoading()
    {
        return mLoading;
    }

    /**
     * This also updates the adapter, so it can only be called once onActivityCreated has created
     * it.
     */
    protected void setLoading(final boolean loading)
    {
        mLoading = loading;
        mProfilesListAdapter.setLoading(loading);
    }

    /**
     * The load subscription is not cancelled here. The next load() replaces it through the serial
     * subscription.
     */
    protected void destroyLoader()
    {
        // Drops the cached request so the next load starts a new one
        final Observable<Page<MaskedProfile, IndexPageable>> observable = mMaskedProfileRequest.get();
        mMaskedProfileRequest.set(null);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    /**
     * Every subscription is ended with the view. The toolbar listener captures this fragment and
     * is cleared. A CompositeSubscription cannot be reused after unsubscribe, which is why
     * onActivityCreated creates new ones.
     */
    @Override
    public void onDestroyView()
    {

        mProfilesLoadSubscription.unsubscribe();
        mGetMetaSubscription.unsubscribe();
        mUnlockRequestSubscription.unsubscribe();
        mOnFollowSubscription.unsubscribe();
        if (mToolbar != null)
        {
            mToolbar.setOnClickListener(null);
            mToolbar = null;
        }
        subscriptions.unsubscribe();
        super.onDestroyView();
    }

    protected boolean isLoadPending()
    {
        return mLoadPending;
    }

    protected void setLoadPending(final boolean loadPending)
    {
        mLoadPending = loadPending;
    }

    protected void setEmpty(final boolean aEmpty)
    {
        isEmpty = aEmpty;
    }

    private boolean isRefreshing()
    {
        return mRefreshing;
    }

    /**
     * This also drives the refresh layout, which exists only after onCreateView.
     */
    protected void setRefreshing(final boolean refreshing)
    {
        mRefreshing = refreshing;
        mRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * The callback is optional. When the activity does not implement it, the field stays null and
     * taps on unlocked profiles do nothing.
     */
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        try
        {
            mUserSelectedCallback = (OnUserItemSelectedListener) activity;
        }
        catch (ClassCastException e)
        {
        }
    }

    /**
     * Takes effect only after onCreate, and the per-URI map entries already looked up in
     * onActivityCreated are not changed.
     */
    public void setUri(String uri)
    {
        mUri = uri;
    }

    public IndexPageable getNextPage()
    {
        return mNextPage;
    }

    /**
     * Receives the list URI and next page along with the chosen profile, so the receiver can
     * continue the same list.
     */
    public interface OnUserItemSelectedListener
    {
        void onUserSelected(MaskedProfile user, String uri, IndexPageable pageable);
    }

}

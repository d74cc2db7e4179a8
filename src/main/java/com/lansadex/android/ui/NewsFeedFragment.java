/*
 * Shows a paged news feed in a RecyclerView that loads more pages as the user scrolls, supports
 * pull-to-refresh, and lets the user follow users and like posts. Pages come from the injected API
 * service and reach `call`, which appends them and drops feed ids it has already shown. The
 * loading flags and `mNextPage` are saved to the instance bundle and read back in onCreate.
 * onActivityCreated then applies them and resubscribes to any load, follow or like request still
 * held in the injected holders. Those requests are cached observables, so a later subscription
 * replays their result instead of sending the request again. Follow and like taps update the UI at
 * once and undo the change if the request fails.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.location.Address;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupMenu;

import com.lansadex.android.util.Router;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.MmApplication;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.NewsFeedFragmentComponent;
import com.lansadex.android.util.ViewUtils;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SunsetGradient;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.Feed;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.model.VisitorRelations;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.widget.FeedAdapter;
import com.lansadex.android.ui.widget.MultiSwipeRefreshLayout;
import com.lansadex.android.ui.widget.UserListItemPresenter;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

/**
 * Acts as the pull-to-refresh listener, the provider of its host's component, the listener for the
 * unfollow confirmation dialog, the adapter's follow listener, and the subscriber that receives
 * each loaded page in `call`.
 */
public class NewsFeedFragment extends BaseFragment implements
                                  SwipeRefreshLayout.OnRefreshListener, ComponentProvider<NewsFeedFragmentComponent>,
                                  BaseDialogFragment.SimpleDialogListener, FeedAdapter.OnFollowListener, Action1<Page<Feed, IndexPageable>> {
    public static final String TAG = "NewsFeedFragment";
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate; the value stored under
     * each key is unaffected by how the key string is spelled.
     */
    public static final String STATE_NEXT_PAGE = "com.lansadex.android.params.".concat("NEXT_PAGE");
    public static final String STATE_LOADING = "com.lansadex.android.params.".concat("LOADED");
    public static final String STATE_LOAD_PENDING = "com.lansadex.android.params.".concat("LOAD_PENDING");
    public static final String STATE_REFRESHING = "com.lansadex.android.params.".concat("REFRESHING");
    public static final String STATE_FILTER_TIMESTAMP = "com.lansadex.android.params.".concat("FILTER_TIMESTAMP ");
    /**
     * Key for the layout manager's scroll state, which is read back in onViewStateRestored rather
     * than onCreate.
     */
    private static final String STATE_RECYCLER_LAYOUT = "classname.recycler.layout";
    public static final int REQUEST_CODE_PICK_PHOTO = 1;
    /**
     * Every reload restarts from this request, and `call` compares mNextPage against it with
     * equals to recognise an empty first page.
     */
    public static final IndexPageRequest FIRST_PAGE = new IndexPageRequest(1, 20);
    protected @Inject ApiService mApiService;
    protected @Inject RefWatcher mRefWatcher;
    protected @Inject Scheduler mBackgroundScheduler;
    /**
     * Holds the cached feed request that is in flight. Null means there is none. load builds a new
     * request only when this is null, and destroyLoader resets it to null.
     */
    protected @Inject @Named("newsFeedRequest") AtomicHolder<Observable<Page<Feed, IndexPageable>>> mFeedRequest;
    /**
     * In-flight follow or unfollow requests, keyed by (user id, adapter position). A key stays in
     * the map until its request terminates.
     */
    protected @Inject @Named("followRequests") AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> mFollowRequests;
    /**
     * In-flight like requests, keyed by adapter position only.
     */
    protected @Inject @Named("likeRequests") AtomicHolder<Map<Integer, Single<ApiResponse<Feed>>>> mLikeRequests;
    /**
     * The list handed to the adapter in onActivityCreated, so any items already in it show up
     * again when the view is rebuilt.
     */
    protected @Inject @Named("newsFeed") AtomicHolder<? extends List<Feed>> mNewsFeed;
    /**
     * Ids of every feed already added. `call` uses this list to skip duplicates. It is cleared on
     * refresh and when the first page comes back empty.
     */
    protected @Inject @Named("newsFeedListIds") List<String> mNewsFeedListIds;
    protected @Inject AppServiceApi mAppService;
    protected @Inject Picasso mPicasso;
    protected @Inject @Named("noNetworkSnackbar") Provider<Snackbar> mNoNetworkSnackbar;
    @Inject protected Provider<Account> mAccount;
    @Inject protected UserService mUserService;
    @Inject
    @Named("NEWS_FEED_NATIVE_AD_ID")
    protected String newsFeedNativeAdId;
    @Inject
    @Named("NEWS_FEED_NATIVE_AD_PERIOD")
    protected long newsFeedNativeAdPeriod;

    /**
     * Request id passed to the unfollow dialog. onClick only acts on clicks that carry this id.
     */
    private final int UNFOLLOW_USER_REQUEST_ID = 3;
    private View statusView;
    private MultiSwipeRefreshLayout mRefreshLayout;
    private EndlessRecyclerScrollListener mScrollListener;
    RecyclerView mRecyclerView;
    private View mEmptyNewsFeedView;
    private CharSequence mShareTitle;
    /**
     * Setting a new subscription on a SerialSubscription unsubscribes the previous one. At most
     * one page subscription is therefore live at a time.
     */
    private SerialSubscription mLoadSubscription;
    /**
     * Collects the connectivity, current-user, follow and like subscriptions so that onDestroyView
     * can end them all together.
     */
    private CompositeSubscription subscriptions;
    private FeedAdapter mNewsFeedAdapter;
    private Button mPlayNowButton;
    private Button listRefreshButton;
    private boolean mLoading;
    private boolean mLoadPending;
    private boolean mRefreshing;
    /**
     * Stays absent until the current-user request delivers. addNewsFeedElement does nothing until
     * then.
     */
    private Optional<User> mUser = Optional.absent();
    private LinearLayoutManager mLayoutManager;
    private View mNetworkView;
    private Toolbar toolbar;
    private CollapsingToolbarLayout mCollapsingToolbarLayout;
    /**
     * The page the next load will request. `call` advances it after each page that has content.
     */
    IndexPageable mNextPage;

    /**
     * Set to the current time on a fresh start, then kept across recreation as epoch milliseconds.
     */
    private Date mFilterTimeStamp;

    @Override
    public NewsFeedFragmentComponent component() {
        return (NewsFeedFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle in) {
        super.onCreate(in);
        setHasOptionsMenu(false);

        // On a fresh start, mLoading is set to true so that onActivityCreated starts loading
        // FIRST_PAGE. On a restore, the saved flags decide whether a load resumes.
        if (in == null) {
            mLoading = true;
            mNextPage = FIRST_PAGE;
            mFilterTimeStamp = new Date();
        } else {
            // Bundle.getLong returns 0 when the key is absent, so a missing value becomes the
            // epoch.
            mFilterTimeStamp = new Date(in.getLong(STATE_FILTER_TIMESTAMP));
            mNextPage = in.getParcelable(STATE_NEXT_PAGE);
            mLoading = in.getBoolean(STATE_LOADING);
            mLoadPending = in.getBoolean(STATE_LOAD_PENDING);
            mRefreshing = in.getBoolean(STATE_REFRESHING);
        }
        // Resolved once here and reused as the title of the share chooser.
        mShareTitle = getResources().getText(R.string.action_share);
    }

    public static NewsFeedFragment newInstance() {
        NewsFeedFragment fragment = new NewsFeedFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.news_feed_fragment, container, false);

        mRecyclerView = (RecyclerView) v.findViewById(R.id.cardList);

        // Initialize the SwipeRefreshLayout
        mRefreshLayout = (MultiSwipeRefreshLayout) v.findViewById(R.id.refresh_layout);
        toolbar = (Toolbar) v.findViewById(R.id.actions_toolbar);
        mNetworkView = v.findViewById(R.id.networkErrorView);
        mEmptyNewsFeedView = v.findViewById(R.id.emptyView);
        mPlayNowButton = (Button) v.findViewById(R.id.action_empty_primary);

        mRefreshLayout.setOnRefreshListener(this);
        // Lets the pull gesture start from the empty view as well as the list, so an empty feed
        // can still be refreshed.
        mRefreshLayout.setSwipeableChildren(R.id.cardList, R.id.emptyView);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        listRefreshButton = (Button) v.findViewById(R.id.listRefreshButton);
        // Retry reloads from the first page. destroyLoader runs before load so that load builds a
        // new request instead of reusing the one it holds.
        listRefreshButton.setOnClickListener(view -> {
            setLoading(true);
            destroyLoader();
            mNextPage = FIRST_PAGE;
            load(mAccount.get(), mNextPage);
        });

        final float topNewsFeedSpace = getResources().getDimension(R.dimen.top_news_feed_space);
        final float newsFeedSpace = getResources().getDimension(R.dimen.news_feed_space);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent, RecyclerView.State state) {
                // The first and last items get newsFeedSpace above and below, and every other item
                // gets topNewsFeedSpace. With 5 items, positions 0 and 4 use newsFeedSpace and
                // positions 1–3 use topNewsFeedSpace. A view being removed reports NO_POSITION
                // (-1) and so falls into the last two branches.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    outRect.bottom = outRect.top = (int) newsFeedSpace;
                } else if (itemPosition == mNewsFeedAdapter.getItemCount() - 1) {
                    outRect.bottom = outRect.top = (int) newsFeedSpace;
                } else {
                    outRect.bottom = outRect.top = (int) topNewsFeedSpace;
                }
            }
        });
        statusView = v.findViewById(R.id.status_view);
        getLansadexActivity()
                .getToolbar()
                .setTitleTextColor(getActivity().getResources().getColor(R.color.holo_blue));
        mCollapsingToolbarLayout = (CollapsingToolbarLayout) v.findViewById(R.id.main_collapsing);
        mCollapsingToolbarLayout.setTitleEnabled(false);
        setLineSeparatorColor(v);
        return v;
    }

    /**
     * Converts pixels to dp using densityDpi/160 as the scale. For example, 48 px at 320 dpi gives
     * 48 / 2 = 24 dp.
     */
    static public float px2dp(Resources resource, float px) {
        return px / (resource.getDisplayMetrics().densityDpi / 160f);
    }

    public void setLineSeparatorColor(View v) {

        // The separator is optional in the layout and is painted only if the layout contains it.
        View toolbarLineSeparator = v.findViewById(R.id.toolbar_separator);
        if (toolbarLineSeparator != null) {
            ViewUtils.setBackground(toolbarLineSeparator, new SunsetGradient());
        }
    }

    @Override protected MmApplication app() {
        return (MmApplication) getActivity().getApplication();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before anything below reads an injected field such as the holders, the
        // account provider or the services.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);
        // New containers are created for each view. onDestroyView unsubscribes the old ones, and
        // an unsubscribed CompositeSubscription immediately unsubscribes anything added to it
        // later.
        subscriptions = new CompositeSubscription();
        mLoadSubscription = new SerialSubscription();
        setStatusSeparatorColor();
        // The adapter is built on the injected list, so items that list already holds appear
        // without a new request.
        mNewsFeedAdapter =
                new FeedAdapter(mNewsFeed.get(), getLifecycle(), getActivity());

        mRecyclerView.setAdapter(mNewsFeedAdapter);
        mScrollListener = new EndlessRecyclerScrollListener(mLayoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Picasso requests tagged "news_image" are paused while the list moves and resumed
                // once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPicasso.resumeTag("news_image");
                } else {
                    mPicasso.pauseTag("news_image");
                }
            }

            @Override
            public void onLoad(int current_page) {
                if (!isLoading()) {
                    mRecyclerView.post(() -> {
                        NewsFeedFragment.this.destroyLoader();
                        NewsFeedFragment.this.setLoading(true);
                        load(mAccount.get(), mNextPage);
                    });
                }
            }
        };
        mNewsFeedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // Removing a range that starts at 0 happens when `call` clears the list for a
                // refresh. Resetting the scroll listener lets endless paging start over.
                if (positionStart == 0) mScrollListener.reset();
                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });

        mRecyclerView.addOnScrollListener(mScrollListener);
        // Pushes the flags restored in onCreate into the adapter and the refresh indicator, both
        // of which exist only from this point on.
        setLoading(mLoading);
        setLoadPending(mLoadPending);
        setRefreshing(mRefreshing);
        // The full network error view replaces the list only when a load is pending and nothing is
        // shown. Otherwise an empty list shows the empty view. load hides both views again.
        if (mNetworkView != null && getLoadPending() && mNewsFeedAdapter.getItemCount() == 0) {

            mNetworkView.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else if (mEmptyNewsFeedView != null && mNewsFeedAdapter.getItemCount() == 0) {

            mEmptyNewsFeedView.setVisibility(View.VISIBLE);
        }

        // Resumes a load that was running or pending. On a fresh start this is the first page,
        // because onCreate set mLoading.
        if (isLoading() || isRefreshing()) load(mAccount.get(), mNextPage);

        // Each follow request still held is resubscribed. Since the key exists, follow reuses the
        // cached request and skips the immediate UI update. The row's current following state was
        // already set to the requested value, which is what follow needs in order to undo it on
        // error.
        for (Pair<String, Integer> f : mFollowRequests.get().keySet()) {
            User fu = mNewsFeedAdapter.isFeedPosition(f.second) ? mNewsFeedAdapter.getFeed(f.second).getUser() : null;
            VisitorRelations fvr = fu != null ? fu.getVisitorRelations() : null;
            follow(mAccount.get(), f, fvr != null && fvr.isFollowing());
        }

        // Held like requests are resubscribed to their cached Singles in the same way, without
        // toggling the like a second time.
        for (Integer l : mLikeRequests.get().keySet()) {
            likeFeed(mAccount.get(), l);
        }

        mNewsFeedAdapter.setOnAvatarClickListiner((view, position) -> {
            if (mNewsFeedAdapter.isFeedPosition(position)) {
                Feed feed = mNewsFeedAdapter.getFeed(position);
                onProfileClick(feed);
            }
        });
        mNewsFeedAdapter.setOnLikeClickListener((likeView, position) -> {
            likeFeed(mAccount.get(), position);
        });
        // Builds a popup for each click. Share is visible only for shareable feeds and sends
        // text/plain through a chooser. Report opens the report route for the feed's user, if
        // there is one.
        mNewsFeedAdapter.setOnMoreMenuClickListener((buttonView, position) -> {
            Feed feed = mNewsFeedAdapter.getFeed(position);

            PopupMenu popupMenu = new PopupMenu(getActivity(), buttonView);
            Menu menu = popupMenu.getMenu();
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.news_feed, menu);
            MenuItem item = menu.findItem(R.id.action_share);
            item.setVisible(feed.isShareable());

            popupMenu.setOnMenuItemClickListener(item1 -> {
                int id = item1.getItemId();
                if (id == R.id.action_share) {
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    String shareText = feed.getShareText();
                    if (shareText != null) {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, "\"" + shareText + "\"," + feed.getShareText());
                    }
                    shareIntent.setType("text/plain");
                    startActivity(Intent.createChooser(shareIntent, mShareTitle));
                    return true;
                } else if (id == R.id.action_report) {
                    User user = feed.getUser();
                    if (user != null) {
                        Router.getInstance()
                                .open(Router.RouteBuilder.build("users/:userId/report", user.getId()));
                    }
                    return true;
                }
                // Returning false for any other item leaves it to default menu handling.
                return false;
            });
            popupMenu.show();
        });
        mNewsFeedAdapter.setUserNameClickListener((userNameTextView, position) -> {
            if (mNewsFeedAdapter.isFeedPosition(position)) {
                Feed feed = mNewsFeedAdapter.getFeed(position);
                onProfileClick(feed);
            }
        });
        // The photo route opens only when the feed has both a user and a photo. The arguments
        // carry the photo, the account, the user and the list uri.
        mNewsFeedAdapter.setOnImageClickListener((photoThumbImageView, position) -> {
            Feed item = mNewsFeedAdapter.getFeed(position);

            Photo photo = item.getPhoto();
            User user = item.getUser();

            Bundle args = new Bundle();
            args.putParcelable(ArgsBundle.PHOTO, photo);
            args.putParcelable(ArgsBundle.ACCOUNT, mAccount.get());
            args.putParcelable(ArgsBundle.USER, item.getUser());
            args.putString(UserProfileFragment.PARAM_LIST_URI, "me/news_feed");

            if (user != null && photo != null) {
                getLansadexActivity().open(Router.RouteBuilder.build("users/:userId/photos/:photoId", user.getId(), photo.getId()), args, false);
            }

        });
        if (mPlayNowButton != null) {
            mPlayNowButton.setOnClickListener(v -> {
                Bundle args = new Bundle();
                getLansadexActivity().open("me/play", args, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            });
        }

        mNewsFeedAdapter.setOnFollowClickListener(this);
        // When connectivity is restored while a load is pending, the pending page is loaded. If
        // the second-to-last item was the last one visible, the list scrolls to the last item.
        // With 10 items, lastPosition is 9, and a last visible position of 8 triggers the scroll
        // to 9.
        subscriptions.add(
                mAppService.observeConnectivity()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                        .subscribe(isConnected -> {
                            if (isLoadPending() && isConnected) {
                                NewsFeedFragment.this.setLoading(true);
                                load(mAccount.get(), mNextPage);
                                int itemCount = mNewsFeedAdapter.getItemCount();
                                int lastPosition = itemCount > 0 ? itemCount - 1 : 0;
                                // if scroll to end of list
                                if (NewsFeedFragment.this.mLayoutManager.findLastVisibleItemPosition() == lastPosition - 1) {
                                    NewsFeedFragment.this.mRecyclerView.scrollToPosition(lastPosition);
                                }
                            }
                        }, new SimpleErrorHandler(TAG)));

        // Get current logged in user.
        subscriptions.add(mUserService.getUser2(mAccount.get())
                .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(),
                        "Unauthorized",
                        getActivity()))
                .subscribe(user -> mUser = user, new SimpleErrorHandler(TAG)));
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            Parcelable listState =
                    (Parcelable) savedInstanceState.getParcelable(STATE_RECYCLER_LAYOUT);
            if (listState != null) mLayoutManager.onRestoreInstanceState(listState);
        }
    }

    /**
     * Does nothing when the feed has no user. Otherwise the user must implement UserItemInterface,
     * or the cast throws. The profile opens for a result under UserProfileActivity's request id.
     */
    protected void onProfileClick(Feed feed) {
        Bundle arguments = null;
        User user = feed.getUser();
        if (user != null) {
            arguments = new ArgsBundle().setUserItem((UserListItemPresenter.UserItemInterface) user).getBundle();
            arguments.putString(UserProfileFragment.PARAM_LIST_URI, "me/news_feed");
            getLansadexActivity().openForResult(Router.RouteBuilder.build("users/:userId", user.getId()), arguments, UserProfileActivity.FOLLOW_USER_REQUEST_ID);
        }

    }

    /**
     * Adds a locally built feed for the current user at the top of the list. It requires both the
     * adapter and mUser. It calls get() on the user's location Optional, which throws if the
     * location is absent. The photo is set only when not null, and the user's status message is
     * used only when isTextOnly is true.
     */
    public void addNewsFeedElement(Photo photo, boolean IsTextOnly) {
        User user = mUser.orNull();
        if (mNewsFeedAdapter != null && user != null) {
            List<Feed> mFeed = mNewsFeedAdapter.getFeeds();
            Feed feed = new Feed();

            feed.setUser(user);
            Locale defaultLocale = ((Address) user.getLocation().get()).getLocale();
            Address address = new Address(defaultLocale);
            address.setFeatureName(((Address) user.getLocation().get()).getCountryName());
            feed.setLocation(address);

            feed.setUpdatedAt(new Date());
            if (photo != null) {
                feed.setPhoto(photo);
            }
            if (IsTextOnly) {
                feed.setUserMessage((String) user.getStatusMessage().orNull());
            }

            // notifyDataSetChanged rebinds every row. The scroll to the top is posted so that it
            // runs after that layout pass.
            mFeed.add(0, feed);
            mNewsFeedAdapter.notifyDataSetChanged();
            mRecyclerView.post(() -> mLayoutManager.scrollToPosition(0));
        }
    }

    /**
     * Finds the first feed whose user equals the given one, copies its following flag, adjusts the
     * follower count by ±1 and returns. Later feeds by the same user are left as they are. Nothing
     * changes if either side lacks VisitorRelations.
     */
    public void updateNewsFeed(User user) {
        if (mNewsFeedAdapter != null && user != null) {
            List<Feed> mFeed = mNewsFeedAdapter.getFeeds();
            for (int i = 0; i < mFeed.size(); i++) {
                Feed feed = mFeed.get(i);
                User u = feed.getUser();
                if (u != null && u.equals(user)) {
                    VisitorRelations ur = u.getVisitorRelations();
                    VisitorRelations ru = user.getVisitorRelations();
                    if (ur != null && ru != null) {
                        ur.setIsFollowing(ru.isFollowing());
                        setUserFollowersCount(u, ru.isFollowing());
                        mNewsFeedAdapter.notifyDataSetChanged();
                        return;
                    }
                }
            }
        }
    }



    protected void load(final Account account, final IndexPageable page) {

        // Reuses the held request when there is one. cache() makes a resubscription, such as after
        // view recreation, replay the same response instead of fetching again.
        if (mFeedRequest.get() == null) {
            Observable<Page<Feed, IndexPageable>> fc = mApiService.getFeedPage(account, page)
                    .subscribeOn(mBackgroundScheduler)
                    .cache();
            mFeedRequest.set(fc);
        }
        if (mNetworkView != null) {
            mNetworkView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (mEmptyNewsFeedView != null) {
            mEmptyNewsFeedView.setVisibility(View.GONE);
        }
        // Each page is delivered to `call`. doOnCompleted clears the refreshing flag only after
        // `call` has run, so `call` still sees isRefreshing() as true during a refresh.
        // doOnTerminate stops the spinner and drops the held request, so the next load builds a
        // fresh one.
        mLoadSubscription.set(
                mFeedRequest.get()
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                        .doOnCompleted(() -> setRefreshing(false))
                        .doOnTerminate(() -> {
                            mRefreshLayout.setRefreshing(false);
                            destroyLoader();
                        })
                        .subscribe(this, new SimpleErrorHandler(TAG){
                            // On a NetworkException the load is marked pending so that the
                            // connectivity callback retries it. A snackbar is shown if items are
                            // on screen; otherwise the full network error view replaces the list.
                            // Any other error only clears the loading flag.
                            @Override public void call(Throwable throwable) {
                                super.call(throwable);
                                NewsFeedFragment.this.setLoading(false);
                                if(throwable instanceof NetworkException){
                                    NewsFeedFragment.this.setLoadPending(true);
                                    if (!mNewsFeedAdapter.getFeeds().isEmpty()) {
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
                                }
                            }
                        })
        );


    }

    /**
     * Requests are keyed by (user id, feed position), and a key already in the map reuses its
     * cached observable instead of sending again. For a new request the UI is updated right away,
     * but only when the row at that position still belongs to the same user.
     */
    protected void follow(Account account, final Pair<String, Integer> followItem, boolean isFollow) {
        Observable<ApiResponse<Boolean>> fuo;
        // Only a request that is not already held counts as new. A resubscription from
        // onActivityCreated skips the immediate UI update below.
        boolean isNew = !mFollowRequests.get().containsKey(followItem);
        if (mFollowRequests.get().containsKey(followItem))
            fuo = mFollowRequests.get().get(followItem);
        else {
            fuo = mApiService.updateSetting(account, followItem.first, isFollow)
                    .subscribeOn(Schedulers.io())
                    .cache();
            mFollowRequests.get().put(followItem, fuo);
        }

        String userId = followItem.first;
        Integer feedPosition = followItem.second;
        // The row is updated at once only for a new request, while the fragment is visible and the
        // position is in range, and only if that row still belongs to the same user. A row that is
        // off screen has no holder, so only its model is changed.
        if (isNew && getUserVisibleHint() && mNewsFeedAdapter.getItemCount() > feedPosition) {
            Feed feed = mNewsFeedAdapter.getFeed(feedPosition);
            User user = feed.getUser();
            if (user != null && user.getId().equals(userId)) {
                setUserFollowersCount(user, isFollow) ;
                FeedAdapter.FeedViewHolder holder = (FeedAdapter.FeedViewHolder) mRecyclerView.findViewHolderForAdapterPosition(feedPosition);
                if (holder != null) {
                    holder.feedFooterView.setFollowing(isFollow);
                }

                VisitorRelations ur = user.getVisitorRelations();
                if (ur != null) {
                    ur.setIsFollowing(isFollow);
                }

            }
        }

        // doOnTerminate removes the key, so a later tap on the same row sends a new request. The
        // first doOnError undoes the immediate update, but only if the row still belongs to that
        // user. The second doOnError handles whatever the unauthorized handler passes on, showing
        // a dialog for an ApiError and a snackbar otherwise.
        subscriptions.add(fuo.observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> mFollowRequests.get().remove(followItem))
                .doOnError(throwable -> {
                    if (!mNewsFeedAdapter.isFeedPosition(feedPosition)) return;
                    Feed feed = mNewsFeedAdapter.getFeed(feedPosition);
                    User user = feed.getUser();
                    if (user != null && user.getId().equals(userId)) {
                        setUserFollowersCount(user, !isFollow) ;
                        VisitorRelations ur = user.getVisitorRelations();
                        FeedAdapter.FeedViewHolder holder = (FeedAdapter.FeedViewHolder) mRecyclerView.findViewHolderForAdapterPosition(feedPosition);
                        if (holder != null) {
                            holder.feedFooterView.setFollowing(!isFollow);
                        }

                        if (ur != null) {
                            ur.setIsFollowing(!isFollow);
                        }
                    }
                })
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .doOnError(throwable -> {
                    if (throwable instanceof ApiError) {
                        if (isResumed())
                            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                .withException(throwable).cancelable().show();
                    } else {
                        mNoNetworkSnackbar.get().show();
                    }
                })
                .subscribe(response -> {
                    // Only the first flash message is used. It is shown as a dialog only while the
                    // fragment is resumed and the application's first-launch flag is set, and that
                    // flag is then cleared so the dialog does not repeat.
                    List<FlashMessage> flashMessages = response.getFlashMessages();
                    if (flashMessages != null && !flashMessages.isEmpty()) {
                        FlashMessage flashMessage = flashMessages.get(0);
                        ApiError error = new ApiError();
                        error.setFixOption(flashMessage.getFixOption());
                        error.setMessage(flashMessage.getMessage());
                        error.setPopupId(flashMessage.getPopupId());
                        Boolean isFirstLaunch = app().getFirstLaunch();
                        if (isResumed() && isFirstLaunch) {
                            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                .withException(error).cancelable().show();
                            app().setFirstLaunch(false);
                        }
                    }

                }, new SimpleErrorHandler(TAG)));

    }

    /**
     * Toggles the like on the feed at this position. A Single has no cache(), so the request is
     * turned into an Observable, cached, and turned back into a Single. That lets
     * onActivityCreated resubscribe to it without posting again.
     */
    protected void likeFeed(Account account, final Integer position) {
        Single<ApiResponse<Feed>> fuo;
        Feed feed = mNewsFeedAdapter.getFeed(position);
        boolean isNew = !mLikeRequests.get().containsKey(position);
        if (mLikeRequests.get().containsKey(position)) {
            fuo = mLikeRequests.get().get(position);
        } else {
            fuo =
                    mApiService.postFeed(account, feed.getId(), null, 0).subscribeOn(Schedulers.io())
                            .toObservable()
                            .cache()
                            .toSingle();
            mLikeRequests.get().put(position, fuo);
        }
        // The count is adjusted before isLiked is flipped, because both steps read the old value.
        // For example, liked=false with 5 likes becomes 6 likes and liked=true.
        if (isNew && getUserVisibleHint()) {
            setFeedLikedCount(feed, !feed.getIsLiked());
            FeedAdapter.FeedViewHolder holder = (FeedAdapter.FeedViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.feedFooterView.setLikes(!feed.getIsLiked());
                holder.feedFooterView.setLikesCount(feed.getLikesCount());
            }
            feed.setIsLiked(!feed.getIsLiked());
        }
        // On error the captured feed is flipped back, count first. Continuing the example,
        // liked=true with 6 likes returns to 5 likes and liked=false. The position check only
        // confirms that a row still exists there.
        subscriptions.add(fuo.observeOn(AndroidSchedulers.mainThread())
                .toObservable()
                .doOnTerminate(() -> mLikeRequests.get().remove(position))
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .doOnError(throwable -> {
                    if (mNewsFeedAdapter.isFeedPosition(position)) {
                        setFeedLikedCount(feed, !feed.getIsLiked());
                        FeedAdapter.FeedViewHolder holder = (FeedAdapter.FeedViewHolder) mRecyclerView.findViewHolderForAdapterPosition(position);
                        if (holder != null) {
                            holder.feedFooterView.setLikes(!feed.getIsLiked());
                            holder.feedFooterView.setLikesCount(feed.getLikesCount());
                        }
                        feed.setIsLiked(!feed.getIsLiked());
                    }
                    if (throwable instanceof NetworkException) {
                        mNoNetworkSnackbar.get().show();
                    } else if (throwable instanceof ApiError && isResumed()) {
                        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                .withException(throwable).cancelable().show();
                    }
                })
                .subscribe(response -> {
                }, new SimpleErrorHandler(TAG))
        );
    }

    /**
     * Adds 1 when isLiked is true and subtracts 1 otherwise. The count is not bounded below.
     */
    public void setFeedLikedCount(Feed feed, Boolean isLiked) {
        feed.setLikesCount(feed.getLikesCount() + (isLiked ? 1 : -1));
    }

    /**
     * Adjusts the follower count by ±1 in the same way, but only if the user has meta.
     */
    public void setUserFollowersCount(User user, Boolean isFollowing) {
        Optional<User.Meta> umo = user.getMeta();
        if (umo.isPresent()) {
            int followersCount = umo.get().getFollowersCount();
            umo.get()
                    .setFollowersCount(followersCount + (isFollowing ? 1 : -1));
        }
    }

    @Override public void onSaveInstanceState(Bundle state) {
        // mLayoutManager is null if the view was never created, and in that case no scroll state
        // is saved.
        if (mLayoutManager != null)
            state.putParcelable(STATE_RECYCLER_LAYOUT, mLayoutManager.onSaveInstanceState());
        state.putParcelable(STATE_NEXT_PAGE, mNextPage);
        state.putBoolean(STATE_LOADING, mLoading);
        state.putBoolean(STATE_LOAD_PENDING, mLoadPending);
        state.putBoolean(STATE_REFRESHING, mRefreshing);
        state.putLong(STATE_FILTER_TIMESTAMP, mFilterTimeStamp.getTime());
        super.onSaveInstanceState(state);
    }

    /**
     * The known ids are cleared so that the first page's items are not discarded as duplicates.
     * The held request is dropped so that load asks for FIRST_PAGE again.
     */
    @Override public void onRefresh() {
        setLoading(true);
        setRefreshing(true);
        destroyLoader();
        // clear news list id's list
        mNewsFeedListIds.clear();
        mNextPage = FIRST_PAGE;
        load(mAccount.get(), mNextPage);

    }

    @Override
    public void call(final Page<Feed, IndexPageable> page) {
        setLoading(false);
        if (page.hasContent()) {
            if (page.hasNextPage()) mNextPage = page.nextPageable();
            else mNextPage = mNextPage.next();
            List<Feed> mNewsFeed = mNewsFeedAdapter.getFeeds();
            int oldSize = mNewsFeed.size();
            List<Feed> content = page.getContent();

            // During a refresh the old items and ads are removed before the new ones are added.
            // Notifying a removal at 0 resets the scroll listener, and oldSize becomes 0 so the
            // insert below starts at the top.
            if (isRefreshing()) {
                mNewsFeed.clear();
                mNewsFeedAdapter.clearAds();
                mNewsFeedAdapter.notifyItemRangeRemoved(0, oldSize);
                oldSize = 0;
            }
            // drop feeds whose ids are already listed
            List<Feed> dropDuplaticate = new ArrayList<>();
            for (Feed item : content) {
                String feedId = item.getId();
                if (!mNewsFeedListIds.contains(feedId)) {
                    dropDuplaticate.add(item);
                    mNewsFeedListIds.add(feedId);
                }
            }
            mNewsFeed.addAll(dropDuplaticate);
            mEmptyNewsFeedView.setVisibility(View.GONE);
            mNewsFeedAdapter.notifyItemRangeInserted(oldSize, dropDuplaticate.size());
        } else if (FIRST_PAGE.equals(mNextPage) && !page.hasContent()) {
            mNewsFeedAdapter.getFeeds().clear();
            mNewsFeedAdapter.clearAds();
            mNewsFeedListIds.clear();

            mEmptyNewsFeedView.setVisibility(View.VISIBLE);
            mNewsFeedAdapter.notifyDataSetChanged();
        }
        // Any delivered page, empty or not, ends the pending state that a network error set.
        setLoadPending(false);
    }


    protected boolean isLoading() {
        return mLoading;
    }

    /**
     * Also forwards the flag to the adapter, so it must not run before onActivityCreated has
     * created the adapter.
     */
    protected void setLoading(final boolean loading) {
        mLoading = loading;
        mNewsFeedAdapter.setLoading(loading);
    }

    protected boolean isLoadPending() {
        return mLoadPending;
    }

    protected boolean getLoadPending() {
        return mLoadPending;
    }

    protected void setLoadPending(final boolean loadPending) {
        mLoadPending = loadPending;
    }

    private boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Needs the refresh layout from onCreateView.
     */
    protected void setRefreshing(final boolean refreshing) {
        mRefreshing = refreshing;
        mRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * Only forgets the held request so that the next load builds a new one. It does not
     * unsubscribe the current subscriber, which mLoadSubscription owns.
     */
    protected void destroyLoader() {
        mFeedRequest.getAndSet(null);

    }

    /**
     * Following happens straight away, with no confirmation, keyed by the user's id and the row's
     * position.
     */
    @Override public void onFollow(final User user, final int feedPosition, View followView) {
        Account account = mAccount.get();
        Pair<String, Integer> follow = Pair.create(user.getId(), feedPosition);
        follow(account, follow, true);
    }

    /**
     * Unfollowing first asks for confirmation. The row position travels as the dialog's tag and is
     * read back in onClick. The negative button is the one that unfollows, and the positive button
     * cancels.
     */
    @Override public void onUnfollow(final User user, final int feedPosition, View unfollowView) {
        LansadexDialogFragment.LansadexDialogBuilder builder =
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity());
        builder.withMessage(R.string.info_news_feed_user_unfollow_text, user.getName())
                .cancelable()
                .withIcon(R.drawable.ic_unfollow)
                .withTag(Integer.toString(feedPosition))
                .withButton(DialogInterface.BUTTON_POSITIVE, R.string.cancel)
                .withButton(DialogInterface.BUTTON_NEGATIVE, R.string.info_news_feed_unfollow_button)
                .withTarget(this)
                .withRequestId(UNFOLLOW_USER_REQUEST_ID)
                .show();
    }

    @Override
    public void onClick(DialogFragment dialog, final int which, int requestCode) {
        int feedPosition;

        if (requestCode == UNFOLLOW_USER_REQUEST_ID) {
            String tag = dialog.getTag();
            feedPosition = Integer.valueOf(tag);

            if (mNewsFeedAdapter.isFeedPosition(feedPosition) && mNewsFeedAdapter.getItemViewType(feedPosition) == 1) {
                Feed feed = mNewsFeedAdapter.getFeed(feedPosition);
                User user = feed.getUser();
                if (user != null) {
                    VisitorRelations vr = user.getVisitorRelations();
                    boolean isFollowing;
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        Account account = mAccount.get();
                        Pair<String, Integer> follow = Pair.create(user.getId(), feedPosition);
                        follow(account, follow, false);
                        isFollowing = false;
                    } else {
                        isFollowing = true;
                    }
                    FeedAdapter.FeedViewHolder holder = (FeedAdapter.FeedViewHolder) mRecyclerView.findViewHolderForAdapterPosition(feedPosition);
                    if (holder != null) {
                        holder.feedFooterView.setFollowing(isFollowing);
                    }

                    if (vr != null) {
                        vr.setIsFollowing(isFollowing);
                    }
                }
            }

            // The dialog is dismissed for every click that carries this request id, whether or not
            // the row was still valid.
            dialog.dismiss();
        }
    }

    @Override public void onDestroyView() {
        // Ends this view's subscriptions. The cached requests in the injected holders are not
        // cancelled by this, so the next onActivityCreated can subscribe to them again.
        mLoadSubscription.unsubscribe();
        subscriptions.unsubscribe();
        super.onDestroyView();
    }

    @Override public void onDetach() {
        super.onDetach();
    }

    private void setStatusSeparatorColor() {
        // Uses getView(), so it works only once onCreateView has returned, which is why it is
        // called from onActivityCreated.
        View statusBarSeparator = getView().findViewById(R.id.status_bar_separator);
        if (statusBarSeparator != null) {
            ViewUtils.setBackground(statusBarSeparator, new SunsetGradient());
        }
    }
}

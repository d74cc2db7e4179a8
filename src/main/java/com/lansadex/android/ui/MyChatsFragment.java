package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.PopupMenu;

import com.lansadex.android.util.Router;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.FollowEvent;
import com.lansadex.android.bus.NotificationEvent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.MyChatsFragmentComponent;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.User;
import com.lansadex.android.model.VisitorRelations;
import com.lansadex.android.net.RetryWithBackoff;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.util.NpaLinearLayoutManager;
import com.lansadex.android.ui.widget.MultiSwipeRefreshLayout;
import com.lansadex.android.ui.widget.MyChatsAdapter;
import com.lansadex.android.ui.widget.UserListItemPresenter;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SimpleErrorHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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

public class MyChatsFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        ComponentProvider<MyChatsFragmentComponent>, BaseDialogFragment.SimpleDialogListener,
        Action1<Page<Chat, IndexPageable>> {
    private static final int REQUEST_ID_MARK_ALL_AS_READ = 1;
    public static final String TAG = MyChatsFragment.class.getSimpleName();

    public static final String STATE_NEXT_PAGE = "com.lansadex.android.params.".concat("NEXT_PAGE");
    public static final String STATE_LOADING = "com.lansadex.android.params.".concat("LOADED");
    public static final String STATE_LOAD_PENDING = "com.lansadex.android.params.".concat("LOAD_PENDING");
    public static final String STATE_REFRESHING = "com.lansadex.android.params.".concat("REFRESHING");

    /**
     * call() compares with this value to tell whether an empty response belongs to the first page.
     */
    public static final IndexPageRequest FIRST_PAGE = new IndexPageRequest(1, 20);

    @Inject
    protected AppServiceApi mAppService;

    @Inject
    protected EventBus mBus;

    @Inject protected Provider<Account> mAccount;

    @Inject
    @Named(value = "chatsList") protected List<Chat> mChatsList;

    @Inject
    protected UserService mUserService;

    @Inject @Named(value = "myChatsListIds")
    protected List<String> mMyChatsListIds;

    @Inject
    @Named(value = "myChatsRequest")
    protected AtomicHolder<Observable<Page<Chat, IndexPageable>>> mChatsRequestHolder;

    @Inject @Named(value = "deleteRequest")
    protected AtomicHolder<Map<String, Observable<Boolean>>> mDeleteRequestHolder;

    @Inject @Named("markAsReadRequest")
    protected AtomicHolder<Map<String, Observable<Boolean>>> mMarkAsReadRequestHolder;

    @Inject @Named("markAllAsReadRequest")
    protected AtomicHolder<Observable<Boolean>> mMarkAllAsReadRequestHolder;

    @Inject @Named(value = "CHATS_AD_ID") protected String chatsAdId;

    @Inject
    @Named(value = "noNetworkSnackbar")
    protected Provider<Snackbar> mNoNetworkSnackbar;

    private View mNetworkView;
    private Button listRefreshButton;

    protected static final String EMPTY_LAYOUT_ID = "com.lansadex.android.params.".concat("EMPTY_LAYOUT_ID");

    @Inject
    protected Scheduler mBackgroundScheduler;

    @Inject
    protected ApiService mApiService;

    @Inject protected Picasso mPicasso;

    private RecyclerView mRecyclerView;
    private NpaLinearLayoutManager mLayoutManager;

    private IndexPageable mNextPage;

    protected View mEmptyProfileListView;
    private MultiSwipeRefreshLayout mRefreshLayout;

    private boolean mLoading;
    private boolean mLoadPending;
    private boolean mRefreshing;

    private MyChatsAdapter mMyChatsAdapter;

    private SerialSubscription mProfilesLoadSubscription;
    private SerialSubscription mGetUserSubs;
    private SerialSubscription mNewMessageSubscription;
    private SerialSubscription mSetAllMessageAsReadSubscription;
    private CompositeSubscription mDeleteChatSubscription;
    private CompositeSubscription mMarkAsReadSubscription;
    private SerialSubscription mUpdateCounterSubscription;
    private SerialSubscription mOnFollowSubscription;

    private EndlessRecyclerScrollListener mScrollListener;
    private User user;
    private static final String AD_BANNER_FRAGMENT_TAG = "AD_BANNER_FRAGMENT_TAG";
    private static final int ATTEMPTS = 100;
    private static final int COUNTER_START = 1;
    private static final int ORIGINAL_DELAY_IN_SECONDS = 10;

    /**
     * onCreateView reads EMPTY_LAYOUT_ID from the arguments and fails without them, so the
     * fragment has to be created here.
     */
    public static MyChatsFragment newInstance() {
        MyChatsFragment fragment = new MyChatsFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(EMPTY_LAYOUT_ID, R.layout.empty_chat_list_profiles);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public MyChatsFragmentComponent component() {
        // The hosting activity must implement ComponentProvider<MyChatsFragmentComponent>;
        // otherwise this cast throws ClassCastException.
        return ((ComponentProvider<MyChatsFragmentComponent>) getActivity()).component();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != savedInstanceState) {
            mNextPage = savedInstanceState.getParcelable(STATE_NEXT_PAGE);

            mLoading = savedInstanceState.getBoolean(STATE_LOADING);
            mLoadPending = savedInstanceState.getBoolean(STATE_LOAD_PENDING);
            mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);
        } else {
            // A fresh start begins in the loading state on the first page, so onActivityCreated
            // sends the first request.
            mLoading = true;
            mNextPage = FIRST_PAGE;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putParcelable(STATE_NEXT_PAGE, mNextPage);

        outState.putBoolean(STATE_LOADING, mLoading);
        outState.putBoolean(STATE_LOAD_PENDING, mLoadPending);
        outState.putBoolean(STATE_REFRESHING, mRefreshing);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = inflater.inflate(R.layout.chat_profiles_list, container, false);
        mRecyclerView = (RecyclerView) fragment.findViewById(R.id.profiles_list);
        mRecyclerView.setHasFixedSize(true);
        mRefreshLayout = (MultiSwipeRefreshLayout) fragment.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        // The swipe-to-refresh gesture works over both the list and the empty view.
        mRefreshLayout.setSwipeableChildren(R.id.profiles_list, R.id.empty_stub);
        setHasOptionsMenu(true);
        mLayoutManager = new NpaLinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mNetworkView = fragment.findViewById(R.id.networkErrorView);
        listRefreshButton = (Button) fragment.findViewById(R.id.listRefreshButton);
        // Same reset as onRefresh, but without turning on the swipe spinner.
        listRefreshButton.setOnClickListener(v -> {
            setLoading(true);
            destroyLoader();
            destroyDeleteRequestHolder();
            destroyMarkAsReadRequestHolder();
            destroyMarkAllAsReadRequestHolder();
            mMyChatsListIds.clear();
            mNextPage = FIRST_PAGE;
            load(mNextPage);
        });
        Bundle arguments = getArguments();
        int emptyLayoutRes = arguments.getInt(EMPTY_LAYOUT_ID);
        ViewStub stub = (ViewStub) fragment.findViewById(R.id.empty_stub);
        // The layout from the EMPTY_LAYOUT_ID argument is used only when the stub has no inflated
        // id; otherwise the stub inflates its own layout.
        if (stub != null && stub.getInflatedId() == View.NO_ID) {
            stub.setLayoutResource(emptyLayoutRes);
            stub.inflate();
            mEmptyProfileListView = fragment.findViewById(R.id.empty_layout_info);
        } else if (stub != null) {
            View inflatedStub = stub.inflate();
            mEmptyProfileListView = inflatedStub.findViewById(R.id.empty_layout_info);
        } else {
            mEmptyProfileListView = fragment.findViewById(R.id.empty_layout_info);
        }

        View actionEmptyFooter = fragment.findViewById(R.id.action_empty_primary);
        if (actionEmptyFooter != null) {
            actionEmptyFooter.setOnClickListener(v -> {
                Bundle args = new Bundle();
                getLansadexActivity().open("me/play", args, Intent.FLAG_ACTIVITY_CLEAR_TOP);
            });
        }
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before anything else here, because the code below uses the injected
        // fields.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);

        mProfilesLoadSubscription = new SerialSubscription();
        mGetUserSubs = new SerialSubscription();
        mNewMessageSubscription = new SerialSubscription();
        mSetAllMessageAsReadSubscription = new SerialSubscription();
        mDeleteChatSubscription = new CompositeSubscription();
        mMarkAsReadSubscription = new CompositeSubscription();
        mUpdateCounterSubscription = new SerialSubscription();
        mOnFollowSubscription = new SerialSubscription();
        mMyChatsAdapter = new MyChatsAdapter(this.mChatsList, mPicasso, getContext());
        mRecyclerView.setAdapter(mMyChatsAdapter);

        mScrollListener = new EndlessRecyclerScrollListener(mLayoutManager) {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPicasso.resumeTag("chats_images");
                } else {
                    mPicasso.pauseTag("chats_images");
                }
            }

            // Loads a page only when none is loading. The held request is dropped first; otherwise
            // load() would replay the previous page's cached result instead of fetching mNextPage.
            @Override
            public void onLoad(int page) {
                if (!isLoading()) {
                    setLoading(true);
                    destroyLoader();
                    load(mNextPage);
                }
            }
        };

        mMyChatsAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            // Any removal that starts at the top, such as clearing on refresh or deleting the
            // first chat, resets the endless-scroll state so paging starts over.
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                if (positionStart == 0) {
                    mScrollListener.reset();
                }
                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });

        mRecyclerView.addOnScrollListener(mScrollListener);

        // These setters also touch mMyChatsAdapter and mRefreshLayout, so they can run only after
        // the adapter is created above and the view exists.
        setLoading(mLoading);
        setLoadPending(mLoadPending);
        setRefreshing(mRefreshing);

        if (mNetworkView != null) {

            // After recreation, a failed load that left no chats shows the error view instead of
            // the empty list.
            if (isLoadPending() && mMyChatsAdapter.getChats().isEmpty()) {
                mNetworkView.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
            }
        }

        // Hidden until call() or a delete shows the list is really empty.
        mEmptyProfileListView.setVisibility(View.GONE);

        // A load or refresh that was running before the view was recreated starts again. If its
        // request is still held, the cached result is taken up instead of sending a new request.
        if (isLoading() || isRefreshing()) {
            load(mNextPage);
        }

        mGetUserSubs.set(mUserService
                .getUser2(mAccount.get())
                .switchMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(
                        mAccount.get(),
                        "Unauthorized", getActivity()))
                .subscribe(result -> {
                    // Invalidating the menu and choosing whether to keep the ad happen only when
                    // result.isPresent() holds.
                    if (result.isPresent()) {
                        getActivity().supportInvalidateOptionsMenu();
                        user = result.get();
                        showAd(!user.isVip());
                    }
                }, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        // Network errors get the dialog; UnauthorizedException is left to the
                        // handler above; anything else goes to showError.
                        if (e instanceof NetworkException) {
                            onNetworkError(e);
                        } else if (!(e instanceof UnauthorizedException)) {
                            showError(e);
                        }
                    }
                }));


        mNewMessageSubscription.set(mBus.eventsOfType(NotificationEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .map(notificationEvent -> notificationEvent.getNotification())
                .filter(ChatFragment.PREDICATE).map(ChatFragment.FUNC).ofType(Message.class)
                .subscribe(message -> {
                    Optional<Chat> optionalChat = message.getChat();

                    // A chat already in the list is replaced in place and keeps its position; an
                    // unknown chat is put at the top.
                    if (optionalChat.isPresent()) {
                        Chat chat = optionalChat.get();
                        chat.setLastMessage(message);
                        boolean found = false;
                        List<Chat> chats = mMyChatsAdapter.getChats();

                        for (int i = 0, len = chats.size(); i < len; i++) {
                            Chat chat0 = chats.get(i);

                            if (chat0.getId().equals(chat.getId())) {
                                chats.set(i, chat);
                                mMyChatsAdapter.notifyItemChanged(i);
                                found = true;
                                break;
                            }
                        }

                        if (!found) {
                            mMyChatsAdapter.getChats().add(0, chat);
                            mMyChatsAdapter.notifyItemInserted(0);
                        }
                    }
                }));

        mOnFollowSubscription.set(mBus
                .eventsOfType(FollowEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    // Changes the follow state in place on the first chat whose user matches, then
                    // stops; the adapter is not notified.
                    if (mMyChatsAdapter != null && mMyChatsAdapter.getChats().size() > 0) {
                        for (Chat chat : mMyChatsAdapter.getChats()) {
                            Optional<User> optionalUser = chat.getUserItemUser();
                            if (optionalUser.isPresent() && event.getUserId().equals(optionalUser.get().getId())) {
                                VisitorRelations visitorRelations = optionalUser.get().getVisitorRelations();
                                if (visitorRelations != null) {
                                    visitorRelations.setIsFollowing(event.isFollowing());
                                }
                                break;
                            }
                        }
                    }
                }));

        mMyChatsAdapter.setOnChatItemClickListener((view, position, chat) -> {
            // The unread count is cleared locally before the chat opens; position is -1 when the
            // chat is no longer listed.
            int chatItemPosition = getChatPosition(chat);
            if (chatItemPosition >= 0) {
                mMyChatsAdapter.getChats().get(chatItemPosition).setUnreadMessagesCount(0);
                mMyChatsAdapter.notifyItemChanged(chatItemPosition);
                updateCounter();
            }
            getLansadexActivity().open(Router.Route.build("me/chats/:chatId/messages", chat.getId()));
        });

        mMyChatsAdapter.setOnOverflowMenuItemClickListener((view, position, chat) -> {
            PopupMenu popupMenu = new PopupMenu(getActivity(), view);
            Menu menu = popupMenu.getMenu();
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.chat_messages_list_actions, menu);

            popupMenu.setOnMenuItemClickListener(item -> {
                int itemId = item.getItemId();

                if (itemId == R.id.action_delete) {
                    deleteChat(chat.getId());
                    return true;
                } else if (itemId == R.id.action_mark_as_read) {
                    markAsRead(chat.getId());
                    return true;
                }

                return false;
            });
            popupMenu.show();
        });

        mMyChatsAdapter.setOnAvatarItemClickListener((view, position, chat) -> {
                // The position comes from the click and is checked against the current list size,
                // since the list can shrink. System users open no profile.
                if (position < mMyChatsAdapter.getChats().size()) {
                    Optional<User> optionalUser = mMyChatsAdapter.getChats().get(position).getUserItemUser();
                    if (optionalUser.isPresent()) {
                        User user = optionalUser.get();
                        if (!user.isSystemUser()) {
                            Bundle bundle = new ArgsBundle()
                                    .setUserItem((UserListItemPresenter.UserItemInterface) user)
                                    .getBundle();
                            bundle.putString(UserProfileFragment.PARAM_LIST_URI, "users/nearby");
                            getLansadexActivity().open(Router.Route.build("users/:userId", user.getId()), bundle);
                        }
                    }
                }
            });

        // Requests still held from before the view was recreated are subscribed to again, so their
        // results still update this list. Each one's doOnTerminate removes it from the holder.
        if (mDeleteRequestHolder.get() != null) {

            for (String chatId : mDeleteRequestHolder.get().keySet()) {
                deleteChat(chatId);
            }
        }

        if (mMarkAsReadRequestHolder.get() != null) {

            for (String chatId : mMarkAsReadRequestHolder.get().keySet()) {
                markAsRead(chatId);
            }
        }

        if (mMarkAllAsReadRequestHolder.get() != null) {
            markAllMessagesAsRead();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (user != null) {
            showAd(!user.isVip());
        }
    }

    /**
     * Matches by chat id, not by instance; returns -1 when absent.
     */
    public int getChatPosition(Chat chat) {
        List<Chat> chats = mMyChatsAdapter.getChats();
        for (int i = 0; i < chats.size(); i++) {
            if (chats.get(i).getId().equals(chat.getId())) {
                return i;
            }
        }
        return -1;
    }

    public void deleteChat(final String chatId) {
        Observable<Boolean> observable;

        // One request per chat id: a call for a chat whose request is still held joins it instead
        // of sending another.
        if (mDeleteRequestHolder.get() != null && mDeleteRequestHolder.get().containsKey(chatId)) {
            observable = mDeleteRequestHolder.get().get(chatId);
        } else {
            observable = mApiService
                    .enableNotifications(mAccount.get(), chatId, 0)
                    .toObservable()
                    .cache();
            mDeleteRequestHolder.get().put(chatId, observable);
        }

        // Each delete is added to the composite mDeleteChatSubscription, so earlier deletes are
        // still observed here.
        mDeleteChatSubscription.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    // Removes the entry once the request ends, so a later delete for the same chat
                    // sends a new request.
                    mDeleteRequestHolder.get().remove(chatId);
                })
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .subscribe(result -> {

                    List<Chat> chats = mMyChatsAdapter.getChats();

                    for (int i = 0, len = chats.size(); i < len; i++) {

                        Chat chat = chats.get(i);

                        if (chat.getId().equals(chatId)) {
                            mMyChatsAdapter.getChats().remove(i);
                            mMyChatsAdapter.notifyItemRemoved(i);

                            // Deleting the last chat shows the empty view, because call() does not
                            // run again here.
                            if (mMyChatsAdapter.getChats().isEmpty()) {
                                mEmptyProfileListView.setVisibility(View.VISIBLE);
                            }

                            getActivity().invalidateOptionsMenu();
                            break;
                        }
                    }
                }, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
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
    }

    public void markAsRead(final String chatId) {
        Observable<Boolean> observable;

        // One request per chat id, the same scheme as deleteChat.
        if (mMarkAsReadRequestHolder.get() != null && mMarkAsReadRequestHolder.get().containsKey(chatId)) {
            observable = mMarkAsReadRequestHolder.get().get(chatId);
        } else {
            observable = mApiService
                    .setVisibility(mAccount.get(), chatId, 0)
                    .toObservable()
                    .cache();
            mMarkAsReadRequestHolder.get().put(chatId, observable);
        }

        mMarkAsReadSubscription.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(() -> {
                    mMarkAsReadRequestHolder.get().remove(chatId);
                })
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .subscribe(result -> {
                            List<Chat> chats = mMyChatsAdapter.getChats();

                            for (int i = 0, len = chats.size(); i < len; i++) {

                                Chat chat = chats.get(i);

                                if (chat.getId().equals(chatId)) {
                                    chat.setUnreadMessagesCount(0);
                                    mMyChatsAdapter.getChats().set(i, chat);
                                    mMyChatsAdapter.notifyItemChanged(i);
                                    getActivity().invalidateOptionsMenu();
                                    break;
                                }
                            }
                        // Runs even when the chat is no longer in the list, so the total and the
                        // menu still reflect the current list.
                        updateCounter();
                        getLansadexActivity().invalidateOptionsMenu();
                        }, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        if (e instanceof NetworkException) {
                            mNoNetworkSnackbar.get().show();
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

    public void markAllMessagesAsRead() {

        Observable<Boolean> observable;

        // Only one mark-all request is held at a time. A second call while one is running joins
        // it.
        if (mMarkAllAsReadRequestHolder.get() != null) {
            observable = mMarkAllAsReadRequestHolder.get();
        } else {
            observable = mApiService
                    .checkStatus(mAccount.get(), 0)
                    .toObservable()
                    .cache();
            mMarkAllAsReadRequestHolder.set(observable);
        }

        mSetAllMessageAsReadSubscription.set(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate(this::destroyMarkAllAsReadRequestHolder)
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(
                        mAccount.get(), getActivity())).subscribe(result -> {
                            List<Chat> chats = mMyChatsAdapter.getChats();

                            for (Chat chat : chats) {
                                chat.setUnreadMessagesCount(0);
                            }

                            mMyChatsAdapter.notifyDataSetChanged();
                            getActivity().invalidateOptionsMenu();
                            updateCounter();
                        }, new SimpleErrorHandler(TAG) {
                            @Override
                            public void call(Throwable e) {
                                super.call(e);
                                if (e instanceof NetworkException) {
                                    mNoNetworkSnackbar.get().show();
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

    private void onNetworkError(Throwable error) {
        setProgressState(false);

        new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                .withTarget(this)
                .cancelable()
                .withMessage(R.string.error_no_network_connection)
                .withIcon(R.drawable.no_internet_connection)
                .withNeutralButton(R.string.ok).show();
    }

    public void load(final IndexPageable indexPageable) {

        Observable<Page<Chat, IndexPageable>> observable;

        // A held request is reused as is, so indexPageable is ignored whenever the holder is set;
        // callers clear it with destroyLoader() before asking for another page. cache() makes a
        // later subscriber get the same result without a second call.
        if (mChatsRequestHolder.get() == null) {
            observable = mApiService
                    .getChats(mAccount.get(), indexPageable, "+lastMessage", 0)
                    .toObservable()
                    .cache();
            mChatsRequestHolder.set(observable);
        } else {
            observable = mChatsRequestHolder.get();
        }

        // Every load hides the error view and shows the list again.
        if (mNetworkView != null) {
            mNetworkView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (mEmptyProfileListView != null) {
            mEmptyProfileListView.setVisibility(View.GONE);
        }

        // Each pass first goes through RetryWithBackoff with a one-minute argument; only errors it
        // passes on reach onErrorResumeNext and the handler below.
        mProfilesLoadSubscription.set(observable
                .retryWhen(new RetryWithBackoff<>(TimeUnit.MINUTES.toMillis(1),
                        getContext(), mAppService, Observable.just(mAccount.get())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(
                        mAccount.get(), getActivity()))
                .doOnCompleted(() -> setRefreshing(false))
                .doOnTerminate(() -> {
                    setLoading(false);
                    mRefreshLayout.setRefreshing(false);
                    destroyLoader();
                }).repeatWhen(observable1 -> {
                    return observable1.zipWith(Observable.range(COUNTER_START, ATTEMPTS),
                            (n, i) -> i).flatMap(i -> {
                        return Observable.timer(i * ORIGINAL_DELAY_IN_SECONDS, TimeUnit.SECONDS);
                    });
                })
                .subscribe(this, new SimpleErrorHandler(TAG) {
            @Override
            public void call(Throwable e) {
                super.call(e);
                setLoading(false);
                // A network error marks the load as pending. With chats already shown they stay
                // visible under a snackbar; with none, the error view replaces the list.
                if (e instanceof NetworkException) {
                    setLoadPending(true);

                    if (!mMyChatsAdapter.getChats().isEmpty()) {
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
                } else if (e instanceof ApiError) {
                    // The error dialog is shown only while the fragment is resumed.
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
    public void onDestroyView() {
        mGetUserSubs.unsubscribe();
        mProfilesLoadSubscription.unsubscribe();
        mNewMessageSubscription.unsubscribe();
        mSetAllMessageAsReadSubscription.unsubscribe();
        mDeleteChatSubscription.unsubscribe();
        mMarkAsReadSubscription.unsubscribe();
        mUpdateCounterSubscription.unsubscribe();
        if(mOnFollowSubscription != null) {
            mOnFollowSubscription.unsubscribe();
        }

        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.chat_list_actions, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Mark-all is shown only while at least one chat has unread messages, which is why every
        // change to unread counts invalidates the menu.
        boolean enabled = false;

        for (Chat chat : mMyChatsAdapter.getChats()) {

            if (chat.getUnreadMessagesCount() > 0) {
                enabled = true;
                break;
            }
        }

        MenuItem actionMarkAsRead = menu.findItem(R.id.markAllAsRead);

        if (actionMarkAsRead != null) {
            actionMarkAsRead.setVisible(enabled);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.markAllAsRead) {
            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                    .cancelable().withRequestId(REQUEST_ID_MARK_ALL_AS_READ)
                    .cancelable()
                    .withTitle(R.string.chat_confirm_mark_all_as_read_title)
                    .withMessage(R.string.chat_confirm_mark_all_as_read_message)
                    .withIcon(R.drawable.mark_read)
                    .withNegativeButton(R.string.cancel)
                    .withPositiveButton(R.string.ok)
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(DialogFragment dialog, int which, int requestId) {
        if (requestId == REQUEST_ID_MARK_ALL_AS_READ && which == DialogInterface.BUTTON_POSITIVE) {

            // Unread counts are cleared locally before the request is sent, so the list and menu
            // update right away. The dialog is dismissed for every button and request id.
            for (Chat chat : mMyChatsAdapter.getChats()) {
                chat.setUnreadMessagesCount(0);
            }
            mMyChatsAdapter.notifyDataSetChanged();
            markAllMessagesAsRead();
            getActivity().supportInvalidateOptionsMenu();
        }
        dialog.dismiss();
    }

    @Override
    public void call(Page<Chat, IndexPageable> chatPage) {
        setLoading(false);

        if (chatPage.hasContent()) {
            // Uses the server's next page when one is given, otherwise steps the current request
            // forward.
            if (chatPage.hasNextPage()) {
                mNextPage = chatPage.nextPageable();
            } else {
                mNextPage = mNextPage.next();
            }

            List<Chat> chats = mMyChatsAdapter.getChats();
            List<Chat> chatPageContent = chatPage.getContent();
            // len is the size before this page is added, so the insert below starts at the old
            // end. With 20 chats shown and a page of 20 holding 3 known ids, 17 rows go in at
            // positions 20 to 36.
            int len = chats.size();

            // A refresh replaces the list. The removal starts at 0, which makes the data observer
            // reset the scroll listener.
            if (isRefreshing()) {
                chats.clear();
                mMyChatsAdapter.notifyItemRangeRemoved(0, len);
                len = 0;
            }
            int i = 0, n = chatPageContent.size();
            List<Chat> result = new ArrayList<>();

            while (i < n) {
                Chat chat = chatPageContent.get(i);

                // mMyChatsListIds filters out chats already shown, so a page that overlaps the
                // previous one adds no duplicates. Every full reload must clear it first, or each
                // chat would be filtered out.
                if (!mMyChatsListIds.contains(chat.getId())) {
                    result.add(chat);
                    mMyChatsListIds.add(chat.getId());
                }
                i++;
            }
            chats.addAll(result);
            mEmptyProfileListView.setVisibility(View.GONE);
            mMyChatsAdapter.notifyItemRangeInserted(len, result.size());
        } else {
            // An empty page empties the list only while the first page is the one being requested;
            // an empty later page leaves the shown chats alone.
            if (FIRST_PAGE.equals(mNextPage) && !chatPage.hasContent()) {
                mMyChatsAdapter.getChats().clear();
                mMyChatsListIds.clear();
                mEmptyProfileListView.setVisibility(View.VISIBLE);
                mMyChatsAdapter.notifyDataSetChanged();
            }
        }

        updateCounter();
        setLoadPending(false);
    }

    private void updateCounter() {
        // The total of unread counts over the shown chats, e.g. chats with 2, 0 and 5 unread give
        // 7. It is passed to getMeta under "PROPERTY_NEW_CHATS_COUNT"; the result is ignored.
        int counter = 0;

        for (Chat chat : mMyChatsAdapter.getChats()) {
            counter += chat.getUnreadMessagesCount();
        }

        mUpdateCounterSubscription
                .set(mUserService
                        .getMeta(mAccount.get(), "PROPERTY_NEW_CHATS_COUNT", counter)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(
                                mAccount.get(),
                                getActivity()))
                        .subscribe(result -> {

                        }, new SimpleErrorHandler(TAG)));
    }

    protected boolean isLoading() {
        return mLoading;
    }

    protected void setLoading(boolean loading) {
        // The adapter has to exist first, since it mirrors the loading flag.
        mLoading = loading;
        mMyChatsAdapter.setLoading(loading);
    }

    protected boolean isLoadPending() {
        return mLoadPending;
    }

    protected boolean getLoadPending() {
        return mLoadPending;
    }

    protected void setLoadPending(boolean loadPending) {
        mLoadPending = loadPending;
    }

    private boolean isRefreshing() {
        return mRefreshing;
    }

    protected void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mRefreshLayout.setRefreshing(refreshing);
    }

    protected void destroyLoader() {
        // The next load() then builds a new request instead of replaying the held one.
        mChatsRequestHolder.getAndSet(null);
    }

    protected void destroyDeleteRequestHolder() {
        // Empties the map but keeps it, since deleteChat and markAsRead put into the held map
        // without creating one.
        mDeleteRequestHolder.get().clear();
    }

    protected void destroyMarkAsReadRequestHolder() {
        mMarkAsReadRequestHolder.get().clear();
    }

    protected void destroyMarkAllAsReadRequestHolder() {
        mMarkAllAsReadRequestHolder.getAndSet(null);
    }

    /**
     * Full reload from the first page. The seen-id list is cleared so the dedupe in call() does
     * not drop every returned chat. Held delete and mark-as-read requests are dropped, so they are
     * not taken up again after view recreation. A failed load keeps the refreshing flag, so its
     * retry still replaces the list.
     */
    @Override
    public void onRefresh() {
        setLoading(true);
        setRefreshing(true);
        destroyLoader();
        destroyDeleteRequestHolder();
        destroyMarkAsReadRequestHolder();
        destroyMarkAllAsReadRequestHolder();
        mMyChatsListIds.clear();
        mNextPage = FIRST_PAGE;
        load(mNextPage);
    }

    private void showAd(boolean showAd) {
        // Works only while resumed; onResume calls it again once the user is known. It only
        // removes an existing banner: when there is no ad id, or when an ad is not wanted.
        if (isResumed()) {
            Fragment fragment = getChildFragmentManager().findFragmentByTag(AD_BANNER_FRAGMENT_TAG);
            boolean found = fragment != null;

            if (chatsAdId == null && found || chatsAdId != null && !showAd && found) {
                getChildFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }
}

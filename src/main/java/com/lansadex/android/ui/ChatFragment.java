/*
 * Shows one chat's messages in a paged list and lets the user write a message with an optional
 * photo or location attachment and send it. Boolean binding holders (chat known, partner is a
 * system user, online, has text, user loaded, VIP) enable or hide the input controls as they
 * change. After the activity is created, the user and app meta are loaded; the first user result
 * builds the list adapter, which then loads either the chat or its first page of messages.
 * New-message notifications from the bus for this chat are merged into the list. A sent message is
 * shown at once, then replaced by the server's copy, or removed if sending fails.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.lansadex.R;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.NotificationEvent;
import com.lansadex.android.component.ChatFragmentComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.LocationUnavailableException;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.Chat;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.Notification;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.MessageApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.widget.CheckableImageButton;
import com.lansadex.android.ui.widget.MessageListAdapter;
import com.lansadex.android.ui.widget.NetworkStateView;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.RxFunctions;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.util.Router;
import com.binding.observable.core.BooleanHolder;
import com.binding.observable.core.ChatHolder;
import com.binding.observable.core.MenuItemEnabler;
import com.binding.observable.core.ValueHolder;
import com.binding.observable.core.ViewEnabler;
import com.binding.observable.core.ViewVisibility;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observer;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Acts as the swipe refresh listener, delegates its injection component to the host activity, and
 * receives network changes that drive mOnline.
 */
public class ChatFragment extends AbstractAuthorizedAccountFragment
        implements SwipeRefreshLayout.OnRefreshListener, ComponentProvider<ChatFragmentComponent>,
        NetworkStateView.OnNetworkStateChangedListener {
    /**
     * Tag used to look up the child banner fragment in showAd.
     */
    private static final String AD_BANNER_FRAGMENT_TAG = "AD_BANNER_FRAGMENT_TAG";

    /**
     * Fallback credit price shown in the top-chat warning when no app meta config has been loaded
     * yet.
     */
    public static final int DEFAULT_TOP_CHAT_PRIC_CREDIT = 60;

    /**
     * Compared against an ApiError popup id in showErrorDialog to choose the daily chat limit
     * dialog.
     */
    public static final String ERROR_DAILY_CHAT_LIMIT = "errorDailyChatLimit";

    /**
     * Compared against an ApiError icon id in showErrorDialog to choose the user dialog.
     */
    public static final String ERROR_GOLD_PROFILE = "gold_profile_overlay";

    /**
     * Compared against an ApiError popup id in showErrorDialog; a match opens the chat purchase
     * screen instead of a dialog.
     */
    public static final String ERROR_VIP_REQUIRED = "errorChatBlockerVipRequired";

    public static final String TAG = "ChatFragment";

    /**
     * Argument key for the chat id given to newInstance; it is also written back in
     * onSaveInstanceState.
     */
    public static final String PARAM_CHAT_ID = "com.lansadex.android.params.".concat("chatId");

    /**
     * State key for the parcelled chat, so a recreated fragment has the chat without loading it
     * again.
     */
    public static final String PARAM_CHAT = "com.lansadex.android.params.".concat("chat");

    /**
     * State key for the message counter text, which is restored by the pre-draw listener in
     * onActivityCreated.
     */
    public static final String PARAM_CHAT_COUNT = "com.lansadex.android.params.".concat("PARAM_CHAT_COUNT");

    /**
     * State key for mMessagesKey, so the same UUID survives recreation.
     */
    public static final String STATE_PARAM_RETAIN_KEY = "com.lansadex.android.params.".concat("STATE_PARAM_RETAIN_KEY");

    /**
     * State key for the first visible list row, which setMessageAdapter restores.
     */
    public static final String STATE_PARAM_LIST_POSITION = "com.lansadex.android.params.".concat("STATE_PARAM_LIST_POSITION");

    /**
     * State key for the page request that reloadMessages will use next.
     */
    public static final String STATE_PARAM_NEXT_PAGE = "com.lansadex.android.params."
            .concat("STATE_PARAM_NEXT_PAGE");

    /**
     * State key for the draft message, so an attached photo or location survives recreation.
     */
    public static final String STATE_ATTACHMENT = "com.lansadex.android.params."
            .concat("STATE_ATTACHMENT");

    /**
     * State key for the location state bits held in mState.
     */
    public static final String STATE_STATE = "com.lansadex.android.params."
            .concat("STATE_STATE");

    /**
     * Keeps only notifications whose type is NEW_MESSAGE; the bus pipeline applies it before FUNC,
     * so FUNC only sees new-message notifications.
     */
    public static final Func1<Notification, Boolean> PREDICATE = new Func1<Notification, Boolean>() {
        @Override
        public Boolean call(Notification notification) {
            return notification.type().equals(Notification.NotificationType.NEW_MESSAGE);
        }
    };

    /**
     * Casts the notification payload to Message; a null payload passes the cast and is then
     * dropped by the ofType step that follows in the pipeline.
     */
    public static final Func1<Notification, Message> FUNC = new Func1<Notification, Message>() {
        @Override
        public Message call(Notification notification) {
            return (Message) notification.data();
        }
    };

    /**
     * Static, so every instance of this fragment sends on the same single thread, one send after
     * another.
     */
    private static final Scheduler MESSAGES_SCHEDULER = Schedulers.from(Executors.newSingleThreadExecutor());

    /**
     * Request id for the top-chat warning dialog; onClick matches it to decide whether the top
     * button stays checked.
     */
    public static final int REQUEST_TOP_WARNING = 1;

    /**
     * Request id for the location-unknown dialog; onClick matches it to switch location off.
     */
    private static final int REQUEST_LOCATION_UNKNOWN = 2;

    private ListView mListView;

    private SwipeRefreshLayout mSwipeLayout;

    private NetworkStateView mNetworkStateView;

    private EditText mNewMessageText;

    private TextView mMessageCount;

    private CheckableImageButton mTopMessageButton;

    private CheckableImageButton mLocationButton;

    private ImageView mPreviewImage;

    @Inject
    protected Picasso mPicasso;

    /**
     * True when the loaded user is VIP; the top-message button is hidden and disabled while it is
     * true.
     */
    private BooleanHolder mIsVip;

    /**
     * Follows the network state view; it gates the text field, the send button and the refresh
     * menu item.
     */
    private BooleanHolder mOnline;

    @Inject
    protected ImagePicker mImagePicker;

    /**
     * Makes setMessageAdapter run only on the first user result after each activity creation;
     * later results only refresh the VIP flag and the ad.
     */
    private boolean mFirstTimeLoadingProfile = true;

    /**
     * Set once a user is loaded; the send, pick, take and location controls stay disabled until
     * then.
     */
    private BooleanHolder mUserIsLoaded;

    /**
     * Its boolean value says whether a chat is known; holder() exposes the value holder with the
     * chat itself as an Optional.
     */
    private ChatHolder<Chat> mChatPresent;

    /**
     * The current chat, as an Optional; each set notifies the observer added in onCreate, which
     * updates the system-partner flag and the toolbar title.
     */
    private ValueHolder<Chat> mChat;

    /**
     * True when the chat partner is a system user; every compose control is disabled while it
     * holds.
     */
    private BooleanHolder mPartnerIsSystem;

    /**
     * Page reloadMessages asks for next; it is null until restored from state or set to page 1 by
     * setMessageAdapter, and is cleared in onDestroyView.
     */
    private IndexPageable mNextPageRequest;

    /**
     * Subscription to the combined user and app meta stream, released in onDestroyView.
     */
    private Subscription userSubs;

    @Inject
    @Named("CHAT_AD_ID")
    protected String chatAdId;

    /**
     * Chat id read from the arguments in onCreate; loadChat uses it when no chat object is known
     * yet.
     */
    private String mChatId;

    private MessageListAdapter mListAdapter;

    /**
     * Serial, so starting a new page load unsubscribes the previous one.
     */
    private SerialSubscription mLoadMessagesSubs;

    /**
     * Serial, so starting a new chat load unsubscribes the previous one.
     */
    private SerialSubscription mLoadChatSubs;

    /**
     * Created on the first send and set to null in onDestroyView, so a later view starts with a
     * fresh one.
     */
    private CompositeSubscription mSendMessageSubs;

    /**
     * Date view of the last tapped message row; it is weak so this field does not hold a row view
     * alive on its own.
     */
    private WeakReference<TextView> mPreviousMessageView;

    /**
     * Draft being composed; getMessage creates it on demand, and it holds the photo and location
     * attachments until onSendMessage detaches it.
     */
    private Message mMessage;

    @Inject
    protected MessageApi mChatService;

    @Inject
    protected Provider<Account> mAccount;

    @Inject
    protected ApiService mApiService;

    @Inject
    protected EventBus mBus;

    @Inject
    protected UserService mUserService;

    /**
     * Signed-in user from the user stream; outgoing and non-inbox messages get it as their author.
     */
    private User mUser;

    /**
     * Last app meta that had a config; it supplies the top-chat price.
     */
    private AppMeta mAppMeta;

    @Inject
    protected Scheduler mBackgroundScheduler;

    @Inject
    protected LocationSource mLocationService;

    /**
     * Pending location request; setting a new value here cancels the previous one.
     */
    private SerialSubscription mLocationSubscription;

    @Inject
    protected LocationViewer mLocationViewer;

    /**
     * Lives until onDestroy.
     */
    private CompositeSubscription mSubscriptions;

    /**
     * Holds the bus subscription made in onActivityCreated and is unsubscribed in onDestroyView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Partner header added to the activity toolbar in onCreateView and removed from it in
     * onDestroyView.
     */
    private View mToolbarView;

    /**
     * Random UUID made on first creation and restored from saved state afterwards.
     */
    private UUID mMessagesKey;

    /**
     * Location state bits, indexed by the State constants and changed only through setState.
     */
    private BitSet mState;

    /**
     * The host activity must implement ComponentProvider with a ChatFragmentComponent, or this
     * cast throws.
     */
    @Override
    public ChatFragmentComponent component() {
        return (ChatFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    /**
     * Fails at once with a NullPointerException on a null id, so requireChatId can rely on the
     * argument.
     */
    public static ChatFragment newInstance(String chatId) {
        ChatFragment fragment = new ChatFragment();
        Bundle arguments = new Bundle();
        arguments.putString(PARAM_CHAT_ID, Preconditions.checkNotNull(chatId, "chatId may not be null"));
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Sets up the state holders and restores the saved chat, draft and location bits; the views
     * and data loading come later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setShowRefreshMenu(false);
        setShowProgress(true);
        // On recreation, the key, draft and location bits come from the saved state; otherwise a
        // fresh key and empty bits are made, with 4 as the size hint for the four State flags.
        if (savedInstanceState != null) {
            mMessagesKey = (UUID) savedInstanceState.getSerializable(STATE_PARAM_RETAIN_KEY);
            mMessage = savedInstanceState.getParcelable(STATE_ATTACHMENT);
            mState = (BitSet) savedInstanceState.getSerializable(STATE_STATE);
        } else {
            mMessagesKey = UUID.randomUUID();
            mState = new BitSet(4);
        }
        mChatPresent = new ChatHolder<>();
        // mChat is the same holder that mChatPresent reports on, so setting the chat also flips
        // the chat-known flag.
        mChat = mChatPresent.holder();

        mPartnerIsSystem = new BooleanHolder(false);
        mIsVip = new BooleanHolder(false);

        // Runs on every chat change; an absent chat or a missing partner leaves the system flag
        // and the title as they were.
        mChatPresent.holder().addObserver((Observable observable, final Object o) -> {
            final Optional<Chat> optional = (Optional<Chat>) o;
            if (optional.isPresent() && optional.get().getPartner() != null) {
                mPartnerIsSystem.setValue(optional.get().getPartner().isSystemUser());
                setChatNavigationTitle();
            }
        });

        // Get the chat ID from the fragment arguments
        mChatId = Preconditions.checkNotNull(getArguments(), "arguments required").getString(PARAM_CHAT_ID);
        // A null saved chat becomes an absent Optional, so the chat is loaded later through
        // loadChat.
        if (savedInstanceState != null) {
            mChat.setValue(Optional.fromNullable(savedInstanceState.<Chat>getParcelable(PARAM_CHAT)));
        }
        // Throws if the arguments carried no chat id.
        requireChatId();
        // Assumed online until onCreateView reads the real state from the network view.
        mOnline = new BooleanHolder(true);
        mUserIsLoaded = new BooleanHolder(false);
        mSubscriptions = new CompositeSubscription();
    }

    /**
     * Builds the compose bar and binds each control's enabled state to the holders; the data loads
     * start later in onActivityCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Find the views from our layout
        View parent = inflater.inflate(R.layout.messages, container, false);
        // Inflated without being attached; addChatNavigationView puts it into the toolbar at the
        // end of this method.
        mToolbarView = inflater.inflate(R.layout.chat_user_profile_header, container, false);
        // New serial subscriptions for each view, since onDestroyView unsubscribes the previous
        // ones and a dead serial cannot be used again.
        mLoadMessagesSubs = new SerialSubscription();
        mLoadChatSubs = new SerialSubscription();
        mListView = (ListView) Preconditions.checkNotNull(parent.findViewById(R.id.list));
        // The text field is enabled only while a chat is known, the partner is not a system user
        // and the device is online.
        new ViewEnabler(mChatPresent.and(mPartnerIsSystem.not().and(mOnline)),
                parent.findViewById(R.id.messages_new_message_text));
        // Local holder fed by the text watcher below, so the send button follows whether the field
        // has text.
        final BooleanHolder hasText = new BooleanHolder(false);
        mMessageCount = (TextView) parent.findViewById(R.id.message_count);
        mNewMessageText = (EditText) parent.findViewById(R.id.messages_new_message_text);

        mNewMessageText.setHorizontalScrollBarEnabled(false);
        // The label's action id is KEYCODE_ENTER, and the editor listener below accepts that id as
        // well as IME_ACTION_DONE.
        mNewMessageText.setImeActionLabel("Send", KeyEvent.KEYCODE_ENTER);
        mNewMessageText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == KeyEvent.KEYCODE_ENTER) {
                onSendMessage(v);
                return true;
            }
            return false;
        });
        mNewMessageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses the trimmed length, so text made only of spaces keeps the send button
                // disabled.
                hasText.setValue(TextUtils.getTrimmedLength(s) > 0);
            }
        });

        // Returns true only for Enter, consuming that key so it never inserts a newline; all other
        // keys go on to the field.
        mNewMessageText.setOnKeyListener((v, keyCode, event) -> (keyCode == KeyEvent.KEYCODE_ENTER));

        View sendMessageButton = Preconditions.checkNotNull(parent.findViewById(R.id.action_send_message));
        // Sending needs a known chat, a partner who is not a system user, a network, some text and
        // a loaded user, all at once.
        new ViewEnabler(mChatPresent.and(mPartnerIsSystem.not()).and(mOnline).and(hasText).and(mUserIsLoaded),
                sendMessageButton);
        sendMessageButton.setOnClickListener(v -> ChatFragment.this.onSendMessage(ChatFragment.this.mNewMessageText));

        // Configure the SwipeRefreshLayout with this fragment
        mSwipeLayout = Preconditions.checkNotNull((SwipeRefreshLayout) parent.findViewById(R.id.swipe_container));
        mSwipeLayout.setOnRefreshListener(this);
        mNetworkStateView = (NetworkStateView) parent.findViewById(R.id.network_state);
        mNetworkStateView.setOnNetworkStateChangedListener(this);

        // Takes the real connection state now that the network view exists.
        mOnline.setValue(mNetworkStateView.isConnected());

        mTopMessageButton = (CheckableImageButton) parent.findViewById(R.id.action_top_message);
        mLocationButton = (CheckableImageButton) parent.findViewById(R.id.action_location);
        // VIP users get the top-message button disabled and hidden.
        new ViewEnabler(mChatPresent.and(mPartnerIsSystem.not()).and(mIsVip.not()), mTopMessageButton);
        new ViewVisibility(mIsVip.not(), mTopMessageButton);

        // When checked and the warning should still be shown, the button is unchecked and the
        // dialog decides; onClick checks it again only on a positive answer. When the warning is
        // turned off, it stays checked with no dialog.
        mTopMessageButton.setOnClickListener(v -> {
            if (mTopMessageButton.isChecked()) {
                if (TopChatDialogFragment.isShowAgain(getActivity())) {
                    // Price falls back to 60 credits unless app meta with a config was loaded, in
                    // which case its topChatMessagePrice is used.
                    int topChatPrice = DEFAULT_TOP_CHAT_PRIC_CREDIT;
                    if (mAppMeta != null && mAppMeta.getConfig() != null) {
                        topChatPrice = mAppMeta.getConfig().topChatMessagePrice;
                    }
                    new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                            .withTarget(ChatFragment.this)
                            .cancelable()
                            .withRequestId(REQUEST_TOP_WARNING)
                            .withTag("TopChatDialogFragment")
                            .show(TopChatDialogFragment.newInstance(
                                    REQUEST_TOP_WARNING,
                                    getString(R.string.top_chat_warning_message, topChatPrice),
                                    new HashMap<>(ImmutableMap.of(Dialog.BUTTON_POSITIVE, getString(R.string.ok),
                                            Dialog.BUTTON_NEGATIVE, getString(R.string.cancel)))));
                    mTopMessageButton.setChecked(false);
                }
            } else {
                mTopMessageButton.setChecked(false);
            }
        });

        // Checking the button while location is not on starts a request; any other click turns
        // location off, which unchecks the button and drops the draft's location.
        mLocationButton.setOnClickListener(v -> {
            if (mLocationButton.isChecked() && !isSet(State.LOCATION_ON)) {
                // WAITING also sets LOCATION_ON and checks the button, so a second click while
                // waiting goes to the else branch and cancels.
                setState(State.LOCATION_WAITING);
                    mLocationSubscription.set(
                            mLocationService.getLocation()
                                    .subscribeOn(mBackgroundScheduler)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .flatMap((Location location) -> location == null
                                            ? rx.Observable.<Location>error(new LocationUnavailableException())
                                            : rx.Observable.just(location))
                                    .subscribe((Location location) -> {
                                setState(State.LOCATION_RECEIVED);
                                setAttachment(location);
                            }, throwable -> {
                        // UNKNOWN unchecks the button and clears the draft's location; the dialog
                        // is shown only while resumed, so a late failure after pausing stays
                        // silent.
                        setState(State.LOCATION_UNKNOWN);
                        if (isResumed()) {
                            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                    .withRequestId(REQUEST_LOCATION_UNKNOWN)
                                    .withTarget(ChatFragment.this)
                                    .withMessage(R.string.error_no_location_message)
                                    .withIcon(R.drawable.no_location)
                                    .nonCancelable()
                                    .withPositiveButton(R.string.ok)
                                    .show();
                        }
                    }));
            } else {
                setState(State.LOCATION_ON, false);
            }
        });
        ImageButton pickButton = (ImageButton) parent.findViewById(R.id.action_pick_image);
        ImageButton takeButton = (ImageButton) parent.findViewById(R.id.action_take_image);
        mPreviewImage = (ImageView) parent.findViewById(R.id.image_preview);
        mPreviewImage.setOnClickListener(v -> setAttachment((Uri) null));
        takeButton.setOnClickListener(v -> mImagePicker.take());
        pickButton.setOnClickListener(v -> mImagePicker.pick());
        new ViewEnabler(mChatPresent.and(mPartnerIsSystem.not()).and(mUserIsLoaded), pickButton);
        new ViewEnabler(mChatPresent.and(mPartnerIsSystem.not()).and(mUserIsLoaded), takeButton);
        new ViewEnabler(mChatPresent.and(mPartnerIsSystem.not()).and(mUserIsLoaded), mLocationButton);
        addChatNavigationView(mToolbarView);
        return parent;
    }

    /**
     * Setting WAITING, UNKNOWN or RECEIVED clears the other two and sets LOCATION_ON; setting
     * LOCATION_ON clears all three. The button and the draft then follow the bits. Example:
     * setState(LOCATION_ON, false) clears bits 0 to 2 and sets bit 3 false, so the button is
     * unchecked, the request is cancelled and the location is removed.
     */
    private void setState(final int state, final boolean value) {
        switch (state) {
            case State.LOCATION_WAITING:
                mState.clear(State.LOCATION_UNKNOWN);
                mState.clear(State.LOCATION_RECEIVED);
                mState.set(State.LOCATION_ON, true);
                break;
            case State.LOCATION_UNKNOWN:
                mState.clear(State.LOCATION_WAITING);
                mState.clear(State.LOCATION_RECEIVED);
                mState.set(State.LOCATION_ON, true);
                break;
            case State.LOCATION_RECEIVED:
                mState.clear(State.LOCATION_WAITING);
                mState.clear(State.LOCATION_UNKNOWN);
                mState.set(State.LOCATION_ON, true);
                break;
            case State.LOCATION_ON:
                mState.clear(State.LOCATION_UNKNOWN);
                mState.clear(State.LOCATION_RECEIVED);
                mState.clear(State.LOCATION_WAITING);
                break;
            default:
                break;
        }
        mState.set(state, value);
        // UNKNOWN counts as off here: setState(LOCATION_UNKNOWN) sets bit 3, yet the button is
        // still unchecked and the location is cleared.
        if (!mState.get(State.LOCATION_ON) || mState.get(State.LOCATION_UNKNOWN)) {
            mLocationButton.setChecked(false);
            // Setting an already unsubscribed value cancels any location request still in flight.
            mLocationSubscription.set(Subscriptions.unsubscribed());
            getMessage().setLocation(null);
        } else if (mState.get(State.LOCATION_RECEIVED) || mState.get(State.LOCATION_WAITING)) {
            mLocationButton.setChecked(true);
        }
    }

    private void setState(final int state) {
        setState(state, true);
    }

    private boolean isSet(final int state) {
        return mState.get(state);
    }

    /**
     * Injection must come before super and before anything here that uses the injected services.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        component().inject12(this);
        super.onActivityCreated(savedInstanceState);
        mLocationSubscription = new SerialSubscription();
        mPreviousMessageView = new WeakReference<>(null);
        subscriptions = new CompositeSubscription();
        // combineLatest emits once both streams have emitted, then again whenever either one
        // emits; unauthorized errors go to the resume handler.
        userSubs = rx.Observable.combineLatest(mUserService.getUser2(mAccount.get()), mAppService.getAppMeta(mAccount.get()), RxFunctions.pairFunc())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .subscribe((Pair<Optional<User>, AppMeta> pair) -> {
                    Optional<User> userOptional = pair.first;
                    AppMeta settings = pair.second;
                    if (userOptional.isPresent()) {
                        mUser = userOptional.get();
                        mIsVip.setValue(mUser.isVip());
                        mUserIsLoaded.setValue(true);
                        // Only the first result builds the adapter, because building it again
                        // would drop the loaded messages.
                        if (mFirstTimeLoadingProfile) {
                            setMessageAdapter(savedInstanceState);
                            mFirstTimeLoadingProfile = false;
                        }
                        showAd(!mUser.isVip());
                    }
                    // App meta without a config is ignored, keeping the earlier value and price.
                    if (settings != null && settings.getConfig() != null) {
                        mAppMeta = settings;
                    }
                }, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        // Unauthorized errors are only logged here, with no error shown.
                        if (!(throwable instanceof UnauthorizedException)) {
                            showError(throwable);
                        }
                    }
                });
        // Results are delivered through the main-thread scheduler, so they arrive after this
        // method returns and see this reset; each activity creation therefore builds the adapter
        // once.
        mFirstTimeLoadingProfile = true;

        // Buffers up to 100 events when the consumer falls behind, and passes on only new messages
        // whose chat id equals this fragment's chat id.
        subscriptions.add(mBus.eventsOfType(NotificationEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .map(event -> event.getNotification())
                        .onBackpressureBuffer(100L)
                        .filter(PREDICATE)
                        .map(FUNC)
                        .ofType(Message.class)
                        .filter(new Func1<Message, Boolean>() {
                            @Override
                            public Boolean call(Message message) {
                                Optional<Chat> chat = message.getChat();
                                return chat.isPresent() && (chat.get().getId().equals(mChatId));
                            }
                        })
                        .subscribe(new Action1<Message>() {
                            @Override
                            public void call(Message message) {
                                // add message to the collection
                                putMessage(message);
                                if (message.getChat().isPresent()) {
                                    // A message that carries its chat refreshes mChat, which in
                                    // turn updates the partner flag and the title.
                                    mChat.setValue(message.getChat());
                                }
                            }
                        }, new SimpleErrorHandler()));

        // Waits until the text field has a non-zero size, then removes itself and restores the
        // saved counter text; it always returns true so drawing goes on.
        mNewMessageText.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mNewMessageText == null) {
                    return true;
                }
                ViewTreeObserver vto = mNewMessageText.getViewTreeObserver();
                if (!vto.isAlive()) {
                    return true;
                }
                int width = mNewMessageText.getWidth();
                int height = mNewMessageText.getHeight();
                if ((width > 0) && (height > 0)) {
                    vto.removeOnPreDrawListener(this);
                    TextView view = (TextView) getView().findViewById(R.id.message_count);
                    if (savedInstanceState != null && savedInstanceState.getString(PARAM_CHAT_COUNT) != null) {
                        view.setText(savedInstanceState.getString(PARAM_CHAT_COUNT));
                        // The counter is shown only when the restored text spans more than one
                        // line.
                        if (mNewMessageText.getLineCount() > 1) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                    return true;
                } else {
                    return true;
                }
            }
        });
        // Shows the restored draft's attachments again; a null location leaves the location button
        // unchecked.
        setAttachment(getMessage().getLocation());
        if (getMessage().getPhoto() != null && getMessage().getPhoto().getShareUrl().isPresent()) {
            // A restored photo is shown again by parsing its share URL, which setAttachment(Uri)
            // stored.
            setAttachment(Uri.parse(getMessage().getPhoto().getShareUrl().orNull()));
        }
    }

    /**
     * The host activity must be a BaseActivity; with no toolbar or no view, nothing is added.
     */
    public void addChatNavigationView(View view) {
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        if (toolbar != null && view != null) {
            toolbar.addView(view);
        }
    }

    /**
     * Calls get() on the user's online status before any check, so the status must be present;
     * unknown statuses show the offline circle.
     */
    public void setStatus(ImageView activeStatus, ImageView vipStatus, User user) {
        User.OnlineStatus onlineStatus = user.getUserItemOnlineStatus().get();

        if (activeStatus != null && vipStatus != null) {
            if (User.OnlineStatus.Online.equals(onlineStatus)) {
                activeStatus.setImageResource(R.drawable.online_circle);
            } else if (User.OnlineStatus.Away.equals(onlineStatus)) {
                activeStatus.setImageResource(R.drawable.online_wait_circle);
            } else if (User.OnlineStatus.OnMobile.equals(onlineStatus)) {
                activeStatus.setImageResource(R.drawable.ic_small_online_mobile_offline);
            } else {
                activeStatus.setImageResource(R.drawable.offline_circle);
            }
            // The VIP badge wins over the verified one; with neither, the badge is INVISIBLE so it
            // still takes up its space.
            if (user.isVip()) {
                vipStatus.setImageResource(R.drawable.vip);
                vipStatus.setVisibility(View.VISIBLE);
            } else if (user.isVerified()) {
                vipStatus.setImageResource(R.drawable.verified);
                vipStatus.setVisibility(View.VISIBLE);
            } else {
                vipStatus.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Calls get() on mChat, so the chat must be known; every caller here checks that first.
     */
    public void setChatNavigationTitle() {
        String rightText = "";

        User partner = mChat.getValue().get().getPartner();
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        if (partner != null && toolbar != null) {
            TextView textView = (TextView) toolbar.findViewById(R.id.user_name);
            ImageView activeStatus = ((ImageView) toolbar.findViewById(R.id.user_online_status));
            ImageView vipStatus = ((ImageView) toolbar.findViewById(R.id.user_vip_status));

            // Normal partners get their name, a comma and their age, plus status icons; system
            // partners get only their name.
            if (!partner.isSystemUser()) {
                rightText = partner.getName() + ", " + partner.getAge();
                setStatus(activeStatus, vipStatus, partner);
            } else {
                rightText = partner.getName();
            }

            if (textView != null) {
                textView.setText(rightText);
            }
            // The toolbar title is cleared so only the header view shows the partner.
            toolbar.setTitle("");
        }
    }

    /**
     * Refreshes the title and the banner before super, since the user or chat may have changed
     * while paused.
     */
    @Override
    public void onResume() {
        if (mChat.hasValue()) {
            setChatNavigationTitle();
        }

        if (mUser != null) {
            showAd(!mUser.isVip());
        }
        mSwipeLayout.setEnabled(true);
        super.onResume();
    }

    /**
     * A null uri hides the preview and removes the draft's photo; otherwise a new Photo with the
     * uri as its share URL is attached and previewed, cropped to fit.
     */
    public void setAttachment(Uri uri) {
        mPreviewImage.setVisibility(uri != null ? View.VISIBLE : View.GONE);
        Message message = getMessage();
        if (uri != null) {
            Photo photo = new Photo();
            photo.setShareUrl(uri.toString());
            message.setPhoto(photo);
            mPicasso.load(uri).fit().centerCrop().into(mPreviewImage);
        } else {
            message.setPhoto(null);
        }
    }

    /**
     * Only sets the button and the draft; the mState bits are left to the caller.
     */
    public void setAttachment(Location location) {
        mLocationButton.setChecked(location != null);
        getMessage().setLocation(location);
    }

    /**
     * Handles answers from both dialogs this fragment opens; dismissAllowingStateLoss lets the
     * dismiss go through even after state was saved.
     */
    @Override
    public void onClick(DialogFragment dialog, int which, int id) {
        if (id == REQUEST_TOP_WARNING) {
            mTopMessageButton.setChecked(which == Dialog.BUTTON_POSITIVE);
        } else if (id == REQUEST_LOCATION_UNKNOWN) {
            setState(State.LOCATION_ON, false);
        }
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Bit indexes into mState; Source retention keeps these constants out of the compiled class
     * annotations.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface State {
        int LOCATION_WAITING = 0;
        int LOCATION_UNKNOWN = 1;
        int LOCATION_RECEIVED = 2;
        int LOCATION_ON = 3;
    }

    /**
     * Blocks sending while a location was asked for but has not arrived (waiting or unknown) and
     * shows the dialog, whose OK turns location off.
     */
    private void onSendMessage(final TextView view) {
        if (isSet(State.LOCATION_ON) && !isSet(State.LOCATION_RECEIVED)) {
            if (isResumed()) {
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                        .withRequestId(REQUEST_LOCATION_UNKNOWN)
                        .withTarget(ChatFragment.this)
                        .nonCancelable()
                        .withMessage(R.string.error_no_location_message)
                        .withIcon(R.drawable.no_location)
                        .withPositiveButton(R.string.ok)
                        .show();
            }
            return;
        }

        // Whitespace-only text sends nothing; otherwise the untrimmed text is sent.
        String text = view.getText().toString();
        if (TextUtils.getTrimmedLength(text) > 0) {
            final Message outgoingMessage = getMessage();
            // The draft is detached before the resets below, so those calls clear a new empty
            // draft and not the message being sent.
            mMessage = null;
            outgoingMessage.setText(text);
            outgoingMessage.setTop(mTopMessageButton.isChecked());
            doSendMessage(outgoingMessage);
            mTopMessageButton.setChecked(false);
            setAttachment((Location) null);
            setAttachment((Uri) null);
            // Also cancels any pending location request left from the sent draft.
            setState(State.LOCATION_ON, false);
            view.setText(null);
        }
    }

    /**
     * Builds a new empty adapter each time, restores the list position and page, then loads
     * messages if the chat is known or loads the chat first.
     */
    public void setMessageAdapter(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            final int listPosition = savedInstanceState.getInt(STATE_PARAM_LIST_POSITION);

	        // Posted so the selection applies once the list has its adapter and has been laid out.
	        mListView.post(() -> mListView.setSelectionFromTop(listPosition, 0));
            mNextPageRequest = savedInstanceState.getParcelable(STATE_PARAM_NEXT_PAGE);
        }
        mListAdapter = new MessageListAdapter(getActivity(), mUser, new ArrayList<>());
        mListAdapter.setNotifyOnChange(true);
        mListView.setAdapter(mListAdapter);
        mListAdapter.setOnAvatarClickListener(view -> {
            // Each row's avatar carries its position as a tag; that index is used to get the
            // message from the adapter.
            int position = (Integer) ((ImageView) view.findViewById(R.id.avatar)).getTag(R.id.position);
            final Message chatMessage = mListAdapter.getItem(position);
            if (chatMessage.getAuthor().isPresent()
                    && !chatMessage.getAuthor().get().equals(mUser)) {
                Bundle args = new Bundle();
                args.putString(UserProfileFragment.PARAM_LIST_URI, "me/chats");
                getAuthorizedActivity().open(
                        Router.RouteBuilder.build("users/:userId",
                                chatMessage.getAuthor().get().getId()),
                        args);
            }
        });
        // Tapping a row toggles its date; tapping another row hides the date shown before and
        // shows this one.
        mListAdapter.setOnMessageContainerClickListener(view -> {
            TextView messageDateView = (TextView) view.findViewById(R.id.message_date);
            TextView previousDate = mPreviousMessageView.get();
            if (previousDate == messageDateView) {
                previousDate.setVisibility(previousDate.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
            } else {
                if (previousDate != null) {
                    previousDate.setVisibility(View.GONE);

                }
                messageDateView.setVisibility(View.VISIBLE);
                mPreviousMessageView = new WeakReference<>(messageDateView);
            }
        });
        mListAdapter.setOnImageClickListener(v -> {
            int pos = (int) ((ImageView) v.findViewById(R.id.image)).getTag(R.id.position);
            Message message = mListAdapter.getItem(pos);
            User partner = message.getAuthor().orNull();
            // Only sent messages with a photo open the viewer; the photo's title is set to the
            // message text before it is passed on.
            if (message.getSentAt() != null && message.getPhoto() != null) {
                Bundle args = new Bundle();
                Photo photo = message.getPhoto();
                photo.setTitle(message.getText());
                args.putParcelable(ArgsBundle.PHOTO, photo);
                args.putInt(ViewPhotoFragment.EXTRA_VIEW_OPTIONS, 4);

                if (partner != null) {
                    ((ChatsActivity) getActivity()).open(
                            Router.RouteBuilder.build("users/:userId/photos/:photoId",
                                    partner.getId(), photo.getId()),
                            args,
                            false);
                }
            }
        });
        mListAdapter.setOnLocationClickListener(v -> {
	        int position = (int) ((ImageView) v.findViewById(R.id.location)).getTag(R.id.position);
	        // Checks the tagged position against the adapter size before getting the message.
	        if (position < mListAdapter.getObjects().size()) {
		        final Message message = mListAdapter.getItem(position);
		        if (message.getLocation() != null) {
			        mLocationViewer.view(message.getLocation(), message.getText());
		        }
	        }
        });
        if (mNextPageRequest == null) {
            // Default paging: page 1 with 20 messages per page.
            mNextPageRequest = (new IndexPageRequest(1, 20));
        }
        if (mChatPresent.getValue()) {
            reloadMessages(mChat.getValue());
        } else {
            // The chat is not known yet, load it first
            loadChat(requireChatId());
        }

        // Set after the first avatar listener; this one also ignores taps on system users.
        mListAdapter.setOnAvatarClickListener(v -> {
            int position = (Integer) ((ImageView) v.findViewById(R.id.avatar)).getTag(R.id.position);
            final Message chatMessage = mListAdapter.getItem(position);
            if (chatMessage.getAuthor().isPresent()
                    && !chatMessage.getAuthor().get().isSystemUser()
                    && !chatMessage.getAuthor().get().equals(mUser)) {
                Bundle args = new Bundle();
                args.putString(UserProfileFragment.PARAM_LIST_URI, "me/chats");
                getAuthorizedActivity().open(
                        Router.RouteBuilder.build("users/:userId",
                                chatMessage.getAuthor().get().getId()),
                        args);
            }
        });
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.chat_actions, menu);
        MenuItem item = menu.findItem(R.id.action_refresh);
        if (item != null) {
            // The refresh item follows mOnline.
            new MenuItemEnabler(mOnline, item);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        MenuItem report = menu.findItem(R.id.action_report);
        if (report != null) {
            // Report shows only when a chat is known and it is not a system chat.
            report.setVisible(mChat.hasValue() && !mChat.getValue().get().isSystem());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                onRefreshChat();
                return true;
            case R.id.action_report:
                if (mChat.hasValue()) {
                    User partner = mChat.getValue().get().getPartner();
                    // Reporting needs a partner with an id who is not a system user; otherwise the
                    // tap is consumed and nothing opens.
                    if (partner != null && partner.hasId() && !partner.isSystemUser()) {
                        getAuthorizedActivity().open(
                                Router.RouteBuilder.build("users/:userId/report",
                                        partner.getId())
                        );
                    }
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // An absent chat is stored as null, which onCreate turns back into an absent Optional.
        outState.putParcelable(PARAM_CHAT, mChat.getValue().orNull());
        outState.putString(PARAM_CHAT_ID, mChatId);
        outState.putSerializable(STATE_PARAM_RETAIN_KEY, mMessagesKey);
        if (mListView != null) {
            int index = mListView.getFirstVisiblePosition();
            outState.putInt(STATE_PARAM_LIST_POSITION, index);
        }
        outState.putParcelable(STATE_PARAM_NEXT_PAGE, mNextPageRequest);
        // Saved as text so the pre-draw listener can restore it.
        outState.putString(PARAM_CHAT_COUNT, mMessageCount.getText().toString());
        outState.putParcelable(STATE_ATTACHMENT, mMessage);
        outState.putSerializable(STATE_STATE, mState);
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribes every running request before the views go, so no callback touches views
        // that are gone.
        if (mSendMessageSubs != null) {
            mSendMessageSubs.unsubscribe();
            mSendMessageSubs = null;
        }
        if (userSubs != null) {
            userSubs.unsubscribe();
        }
        mLocationSubscription.unsubscribe();
        mLoadChatSubs.unsubscribe();
        mLoadMessagesSubs.unsubscribe();
        subscriptions.unsubscribe();
        // The loaded messages go with the list's adapter; the next view's new adapter starts again
        // at page 1.
        mNextPageRequest = null;
        super.onDestroyView();
        // Lets the network view give up what it holds.
        mNetworkStateView.recycle();
        Toolbar toolbar = ((BaseActivity) getActivity()).getToolbar();
        if (toolbar != null && mToolbarView != null) {
            // The header was added to the activity's toolbar, which outlives this view, so it has
            // to be taken out here.
            toolbar.removeView(mToolbarView);
        }
    }

    @Override
    public void onDestroy() {
        // mSubscriptions lasts the whole fragment, so it is released only here.
        mSubscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Does nothing without a chat or an adapter. It turns the loaded count into the next page:
     * with 45 messages and page size 20, ceil(2.25) + 1 = 4, so a request for any page below 4
     * moves to page 4. An empty adapter gives page 1.
     */
    private void reloadMessages(final Optional<Chat> chat) {
        if (chat.isPresent()) {
            // Request the next page of messages
            if (mListAdapter != null) {
                int totalPages = (int) Math.ceil(((float) mListAdapter.getCount()) / mNextPageRequest.getPageSize()) + 1;
                if (mNextPageRequest.getPageNumber() < totalPages) {
                    mNextPageRequest = new IndexPageRequest(totalPages, mNextPageRequest.getPageSize());
                }
                // Clears the progress indicator and the swipe spinner stays as it is;
                // doOnTerminate below resets both when the request ends.
                setProgressState(false);

                mLoadMessagesSubs.set(mApiService
                        .getMessages(mAccount.get(), chat.get().getId(), mNextPageRequest, "+photo,latLng", 0)
                        .subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .toObservable()
                        .doOnTerminate(new Action0() {
                            @Override
                            public void call() {
                                setProgressState(false);
                                mSwipeLayout.setRefreshing(false);
                                setErrorState(false);
                            }
                        })
                        .subscribe(new Action1<Page<Message, IndexPageable>>() {
                            @Override
                            public void call(Page<Message, IndexPageable> messages) {
                                // An empty page changes nothing; otherwise the server's next page
                                // is used, or the current request is moved one page on.
                                if (messages.hasContent()) {
                                    if (messages.hasNextPage()) {
                                        mNextPageRequest = messages.nextPageable();
                                    } else if (mNextPageRequest != null) {
                                        mNextPageRequest = mNextPageRequest.next();
                                    }
                                    List<Message> list = messages.getContent();
                                    mListAdapter.setNotifyOnChange(false);
                                    // Each message is inserted at index 0 in turn, so the page's
                                    // last element ends up first and the whole page sits above the
                                    // rows already loaded.
                                    for (Message message : list) {
                                        if (message.isInbox()) {
                                            message.setAuthor(mChat.getValue().get().getPartner());
                                        } else {
                                            message.setAuthor(mUser);
                                        }
                                        message.setChat(mChat.getValue().get());
                                        // Change notification is off during the loop, so the list
                                        // redraws once in notifyDataSetChanged below.
                                        mListAdapter.insert(message, 0);
                                    }

                                    mListAdapter.notifyDataSetChanged();
                                    mListAdapter.setNotifyOnChange(true);

                                    if (mListView != null) {
                                        // Show list with the latest message
                                        mListView.setSelectionFromTop(list.size() - 1, 0);
                                    }
                                }
                            }
                        }, new SimpleErrorHandler() {
                            @Override
                            public void call(Throwable throwable) {
                                super.call(throwable);
                                showError(throwable);
                            }
                        }));
            }
        }
    }

    protected Optional<Chat> getChat() {
        return mChat.getValue();
    }

    /**
     * Throws if no chat id was given.
     */
    protected String requireChatId() {
        return Preconditions.checkNotNull(mChatId);
    }

    /**
     * request an update to the message list.
     */
    protected void onRefreshChat() {
        if (mChat.hasValue()) {
            if (mNextPageRequest != null) {
                mNextPageRequest = mNextPageRequest.first();
            }
            reloadMessages(mChat.getValue());
        } else {
            loadChat(mChatId);
        }
    }

    /**
     * send a mMessage.
     */
    private void doSendMessage(final Message outgoing) {
        // show the mMessage before sending
        outgoing.setAuthor(mUser);

        putMessage(outgoing);

        Log.i(TAG, "Send mMessage :\n" + outgoing);
        if (mSendMessageSubs == null) {
            mSendMessageSubs = new CompositeSubscription();
        }
        mSendMessageSubs.add(mChatService.sendMessage(mAccount.get(), outgoing, mChatId, "+photo,latLng")
                .flatMap(new Func1<Pair<Message, List<FlashMessage>>, rx.Observable<Pair<Message, List<FlashMessage>>>>() {
                    @Override
                    public rx.Observable<Pair<Message, List<FlashMessage>>> call(final Pair<Message, List<FlashMessage>> pair) {
                        final Message message = pair.first;
                        return mUserService.getMaskedProfile(mAccount.get(),
                                "+profile.settings,profile.advanced,profile.meta,profile.location,profile.interests,profile.filter,profile.channelToken")
                                .switchMap(new Func1<MaskedProfile, rx.Observable<? extends Pair<Message, List<FlashMessage>>>>() {
                                    @Override
                                    public rx.Observable<? extends Pair<Message, List<FlashMessage>>> call(MaskedProfile maskedProfile) {
                                        // switchMap keeps only the newest profile emission, so one
                                        // reply is passed on per profile value.
                                        if (message.isTop()) {
                                            return mUserService.refreshUser(maskedProfile.getUser())
                                                    .map(user -> pair);
                                        } else {
                                            return rx.Observable.just(pair);
                                        }
                                    }
                                });
                    }
                })
                .subscribeOn(MESSAGES_SCHEDULER)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .subscribe(new Observer<Pair<Message, List<FlashMessage>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "Unable to send mMessage", e);
                        if (isResumed()) {
                            showErrorDialog(e);
                        }
                        // Takes the message shown at once back out of the list when the send
                        // fails.
                        mListAdapter.remove(outgoing);
                    }

                    @Override
                    public void onNext(Pair<Message, List<FlashMessage>> pair) {
                        Message message = pair.first;
                        List<FlashMessage> flashMessages = pair.second;
                        // Only the first flash message is shown, and only when resumed and the app
                        // allows popups; the flag is then turned off.
                        if (flashMessages != null && !flashMessages.isEmpty()) {
                            FlashMessage fp = flashMessages.get(0);
                            ApiError error = new ApiError();
                            error.setFixOption(fp.getFixOption());
                            error.setMessage(fp.getMessage());
                            error.setPopupId(fp.getPopupId());
                            Boolean showError = app().shouldShowPopup();
                            if (isResumed() && showError) {
                                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                        .withException(error)
                                        .cancelable()
                                        .show();
                                app().setShouldShowPopup(false);
                            }
                        }
                        Log.i(TAG, "Message sent:\n" + message);
                        // The reply's chat replaces mChat when present; otherwise the reply takes
                        // the current chat.
                        if (message.getChat().isPresent()) {
                            mChat.setValue(message.getChat());
                        } else if (mChat.hasValue()) {
                            message.setChat(mChat.getValue().get());
                        }
                        if (message.isInbox()) {
                            message.setAuthor(mChat.getValue().get().getPartner());
                        } else {
                            message.setAuthor(mUser);
                        }
                        // Puts the server's copy into the list through the adapter's replace.
                        putMessage(message);
                    }
                }));
    }

    /**
     * The first match wins: a VIP-required popup id opens the purchase screen; a gold profile icon
     * opens the user dialog; a daily-limit popup id (with any icon) opens the countdown dialog;
     * anything else goes to the default.
     */
    @Override
    protected void showErrorDialog(Throwable throwable) {
        //some exceptions require activity redirect
        if (throwable instanceof ApiError
                && ((ApiError) throwable).getPopupId() != null
                && (((ApiError) throwable).getPopupId().equals(ERROR_VIP_REQUIRED))) {
            // Copies the current activity's intent with its extras and only changes the target
            // class.
            Intent intent = new Intent(getActivity().getIntent());
            intent.setClass(getActivity(), ChatPurchaseActivity.class);
            startActivityForResult(intent, 0);
        } else if (throwable instanceof ApiError && ((ApiError) throwable).getIconId() != null
                && (((ApiError) throwable).getIconId().equals(ERROR_GOLD_PROFILE))) {
            // The masked profile may be missing, in which case the dialog gets a null user.
            User user = ((ApiError) throwable).getMaskedProfile() != null ? ((ApiError) throwable).getMaskedProfile().getUser() : null;

            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                    .withTarget(this)
                    .cancelable()
                    .withTag(LansadexDialogFragment.TAG)
                    .withTarget(this)
                    .withException((ApiError) throwable)
                    .showWithArguments(UserDialogFragment.newInstance(0, user));
        } else if (throwable instanceof ApiError
                && ((ApiError) throwable).getIconId() != null
                && ERROR_DAILY_CHAT_LIMIT.equals(((ApiError) throwable).getPopupId())) {
            User user = ((ApiError) throwable).getMaskedProfile() != null ? ((ApiError) throwable).getMaskedProfile().getUser() : null;
            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                    .withTarget(this)
                    .cancelable()
                    .withTag(LansadexDialogFragment.TAG)
                    .withTarget(this)
                    .withException((ApiError) throwable)
                    .showWithArguments(DailyChatLimitDialogFragment.newInstance(0, user,
                            ((ApiError) throwable).getCountDownTo()));
        } else {
            super.showErrorDialog(throwable);
        }
    }

    /**
     * put the mMessage to the chat list
     *
     * @param message The message to put
     */
    private void putMessage(final Message message) {
        // Puts a message only when a chat and an adapter exist. A message belongs here when its
        // chat equals the current one or, with no chat, when its author is the partner or the
        // user. Example: no chat and the partner as author means it is put; no chat and no author
        // means it is skipped.
        Log.d(TAG, String.format("put mMessage #%d %s", message.getId(), message.getText()));
        if (mChat.hasValue() && mListAdapter != null) {
            Chat currentChat = mChat.getValue().get();
            final Optional<Chat> messageChat = message.getChat();
            final Optional<User> messageAuthor = message.getAuthor();
            boolean doPut = false;
            if (messageChat.isPresent()) {
                doPut = messageChat.get().equals(currentChat);
            } else if (messageAuthor.isPresent()) {
                doPut = messageAuthor.get().equals(currentChat.getPartner()) || messageAuthor.get().equals(mUser);
            }
            if (doPut) {
                if (!messageAuthor.isPresent()) {
                    // A message with no author gets the partner when it is inbox, otherwise the
                    // user.
                    message.setAuthor(message.isInbox() ? currentChat.getPartner() : mUser);
                }
                mListAdapter.replace(message);
                // Scrolls to the last row so the new message is visible.
                mListView.smoothScrollToPosition(mListAdapter.getCount() - 1);
            }
        }
    }

    /**
     * create chat for given params.
     *
     * @param chatId Chat id
     */
    private void loadChat(String chatId) {
        setProgressState(true);
        mLoadChatSubs.set(mApiService.createChat(mAccount.get(), chatId, (String) null, 0)
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Chat>() {
                    @Override
                    public void call(Chat chat) {
                        mChat.setValue(Optional.of(chat));
                        // Rebuilds the menu so onPrepareOptionsMenu sees the new chat.
                        getActivity().supportInvalidateOptionsMenu();
                        // reload chat mMessages
                        if (mChat.hasValue()) {
                            reloadMessages(mChat.getValue());
                            setChatNavigationTitle();
                        }
                        setProgressState(false);
                    }
                }, new SimpleErrorHandler() {
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        setProgressState(false);
                        // Stops the swipe spinner here, since this path has no doOnTerminate like
                        // reloadMessages.
                        mSwipeLayout.setRefreshing(false);
                        showError(getString(R.string.chat_load_message_failed_error));
                    }
                }));
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_refresh:
                reloadMessages(mChat.getValue());
                return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Unlike onRefreshChat, keeps the current page request, so a swipe asks for the next page.
     */
    private void onLoadChatHistory() {
        if (mChat.hasValue()) {
            reloadMessages(mChat.getValue());
        } else {
            loadChat(mChatId);
        }
    }

    @Override
    public void onRefresh() {
        onLoadChatHistory();
    }

    @Override
    public void onNetworkConnected() {
        // Turns the holder on, which enables again every control bound to it.
        mOnline.setValue(true);
    }

    @Override
    public void onNetworkDisconnected() {
        // Turns the holder off, which disables the text field, the send button and the refresh
        // item.
        mOnline.setValue(false);
    }

    /**
     * Creates the draft on demand; after onSendMessage detaches it, the next call starts a new
     * empty one.
     */
    public Message getMessage() {
        if (mMessage == null) {
            mMessage = new Message();
        }
        return mMessage;
    }

    /**
     * Acts only while resumed and only removes an existing banner. With no ad id, the banner is
     * removed whatever show is; with an ad id, it is removed only when show is false. Example: a
     * VIP user gives show false, so a shown banner is removed.
     */
    private void showAd(boolean show) {
        if (isResumed()) {
            Fragment adFragment = getChildFragmentManager().findFragmentByTag(AD_BANNER_FRAGMENT_TAG);
            boolean adShown = adFragment != null;
            boolean unLimitedAdsAvailable = (chatAdId == null)
                    && adShown;

            boolean limitedAdsAvailable = (chatAdId != null)
                    && !show
                    && adShown;

            if (unLimitedAdsAvailable || limitedAdsAvailable) {
                getChildFragmentManager().beginTransaction().remove(adFragment).commit();
            }
        }
    }
}

/*
 * Drives a swipe-card screen that loads batches of masked profiles into a card stack, sends a yes
 * or no vote for each swiped card and shows match dialogs. load subscribes to a cached request
 * kept in an injected holder, drops profiles already voted or already in the adapter, and hands
 * the rest to call, which appends cards and moves the State machine. setState cross-fades the
 * container tied to each state. Swipe callbacks route to onLeftCardExit or onRightCardExit, which
 * call vote, and fetch more when few cards remain. Dialogs share the mShowing flag so only one
 * shows at a time, and matches that arrive meanwhile wait in mPendingMatches until onResume or
 * onClick shows them.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.d.a.a_2;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.PlayFragmentComponent;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.net.RetryWithBackoff;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.service.UserService;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;
import com.wenchao.cardstack.CardStack;
import com.wenchao.cardstack.c_2;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class PlayFragment extends BaseFragment
        implements ComponentProvider<PlayFragmentComponent>,
        BaseDialogFragment.SimpleDialogListener,
        Action1<List<MaskedProfile>> {
    

    public static final String TAG = "PlayFragment";
    /**
     * Bundle keys for the state saved in onSaveInstanceState and read back in onCreate.
     */
    public static final String STATE_STATE
            = "com.lansadex.android.params." + "STATE";
    public static final String STATE_SHOWING_MATCH
            = "com.lansadex.android.params." + "SHOWING_MATCH";
    public static final String STATE_FILTER_TIMESTAMP =
            "com.lansadex.android.params." + "FILTER_TIMESTAMP ";
    public static final String SHOW_CASE_COUNTER =
            "com.lansadex.android.params." + "SHOW_CASE_COUNTER ";
    /**
     * Holds the cached players request while one is in flight; load creates it when empty or
     * renewing, and it is reset to null on completion so that the next load starts a fresh call.
     */
    @Inject @Named("playersRequest") protected AtomicHolder<Observable<List<MaskedProfile>>> mPlayersRequest;
    /**
     * In-flight vote requests keyed by the (id, profile) pair, so a repeated vote for the same
     * pair reuses the cached observable; vote removes each entry once its request terminates.
     */
    @Inject @Named("voteRequests") protected AtomicHolder<Map<Pair<String, MaskedProfile>, Observable<Pair<MaskedProfile, List<FlashMessage>>>>> mVoteRequests;
    /**
     * Backing list of the card adapter; cards are appended here, and the swipe view's current
     * index, not removal, marks which ones were consumed.
     */
    @Inject @Named("players") protected List<MaskedProfile> mPlayers;
    /**
     * Ids of profiles already voted on; only the keys are read, by the filter in load, to keep
     * voted profiles out of later batches.
     */
    @Inject @Named("playerVotes") protected Map<String, Boolean> mPlayerVotes;
    /**
     * Matches waiting to be shown because a dialog was open or the fragment was not resumed;
     * nextMatch always takes the head.
     */
    @Inject @Named("pendingMatches") protected List<MaskedProfile> mPendingMatches;
    @Inject protected RefWatcher mRefWatcher;
    @Inject protected Account mAccount;
    @Inject protected CrashReportConfig mCrashListener;
    @Inject protected ApiService mApiService;
    @Inject protected UserService mUserService;
    @Inject protected AppServiceApi mAppService;
    @Inject protected Picasso mPicasso;
    @Inject protected Scheduler mBackgroundScheduler;
    @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar> mNoNetworkSnackbar;
    private final PublishSubject<Void> retrySubject = PublishSubject.create();
    int showCaseCounter;
    /* How many items cached when we trigger subsequent loads */
    public static final int MIN_ITEMS_TRIGGER = 4;
    private static final int COUNTER_START = 1;
    private static final int ATTEMPTS = 100;
    private static final int ORIGINAL_DELAY_IN_SECONDS = 10;
    public static final String SHOW_MATCH_PROFILE_TAG = "ShowMatchProfile";
    private static final String ERROR_CODE_MAIN_PHOTO_REQUIRED = "errorAclMainPhotoRequired";
    private static final float MAX_SCALE = 1.2f;
    private CardStack mSwipeView;
    private PlayAdapter mPlayersAdapter;
    private Button mFindNewPeople;
    /**
     * True while any dialog from this fragment is on screen; it keeps a second dialog from opening
     * and is cleared in onClick.
     */
    private boolean mShowing;
    private Button listRefreshButton;
    private ResizeAnimation mYesButtonAnimator;
    private ResizeAnimation mNoButtonAnimator;
    /**
     * True while a match dialog is open, saved across recreation so onMatch keeps queueing until
     * that dialog is closed.
     */
    private boolean mShowingMatch;
    /**
     * Current screen state; it is null until the first setState, and it is saved by ordinal.
     */
    private State mState;
    private View mNoButton;
    private View mYesButton;
    private int mShortAnimationDuration;
    private ImageView mPlayMyProfileAvatar;
    private ProgressBar mProgressBar;
    /**
     * Setting a new subscription here unsubscribes the previous one, so only the latest load
     * delivers results.
     */
    private SerialSubscription mPlayersSubscription;
    private CompositeSubscription mSubscriptions;
    private static final int REQUEST_CODE_MAIN_PHOTO = 1;
    private Date mFilterTimestamp;
    private SerialSubscription mGetFilterSubscription;
    private SerialSubscription mGetUserSubscription;
    private View playNetworkError;
    public static PlayFragment newInstance() {
        return new PlayFragment();
    }

    @Override
    public PlayFragmentComponent component() {
        return (PlayFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    /**
     * Each state names the container view it shows. All four PLAYING variants share
     * playMainContent, so moving between them changes no view, only the flags below.
     */
    private enum State {
        LOADING(R.id.playLoadingView),
        PLAYING(R.id.playMainContent),
        PLAYING_LOADING(R.id.playMainContent),
        PLAYING_EMPTY(R.id.playMainContent),
        PLAYING_ERROR(R.id.playMainContent),
        ERROR(R.id.playNetworkError),
        EMPTY(R.id.playEmptyView);
        final int viewId;

        State(int viewId) {
            this.viewId = viewId;
        }

        /**
         * True for both the full-screen loader and the loader that runs while cards are still
         * showing.
         */
        public final boolean isLoading() {
            return equals(LOADING) || equals(PLAYING_LOADING);
        }

        /**
         * False for the error and empty variants; load triggers and match display check it before
         * acting.
         */
        public final boolean isPlayable() {
            return !(equals(ERROR) || equals(EMPTY) || equals(PLAYING_ERROR) || equals(PLAYING_EMPTY));
        }

        public final boolean hasErrors() {
            return equals(ERROR) || equals(PLAYING_ERROR);
        }


    }

    /**
     * Stack margin reapplied to the card stack after every adapter change.
     */
    private int stackMargin = 30;

    public PlayFragment() {
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setHasOptionsMenu(true);
        

        // Duration used for the state cross-fades and for delaying delivery of players in load.
        mShortAnimationDuration = getResources().getInteger(
                android.R.integer.config_shortAnimTime);
        // Restoring by ordinal relies on the State constants keeping their order. The view does
        // not exist yet, so setState here only records mState.
        if (state != null) {
            setState(State.values()[state.getInt(STATE_STATE)]);
            mShowingMatch = state.getBoolean(STATE_SHOWING_MATCH);
            mFilterTimestamp = new Date(state.getLong(STATE_FILTER_TIMESTAMP));
            showCaseCounter = state.getInt(SHOW_CASE_COUNTER);
        } else {
            // A fresh screen starts with the current time as its filter timestamp.
            mFilterTimestamp = new Date();
        }
        setHasOptionsMenu(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.play, container, false);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        mSwipeView = (CardStack) rootView.findViewById(R.id.swipeView);
        mSwipeView.setStackMargin(stackMargin);
        mYesButton = rootView.findViewById(R.id.actionYes);
        mNoButton = rootView.findViewById(R.id.actionNo);

        playNetworkError = rootView.findViewById(R.id.playNetworkError);

        mPlayMyProfileAvatar = (ImageView) rootView.findViewById(R.id.playMyProfileAvatar);
        mFindNewPeople = (Button) rootView.findViewById(R.id.playFindNewPeople);
        listRefreshButton = (Button) rootView.findViewById(R.id.listRefreshButton);
        // A manual refresh always renews, discarding any cached players request.
        listRefreshButton.setOnClickListener(view -> load(mAccount, /* renew */ true));

        // Two looping resize animations, one per vote button, each restarting every second.
        mYesButtonAnimator = new ResizeAnimation(mYesButton, MAX_SCALE);
        mYesButtonAnimator.setDuration(1000);
        mYesButtonAnimator.setRepeatCount(-1);
        mYesButtonAnimator.setRepeatMode(Animation.RESTART);
        mNoButtonAnimator = new ResizeAnimation(mNoButton, MAX_SCALE);
        mNoButtonAnimator.setDuration(1000);
        mNoButtonAnimator.setRepeatCount(-1);
        mNoButtonAnimator.setRepeatMode(Animation.RESTART);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle icicle) {
        super.onViewCreated(view, icicle);
        

    }

    @Override
    public void onActivityCreated(Bundle state) {
        // Injection must come before super and before any use of the injected services and lists
        // below.
        component().inject(this);
        super.onActivityCreated(state);

        // Both composites and the serial holders are created here, so vote, load and
        // loadOwnerAvatar may only run after this method.
        subscriptions = new CompositeSubscription();
        mSubscriptions = new CompositeSubscription();
        mPlayersSubscription = new SerialSubscription();
        mSubscriptions.add(mPlayersSubscription);
        mGetUserSubscription = new SerialSubscription();
        mGetFilterSubscription = new SerialSubscription();
        

        // The adapter wraps the injected players list directly, so additions to mPlayers show up
        // in the stack after notifyDataSetChanged.
        mPlayersAdapter = new PlayAdapter(getActivity() , mPlayers);
        mSwipeView.setAdapter(mPlayersAdapter);

        mSwipeView.setListener(new c_2(300) {
            @Override
            public boolean swipeContinue(int direction, float distanceX, float distanceY) {
                // Directions 0 and 2 are treated as the no side and feed a negative progress, so
                // onScroll grows the no button; the others feed a positive progress and grow the
                // yes button.
                if (direction == 0 || direction == 2) {
                    onScroll(-(distanceX / 1440));
                } else {
                    onScroll(distanceX / 1440);
                }
                return true;
            }

            @Override
            public void discarded(int mIndex, int direction) {
                // Takes the card one before the swipe view's current index as the one just swiped.
                // If that index is beyond the list, nothing is voted and a renewed load is started
                // instead.
                int index = mSwipeView.getCurrIndex() - 1;
                if( index < mPlayersAdapter.getCount() ) {
                    MaskedProfile id = (MaskedProfile) mPlayersAdapter.getItem(index);
                    // direction 2 is handled as a left swipe as well
                    if (direction == 0 || direction == 2) {
                        onLeftCardExit(id);
                    } else {
                        onRightCardExit(id);
                    }
                    removeFirstObjectInAdapter();
                    onScroll(0);
                    // Example: with 10 cards and index 6, 6 >= 10 - 4, so onAdapterAboutToEmpty
                    // gets 10 - 6 + 1 = 5, which exceeds the trigger of 4 and loads nothing. At
                    // index 7 the count is 4 and a load starts.
                    if( index >= mPlayersAdapter.getCount() - MIN_ITEMS_TRIGGER ) {
                        onAdapterAboutToEmpty(mPlayersAdapter.getCount() - index + 1);
                    }
                }else {
                    load(mAccount , true);
                }
            }
        });
        mSwipeView.setStackMargin(stackMargin);
        // Enlarges the button while it is pressed and restores it on release; returning false lets
        // the click listener still fire.
        mYesButton.setOnTouchListener((v, event) -> {
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    mYesButton.setScaleX(MAX_SCALE);
                    mYesButton.setScaleY(MAX_SCALE);
                    break;
                case MotionEvent.ACTION_UP:
                    mYesButton.setScaleX(1);
                    mYesButton.setScaleY(1);
                    break;
            }
            return false;
        });
        mNoButton.setOnTouchListener((v, event) -> {
            switch(event.getAction()){
                case MotionEvent.ACTION_DOWN:
                    mNoButton.setScaleX(MAX_SCALE);
                    mNoButton.setScaleY(MAX_SCALE);
                    break;
                case MotionEvent.ACTION_UP:
                    mNoButton.setScaleX(1);
                    mNoButton.setScaleY(1);
            }
            return false;
        });


        // Both vote buttons hand the same direction codes the swipe listener uses for yes (1) and
        // no (0) to the card stack.
        mYesButton.setOnClickListener( view -> {
            if(mSwipeView != null ) {

                mSwipeView.a(1);
            }
        });

        mNoButton.setOnClickListener( view -> {
            if(mSwipeView != null ) {
                mSwipeView.a(0);
            }
        });

        if (mFindNewPeople != null) {
            mFindNewPeople.setOnClickListener( view -> {
                // Shown in the empty view, this button leaves the screen to search for nearby
                // people.
                getLansadexActivity().open("find/nearby");
            });
        }

        setState(State.LOADING);

        // Watches the signed-in user, skipping emissions whose filter timestamp has not changed.
        // For a female user, tapping a card name opens that profile.
        mGetUserSubscription.set(
                mUserService.getUser2(mAccount).subscribeOn(mBackgroundScheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                        .distinctUntilChanged( user -> user.get().getUserFilter().get().getTimestamp())
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount,
                                "Unauthorized", getActivity()))
                        .subscribe( optionalUser -> {
                            if (optionalUser.isPresent() && User.Gender.FEMALE.equals(optionalUser.get().getGender()) ) {
                                mPlayersAdapter.setNameClickListener(view -> visitUserProfile());
                            }
                        } , new SimpleErrorHandler(TAG))
        );

        // Starts from an empty card list in the loading state; no load is made here, so the first
        // fetch comes from onResume.
        setState(State.LOADING);
        mPlayersAdapter.getPlayersList().clear();
        mPlayersAdapter.notifyDataSetChanged();
        // Reloads with a renewed request when connectivity comes back while the screen shows an
        // error and is not already loading; distinctUntilChanged limits this to changes in
        // connection state.
        mSubscriptions.add(mAppService.observeConnectivity()
                .distinctUntilChanged()
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .filter( connected ->
                        connected && mState != null
                                && (!mState.isLoading() && mState.hasErrors()) )
                .subscribe( connected -> load(mAccount , true)));
    }

    /**
     * Fetches more only when few cards are left, no request is held, the screen is not loading and
     * is not in an error or empty state.
     */
    public void onAdapterAboutToEmpty(int itemsInAdapter) {
        
                if (itemsInAdapter <= MIN_ITEMS_TRIGGER && mPlayersRequest.get() == null
                        && !mState.isLoading() && mState.isPlayable()) {
                    load(mAccount, /* renew */ false);
                }
            
    }

    /**
     * Maps swipe progress from -1 to 1 onto the vote buttons. The lerp runs from 1 at rest to
     * MAX_SCALE at full swipe; for example, a progress of 0.5 gives 1.2 + 0.5 * (1 - 1.2) = 1.1 on
     * the yes button.
     */
    public void onScroll(float scrollProgressPercent) {
        float lerp = MAX_SCALE + ((1 - Math.abs(scrollProgressPercent)) * (1 - MAX_SCALE));
        if (scrollProgressPercent < 1.0f && scrollProgressPercent > 0) {
            mYesButton.setScaleX(lerp);
            mYesButton.setScaleY(lerp);
        } else if (scrollProgressPercent == 1.0f) {
            mYesButton.setScaleX(MAX_SCALE);
            mYesButton.setScaleY(MAX_SCALE);
        } else if (scrollProgressPercent > -1.0f && scrollProgressPercent < 0) {
            mNoButton.setScaleX(lerp);
            mNoButton.setScaleY(lerp);
        } else if (scrollProgressPercent == -1.0f) {
            mNoButton.setScaleX(MAX_SCALE);
            mNoButton.setScaleY(MAX_SCALE);
        } else {
            mYesButton.setScaleX(1f);
            mYesButton.setScaleY(1f);
            mNoButton.setScaleX(1f);
            mNoButton.setScaleY(1f);
        }
    }

    /**
     * Called when a element is removed after swiping left
     */

    public void onLeftCardExit(Object dataObject) {
        
                // A profile without an id is not voted on, but the button is still reset.
                MaskedProfile profile = (MaskedProfile) dataObject;
                if (profile != null && profile.getId() != null) {
                    vote(mAccount, Pair.create(profile.getId(), profile), /* vote */false);
                }
                mNoButton.setScaleX(1f);
                mNoButton.setScaleY(1f);
                // If the last card leaves while a load is running, this moves from PLAYING_LOADING
                // to the full-screen loader.
                if (isEmpty() && mState.isLoading()) {
                    setState(State.LOADING);
                }
            
    }

    /**
     * Called when a element is removed after swiping right
     */

    public void onRightCardExit(Object dataObject) {
        
                MaskedProfile profile = (MaskedProfile) dataObject;
                if (profile != null && profile.getId() != null) {
                    // Same as the left exit, but sends a positive vote and resets the yes button.
                    vote(mAccount, Pair.create(profile.getId(), profile), /* vote */true);
                }
                mYesButton.setScaleX(1f);
                mYesButton.setScaleY(1f);
                if (isEmpty() && mState.isLoading()) {
                    setState(State.LOADING);
                }
            
    }

    public void visitUserProfile() {
        
                // Uses the card at the swipe view's current index, guarded against an empty or
                // fully consumed list, and opens its profile only when the user carries an id.
                if (!mPlayersAdapter.getPlayersList().isEmpty()
                        && mSwipeView.getCurrIndex() < mPlayersAdapter.getPlayersList().size()) {
                    MaskedProfile mItem = mPlayersAdapter.getPlayersList().get(mSwipeView.getCurrIndex());

                    Bundle bundle = new ArgsBundle()
                            .setUserItem(mItem)
                            .getBundle();
                    // Tells the profile screen which list route the item belongs to.
                    bundle.putString(UserProfileFragment.PARAM_LIST_URI, "users/:userId");
                    if (mItem.getUser().hasId()) {
                        getLansadexActivity().open(a_2.b_2.a("users/:userId", mItem.getUser().requireId()), bundle);
                    }
                }
            
    }

    @Override
    public void onResume() {
        super.onResume();
        
                // A playable screen first shows any match queued while it was paused. A screen
                // still loading, such as one restored mid-load, resubscribes without renewing,
                // reusing any cached request.
                if (mState.isPlayable() && hasPendingMatches()) {
                    onMatch(nextMatch());
                } else if (mState.isLoading()) {
                    load(mAccount, /* renew */ false);
                }
            
    }

    private boolean hasPendingMatches() {
        return !mPendingMatches.isEmpty();
    }

    /**
     * When the view is missing, only mState is recorded. Otherwise the old container fades out
     * before the new one fades in, and when both states share a container nothing is animated.
     */
    protected void setState(final State state) {
        final View rootView = getView();
        if (rootView != null) {
            if (!state.equals(mState)) {
                if (mState == null || mState.viewId != state.viewId) {
                    final View newView = rootView.findViewById(state.viewId);
                    if (mState != null) {
                        final View oldView = rootView.findViewById(mState.viewId);
                        // The progress bar is hidden as the loader fades out and shown again only
                        // after the loader has fully faded in.
                        if (oldView.getId() == R.id.playLoadingView) {
                            mProgressBar.setVisibility(View.GONE);
                        }

                        newView.setAlpha(0F);
                        newView.setVisibility(View.VISIBLE);

                        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(newView, "alpha", 0f, 1f).setDuration(
                                mShortAnimationDuration);
                        fadeIn.addListener(new AnimatorListenerAdapter() {
                            @Override public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                if (newView.getId() == R.id.playLoadingView) {
                                    mProgressBar.setVisibility(View.VISIBLE);
                                } else if (state == State.ERROR) {
                                    playNetworkError.setVisibility(View.VISIBLE);
                                }

                            }
                        });
                        Animator fadeOut = ObjectAnimator.ofFloat(oldView, "alpha", 1f, 0f).setDuration(
                                mShortAnimationDuration);
                        fadeOut.addListener(new AnimatorListenerAdapter() {
                            @Override public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                oldView.setVisibility(View.GONE);
                            }
                        });

                        AnimatorSet set = new AnimatorSet();
                        set.play(fadeOut).before(fadeIn);
                        set.start();
                    } else {
                        newView.setVisibility(View.VISIBLE);
                        if (newView.getId() == R.id.playLoadingView) {
                            mProgressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
        }
        // Updated whether or not any view changed, so later checks read the requested state.
        mState = state;
    }

    protected void load(Account account, boolean renew) {
        // Without renew, an existing cached request is reused, so a recreated screen rejoins the
        // same network call instead of issuing a new one.
        if (renew || mPlayersRequest.get() == null) {
            Observable<List<MaskedProfile>> request =
                    mApiService.getMatches(account, null).cache();
            mPlayersRequest.set(request);
        }

        // Failed attempts are retried with a backoff starting at one minute. Results are delayed
        // by the short animation time and delivered on the main thread, and an unauthorized error
        // is handed to UnauthorizedHandler.
        Subscription subscription = mPlayersRequest.get()
                .retryWhen(new RetryWithBackoff<>(TimeUnit.MINUTES.toMillis(1), getContext(), mAppService, Observable.just(account)))
                .delay(mShortAnimationDuration,
                TimeUnit.MILLISECONDS).subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(
                        new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                .doOnSubscribe(() -> {
                    // On subscribe, the full-screen loader is shown when no cards remain;
                    // otherwise the cards stay up in PLAYING_LOADING.
                    if (isEmpty()) {
                        setState(State.LOADING);
                    } else {
                        setState(State.PLAYING_LOADING);
                    }
                    setVoteButtonsVisibilityFromState();
                })
                .doOnCompleted(() -> mPlayersRequest.set(null))
                .map( new Func1<List<MaskedProfile>, List<MaskedProfile>>() {
                    @Override
                    public List<MaskedProfile> call(List<MaskedProfile> list) {
                        // Drops profiles already voted on or already in the adapter, removing them
                        // through the iterator so that the list can change while it is walked.
                        Iterator<MaskedProfile> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            MaskedProfile next = iterator.next();
                            List<MaskedProfile> playersList = mPlayersAdapter.getPlayersList();
                            if (mPlayerVotes.containsKey(next.getId()) || playersList.contains(next)) {
                                iterator.remove();
                            }
                        }
                        return list;
                    }
                })
                .subscribe( this , new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable t) {
                        super.call(t);
                        setVoteButtonsVisibilityFromState();
                        // The error state depends on whether cards remain. An ApiError with a
                        // popup id, shown while resumed and with no other dialog open, switches
                        // back to a non-error state and opens a dialog instead.
                        if (isEmpty()) {
                            setState(State.ERROR);
                        } else {
                            setState(State.PLAYING_ERROR);
                        }
                        if (!mShowing && t instanceof ApiError) {
                            ApiError error = (ApiError) t;
                            if (error.getPopupId() != null && isResumed()) {
                                setState(isEmpty() ? State.EMPTY : State.PLAYING);
                                mShowing = true;
                                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                        .withTag(LansadexDialogFragment.TAG)
                                        .nonCancelable()
                                        .withException(t)
                                        .show();
                            }
                        }
                    }
                });
        // Replaces and unsubscribes any earlier players subscription.
        mPlayersSubscription.set(subscription);
    }

    private void vote(Account account, final Pair<String, MaskedProfile> playerId, final boolean vote) {
        // Recording the id right away keeps the profile out of batches loaded while the vote is
        // still in flight.
        mPlayerVotes.put(playerId.first, false);
        Observable<Pair<MaskedProfile, List<FlashMessage>>> voteRequest;
        // A vote for the same pair already in flight reuses its cached request, so no duplicate
        // call is sent.
        if (mVoteRequests.get().containsKey(playerId)) {
            voteRequest = mVoteRequests.get().get(playerId);
        } else {
            voteRequest = mApiService.getProfileWithFlashMessages(account, playerId.first, vote)
                    .subscribeOn(mBackgroundScheduler)
                    .cache();
            mVoteRequests.get().put(playerId, voteRequest);
        }
        Subscription subscribe = voteRequest
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(() -> mVoteRequests.get().remove(playerId))
                .onErrorResumeNext(
                        new RxServiceHelpers.UnauthorizedHandler<>(mAccount, getActivity()))
                .subscribe( pair -> {
                    MaskedProfile result = pair.first;
                    List<FlashMessage> messages = pair.second;
                    // Only the first flash message is shown, wrapped in an ApiError for the
                    // dialog, and only once until the app flag is set again.
                    if (messages != null && !messages.isEmpty()) {
                        FlashMessage flashMessage = messages.get(0);
                        ApiError error = new ApiError();
                        error.setFixOption(flashMessage.getFixOption());
                        error.setMessage(flashMessage.getMessage());
                        error.setPopupId(flashMessage.getPopupId());
                        Boolean shouldShow = app().shouldShowFlashMessage();
                        if (!mShowing && isResumed() && shouldShow) {
                            mShowing = true;
                            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                    .withTag(LansadexDialogFragment.TAG)
                                    .withException(error)
                                    .nonCancelable()
                                    .show();
                            app().setShouldShowFlashMessage(false);
                        }
                    }
                    // A queued match takes precedence over the result of this vote.
                    if (hasPendingMatches()) {
                        onMatch(nextMatch());
                    } else if (result != null) {
                        onMatch(result);
                    }
                }, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(Throwable t) {
                        super.call(t);
                        

                        // An ApiError carrying a popup id opens a dialog; any other failure shows
                        // the no-network snackbar.
                        if (t instanceof ApiError && ((ApiError) t).getPopupId() != null) {
                            ApiError error = (ApiError) t;
                            if (!mShowing && isResumed()) {
                                mShowing = true;
                                // For the main-photo error the fix option's url is cleared and the
                                // dialog carries REQUEST_CODE_MAIN_PHOTO, so onClick can open the
                                // photo upload screen.
                                if (ERROR_CODE_MAIN_PHOTO_REQUIRED.equals(error.getPopupId())) {
                                    String errorCode = error.getPopupId();
                                    if (error.getFixOption().isPresent()) {
                                        error.getFixOption().get().url = null;
                                    }
                                    new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                            .withRequestId(ERROR_CODE_MAIN_PHOTO_REQUIRED.equals(errorCode) ? REQUEST_CODE_MAIN_PHOTO : 0)
                                            .withTag(LansadexDialogFragment.TAG)
                                            .nonCancelable()
                                            .withException(t)
                                            .show();
                                } else {
                                    // anything else is an error
                                    new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                            .withTag(LansadexDialogFragment.TAG)
                                            .withException(t)
                                            .nonCancelable()
                                            .show();
                                }
                            }
                        } else {
                            mNoNetworkSnackbar.get().show();
                        }
                        // After a failed vote the profile is put back at the front of the list,
                        // unless it is already there, so it can be voted on again.
                        if (!mPlayersAdapter.getPlayersList().contains(playerId.second)) {
                            if (mPlayersAdapter.getPlayersList().isEmpty()) {
                                mPlayersAdapter.getPlayersList().add(playerId.second);
                            } else {
                                mPlayersAdapter.getPlayersList().add(0, playerId.second);
                            }
                        }
                        notifyDataSetChanged();
                    }
                });
        subscriptions.add(subscribe);
    }

    private void notifyDataSetChanged() {
        
                // Every adapter refresh also reapplies the stack margin to the card stack.
                mPlayersAdapter.notifyDataSetChanged();
                mSwipeView.setStackMargin(stackMargin);
            
    }

    /**
     * Removes nothing from the list; it only switches to ERROR or EMPTY once every card is
     * consumed.
     */
    public void removeFirstObjectInAdapter() {

        if (isEmpty() && mState.hasErrors()) {
            setState(State.ERROR);
        } else if (isEmpty() && !mState.isPlayable()) {
            setState(State.EMPTY);
        }
    }

    public boolean isEmpty() {
        // Cards are consumed by index: with 5 cards the list is empty once the current index
        // reaches 5, even though the list still holds them.
        return mSwipeView.getCurrIndex() >= mPlayersAdapter.getPlayersList().size();
    }

    private MaskedProfile nextMatch() {
        // Callers check hasPendingMatches first, since get(0) fails on an empty queue.
        return mPendingMatches.get(0);
    }

    protected void onMatch(MaskedProfile profile) {
        // While any dialog is up, the fragment is paused or a match is open, the profile is queued
        // once and shown later.
        if (mShowing || !isResumed() || mShowingMatch) {
            if (!mPendingMatches.contains(profile)) {
                mPendingMatches.add(profile);
            }
            return;
        } else {
            // Both flags are set before showing, so matches arriving meanwhile go to the queue.
            mShowing = true;
            mShowingMatch = true;
            mPendingMatches.remove(profile);
            User user = profile.getUser();
            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                    .cancelable()
                    .withTag(SHOW_MATCH_PROFILE_TAG)
                    .nonCancelable()
                    .show(MatchDialogFragment.newInstance(getContext(), 0, user, new HashMap<Integer, String>(com.google.common.collect.ImmutableMap.of(
                            Dialog.BUTTON_POSITIVE, getString(R.string.match_view_profile),
                            Dialog.BUTTON_NEGATIVE, getString(R.string.no)))));
        }
    }

    /**
     * Closing a match dialog shows the next queued match. The closed dialog is dismissed and
     * mShowing cleared first: onMatch would otherwise queue the match again, and the dismissal,
     * which pops the back stack down through the closed dialog, would take the new one with it.
     */
    @Override public void onClick(DialogFragment dialog, int which, int requestCode) {
        if (dialog instanceof MatchDialogFragment) {
            mShowingMatch = false;
            if (hasPendingMatches()) {
                dialog.dismiss();
                mShowing = false;
                onMatch(nextMatch());
                return;
            }
        } else if (requestCode == REQUEST_CODE_MAIN_PHOTO) {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                Bundle args = new Bundle();
                args.putBoolean(NewPhotoActivity.ACTION_MAIN_PHOTO, true);
                getLansadexActivity().open("me/photos/new", args, REQUEST_CODE_MAIN_PHOTO);
            }
        }
        // Every other dialog is simply dismissed, which frees the next one to show.
        dialog.dismiss();
        mShowing = false;
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        
                // mState must already be set here, which onActivityCreated guarantees. The ordinal
                // ties saved state to the enum's order.
                outState.putInt(STATE_STATE, mState.ordinal());
                outState.putBoolean(STATE_SHOWING_MATCH, mShowingMatch);
                outState.putLong(STATE_FILTER_TIMESTAMP, mFilterTimestamp.getTime());
                outState.putInt(SHOW_CASE_COUNTER, showCaseCounter);
            
    }

    /**
     * Holds the vote and avatar subscriptions; it is created in onActivityCreated and unsubscribed
     * in onDestroyView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Fetches the signed-in user to show their avatar; it is reached only when a load returns no
     * new profiles.
     */
    private void loadOwnerAvatar() {
        
                if (mAccount != null) {
                    Subscription result =
                            mUserService.getUser2(mAccount)
                                    .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                                    .subscribeOn(mBackgroundScheduler)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorResumeNext(
                                            new RxServiceHelpers.UnauthorizedHandler<>(mAccount,
                                                    "Unauthorized", getActivity()))
                                    .subscribe( optionalUser -> {
                                        if (optionalUser.isPresent()) {
                                            onContentChanged(optionalUser.get());
                                        }
                                    } , new SimpleErrorHandler(TAG));
                    subscriptions.add(result);
                }
            
    }

    /**
     * Picks a placeholder by gender and loads the main photo into the avatar view. When there is
     * no main photo, a null uri is passed, leaving Picasso to show the placeholder.
     */
    public void onContentChanged(User user) {
        if (user != null) {
            ImageView imageView = mPlayMyProfileAvatar;
            if (imageView != null) {
                int placeholder = R.drawable.placeholder_broken_small;
                if (user.getGender().equals(User.Gender.UNKNOWN)) {
                    placeholder = R.drawable.placeholder_broken_small;
                } else if (user.getGender().equals(User.Gender.MALE)) {
                    placeholder = R.drawable.placeholder_male_small;
                } else {
                    placeholder = R.drawable.placeholder_female_small;
                }

                Photo mainPhoto = user.getMainPhoto().orNull();
                mPicasso.load(mainPhoto == null ? null : mainPhoto.toUri())
                        .placeholder(placeholder)
                        .error(R.drawable.placeholder_broken_small)
                        .fit()
                        .centerCrop()
                        .into(imageView);
            }
        }

    }

    @Override
    public void call(List<MaskedProfile> objects) {
        if(!objects.isEmpty()) {
            mPlayersAdapter.getPlayersList().addAll(objects);
            notifyDataSetChanged();
            setState(State.PLAYING);
        } else {
            setState(isEmpty() ? State.EMPTY : State.PLAYING_EMPTY);
            loadOwnerAvatar();
        }
        setVoteButtonsVisibilityFromState();

    }

    public void setVoteButtonsVisibilityFromState() {
        // The buttons are hidden once every card is consumed, so they cannot act on a missing
        // card.
        if (isEmpty()) {
            setVoteButtonsVisibility(/* visible */false);
        } else {
            setVoteButtonsVisibility(/* visible */true);
        }
    }

    public void setVoteButtonsVisibility(boolean visible) {
        if(mNoButton !=null && mYesButton != null) {
            // INVISIBLE rather than GONE keeps the buttons' space in the layout.
            mNoButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
            mYesButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // An unsubscribed CompositeSubscription unsubscribes anything added to it later, so a new
        // view needs the fresh ones created in onActivityCreated.
        mSubscriptions.unsubscribe();
        mGetUserSubscription.unsubscribe();
        mGetFilterSubscription.unsubscribe();
        subscriptions.unsubscribe();

    }

    @Override public void onDestroy() {
        super.onDestroy();
    }

}

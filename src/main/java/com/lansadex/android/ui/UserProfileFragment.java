/*
 * Shows one user's profile: a collapsing app bar with an embedded gallery, an advanced-profile
 * child fragment and header views, plus follow, chat and navigation actions. onCreate reads the
 * user id and view mode, onCreateView builds the views and child fragments, and onActivityCreated
 * injects dependencies, then either rebinds saved data or calls load. load zips the profile
 * summary with the social channels and hands the pair to bind, which stores it, refreshes follow
 * state, records a visit in mode 1 and pushes the profile to every view. Follow requests update
 * the UI first and roll back on error. All requests are cancelled in onDestroyView.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.android.util.Router.RouteBuilder;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ProfileFragmentComponent;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.FollowEvent;
import com.lansadex.android.util.ViewUtils;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.util.DefaultGradientColors;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.SocialChannel;
import com.lansadex.android.model.User;
import com.lansadex.android.model.VisitorRelations;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers.LoggedInFilter;
import com.lansadex.android.service.RxServiceHelpers.UnauthorizedHandler;
import com.lansadex.android.ui.LansadexDialogFragment.LansadexDialogBuilder;
import com.lansadex.android.ui.widget.UserProfileInfoView;
import com.lansadex.android.ui.widget.UserProfileVerifiedView;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

import static com.google.common.base.Preconditions.checkNotNull;
import static rx.android.schedulers.AndroidSchedulers.mainThread;
import static rx.schedulers.Schedulers.io;

/**
 * Acts as its own view click listener, dialog listener and MaskedProfile action; the action form
 * only clears the loading flags.
 */
public class UserProfileFragment extends BaseFragment implements View.OnClickListener,
	ComponentProvider<ProfileFragmentComponent>, BaseDialogFragment.SimpleDialogListener,
	Action1<MaskedProfile> {

	/**
	 * Also used as the log tag given to every SimpleErrorHandler here.
	 */
	public static final String TAG = "UserProfileDataFragment";

	public static final int REQUEST_CALLBACK = 0;

	public static final int MY_PROFILE_REQUEST = 4;

	@Inject
	protected AppServiceApi  mAppService;
	@Inject
	protected UserService    mUserService;
	@Inject
	protected ApiService     mApiService;
	@Inject
	protected Picasso        mPicasso;
	@Inject
	protected CrashReportConfig    mCrashListener;
	/**
	 * A Provider, so a fresh snackbar is obtained each time a network error is shown.
	 */
	@Inject
	@Named("noNetworkSnackbar")
	protected Provider<Snackbar>   mNoNetworkSnackbar;
	/**
	 * Told about the followed user after an optimistic follow update, and directly by follow
	 * clicks outside mode 1.
	 */
	@Inject
	@Named("userDataFollowCallBack")
	protected OnUserFollowListener mUserFollowCallback;
	/**
	 * The account is read from the provider at each request rather than cached.
	 */
	@Inject
	protected Provider<Account>    mAccount;
	@Inject
	protected RefWatcher           mRefWatcher;
	/**
	 * Only the signed-in user request uses this scheduler; the other requests subscribe on io().
	 */
	@Inject
	protected Scheduler mBackgroundScheduler;
	@Inject
	protected EventBus  mBus;

	private Toolbar                 mToolbarView;
	private CollapsingToolbarLayout mCollapsingToolbarLayout;
	private UserProfileInfoView     userProfileInfoView;
	private UserProfileInfoView     toolbarUserProfileInfoView;

	private UserProfileVerifiedView userProfileView;

	/**
	 * Serial, so each new load unsubscribes the previous one and only the latest result reaches
	 * bind; recreated in onCreateView because onDestroyView unsubscribes it.
	 */
	private SerialSubscription mProfileLoadSubscription;
	/**
	 * Profile being shown; may be null until args, saved state or bind provide one.
	 */
	private MaskedProfile      mCurrentUser;
	private String             mUserId;
	private List<SocialChannel> mSocialChannel;
	/**
	 * Both flags survive recreation through onSaveInstanceState; mLoadPending is set after a
	 * network error and cleared by call(MaskedProfile).
	 */
	private boolean mLoading;
	private boolean mLoadPending;

    /**
     * Defaults to 1, which enables the signed-in user fetch, visits and API follows; mode 2 skips
     * the social channel request.
     */
    private int viewMode;

	/**
	 * Returned by getPicassoTag and cancelled in onDestroyView so pending image loads stop with
	 * the view.
	 */
	private final String PICASSO_TAG = "main_photo";

	public static final    String STATE_LOADING             = "com.lansadex.android.params.LOADED";
	public static final    String STATE_LOAD_PENDING        = "com.lansadex.android.params.LOAD_PENDING";
	public static final    String PARAM_USER                = ArgsBundle.USER;
	public static final    String PARAM_USER_ID             = ArgsBundle.USER_ID;
	public static final    String BLOCKED_USER_API_ERROR_ID = "errorBlacklistedUserForbidden";

	public static final String PARAM_SOCIAL_CHANNELS = "PARAM_SOCIAL_CHANNELS";
	private static final String PARAM_VIEW_MODE      = "com.lansadex.android.params.VIEW_MODE";
    public static final  String PARAM_LIST_URI        = "com.lansadex.android.params.LIST_URI";

	/**
	 * Replaced in onActivityCreated, because an RxJava 1 CompositeSubscription that has been
	 * unsubscribed also unsubscribes anything added to it later.
	 */
	private CompositeSubscription subscriptions = new CompositeSubscription();

	/**
	 * Signed-in user, fetched only in mode 1; stays null otherwise, which disables the membership
	 * and verification prompts.
	 */
	private User mUser;

	public interface OnUserFollowListener {
		void onFollow(User user);
	}

	/**
	 * No profile is passed, so load must fetch the summary from the API; the mode is always 1.
	 */
	public static UserProfileFragment newInstance(String userId) {
		Bundle args = new Bundle();
		args.putString(PARAM_USER_ID, checkNotNull(userId));
        args.putInt(PARAM_VIEW_MODE, 1);
		UserProfileFragment dataFragment = new UserProfileFragment();
		dataFragment.setArguments(args);
		return dataFragment;
	}

	/**
	 * The id is read with get() on the profile's Optional, so the profile must carry a user id.
	 */
	public static UserProfileFragment newInstance(MaskedProfile currentUser, int viewMode) {
		UserProfileFragment dataFragment = new UserProfileFragment();
		Bundle              args         = new Bundle();
		args.putParcelable(PARAM_USER, checkNotNull(currentUser));
        args.putInt(PARAM_VIEW_MODE, viewMode);
		args.putString(PARAM_USER_ID, currentUser.getUserId().get());
		dataFragment.setArguments(args);
		return dataFragment;
	}

	public static UserProfileFragment newInstance(MaskedProfile currentUser) {
		return newInstance(currentUser, 1);
	}

	/**
	 * Casts the host activity, so the host must implement
	 * ComponentProvider<ProfileFragmentComponent> or this throws ClassCastException.
	 */
	@Override
	public ProfileFragmentComponent component() {
		return ((ComponentProvider<ProfileFragmentComponent>) getActivity()).component();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(false);
		setShowProgress(true);
		setListenMmService(true);

		// On first creation mLoadPending keeps its default of false.
		if (savedInstanceState == null) {
			mLoading = false;
		} else {
			mLoading = savedInstanceState.getBoolean(STATE_LOADING);
			mLoadPending = savedInstanceState.getBoolean(STATE_LOAD_PENDING);
		}
		// newInstance always sets these arguments; a fragment created another way would have null
		// arguments here.
		mUserId = getArguments().getString(PARAM_USER_ID);
        viewMode = getArguments().getInt(PARAM_VIEW_MODE, 1);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.user_profile, container, false);
		mToolbarView = (Toolbar) view.findViewById(R.id.actions_toolbar);
		if ( mToolbarView != null ) {
			mToolbarView.setNavigationIcon(R.drawable.ic_arrow_back);

			mToolbarView.setNavigationOnClickListener(view1 -> getActivity().onBackPressed());
		}
		// A new serial subscription per view, since the previous one was unsubscribed when the old
		// view was destroyed.
		mProfileLoadSubscription = new SerialSubscription();
		mCollapsingToolbarLayout = (CollapsingToolbarLayout) view.findViewById(R.id.main_collapsing);

		AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.main_appbar);
		userProfileView = (UserProfileVerifiedView) view.findViewById(R.id.user_profile_verified);
		userProfileInfoView = (UserProfileInfoView) view.findViewById(R.id.user_profile_info);
		toolbarUserProfileInfoView = (UserProfileInfoView) view.findViewById(R.id.toolbar_user_profile_info);
		// The toolbar copy of the header stays hidden until the app bar is fully collapsed.
		toolbarUserProfileInfoView.setVisibility(View.GONE);

		// Runs before every draw, setting the margin to toolbar width minus header width, e.g.
		// 1080 - 600 = 480; returning true lets the draw continue.
		toolbarUserProfileInfoView.getViewTreeObserver().addOnPreDrawListener(() -> {
			int viewMargin = mToolbarView.getWidth() - toolbarUserProfileInfoView.getWidth();
			toolbarUserProfileInfoView.setViewMargin(viewMargin);
			return true;
		});

		appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
			boolean isShow = false;
			int scrollRange = -1;

			@Override
			public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
				// The scroll range is measured once, at the first offset callback, and reused
				// afterwards.
				if ( scrollRange == -1 ) {
					scrollRange = appBarLayout.getTotalScrollRange();
				}
				// The offset runs from 0 down to minus the range, so a zero sum means fully
				// collapsed: range 400 and offset -400 give 0.
				if ( scrollRange + verticalOffset == 0 ) {
					if ( mCurrentUser != null && mCurrentUser.getUser() != null ) {
						toolbarUserProfileInfoView.setUser(mCurrentUser.getUser());
						toolbarUserProfileInfoView.setVisibility(View.VISIBLE);
					}
					isShow = true;
				} else if ( isShow ) {
					mCollapsingToolbarLayout.setTitle("");
					toolbarUserProfileInfoView.setVisibility(View.GONE);
					isShow = false;
				}
			}
		});

		mCurrentUser = getMaskedProfile(savedInstanceState);

		// After recreation the child manager already holds the gallery, so it is reused and the
		// add transaction below is skipped to avoid duplicate children.
		GalleryFragment existingGallery = (GalleryFragment) getChildFragmentManager()
			.findFragmentByTag("GalleryFragment");
		GalleryFragment fragmentGallery = existingGallery != null ? existingGallery
			: GalleryFragment.newInstance(mUserId, mCurrentUser,1, 0, viewMode);
		AdvancedProfileFragment fragmentProfile = AdvancedProfileFragment.newInstance(mUserId, mCurrentUser, viewMode);
		// Set on every view creation because the listener is not part of the gallery's saved
		// state.
		fragmentGallery.setImageClickListener(view1 -> {
			// Falls back to the first image when the embedded gallery or its pager is not
			// available.
			int currentItem = 0;
			GalleryFragment fragment = (GalleryFragment) getChildFragmentManager()
				.findFragmentByTag("GalleryFragment");
			if ( fragment != null && fragment.getViewPager() != null ) {
				currentItem = fragment.getViewPager().getCurrentItem();
			}
			// The full-screen copy uses mode 3, opens at the current position and reads the
			// profile from the captured saved state or arguments, not from mCurrentUser.
			GalleryFragment fragmentFull = GalleryFragment
				.newInstance(mUserId, getMaskedProfile(savedInstanceState), 3, currentItem, viewMode);
			// Showing a DialogFragment after state is saved throws IllegalStateException, so
			// clicks while not resumed are ignored.
			if ( isResumed() ) {
				fragmentFull.show(getFragmentManager(), "GalleryFragmentFullScreen");
			}
		});
		if ( existingGallery == null ) {
			getChildFragmentManager()
				.beginTransaction()
				.add(R.id.gallery, fragmentGallery, "GalleryFragment")
				.add(R.id.profile, fragmentProfile, "AdvancedProfileFragment")
				.commit();
		}
		setNavigationBarGradientColor();
		return view;
	}

	/**
	 * Forwards the position to the embedded gallery; does nothing if it has not been added.
	 */
	public void setCurrentItemSelectedForGallery(int currentItem) {
		GalleryFragment fragment = (GalleryFragment) getChildFragmentManager()
			.findFragmentByTag("GalleryFragment");
		if ( fragment != null ) {
			fragment.setCurrentItem(currentItem);
		}

	}

	/**
	 * Saved state wins whenever present, even if it holds no profile; arguments are used only on
	 * first creation.
	 */
	private MaskedProfile getMaskedProfile(Bundle savedInstanceState) {
		MaskedProfile currentUser;
		Bundle bundle = getArguments();
		if ( savedInstanceState != null ) {
			currentUser = savedInstanceState.getParcelable(PARAM_USER);
		} else if ( bundle != null && bundle.containsKey(PARAM_USER) ) {
			currentUser = bundle.getParcelable(PARAM_USER);
		} else {
			currentUser = null;
		}
		return currentUser;
	}

	/**
	 * An alpha of 0 makes the toolbar background fully transparent over the collapsing header.
	 */
	public void setNavigationBarGradientColor() {
		if ( mToolbarView != null ) {
			DefaultGradientColors defaultGradientColors = new DefaultGradientColors();
			defaultGradientColors.setAlpha(0);
			ViewUtils.setBackground(mToolbarView, defaultGradientColors);
		}
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Injected fields stay null until this call, so none of them may be used in onCreate or
		// onCreateView.
		component().inject7(this);
		subscriptions = new CompositeSubscription();
		// In mode 1 the signed-in user is fetched into mUser for the membership and verification
		// checks in handleProfileAction; errors are only logged.
		if ( viewMode == 1 ) {
			subscriptions.add(
				mUserService.getUser2(mAccount.get())
					.flatMap(new LoggedInFilter<>("Unauthorized"))
					.subscribeOn(mBackgroundScheduler)
					.observeOn(AndroidSchedulers.mainThread())
					.onErrorResumeNext(new UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
					.subscribe(r -> mUser = r.get(), new SimpleErrorHandler(TAG)));
		}
		Bundle bundle = getArguments();
		// After a restore, the profile and channels come from the saved state, and a load is
		// started only when they are incomplete.
		if ( savedInstanceState != null ) {
			mCurrentUser = savedInstanceState.getParcelable(PARAM_USER);
			mSocialChannel = savedInstanceState.getParcelableArrayList(PARAM_SOCIAL_CHANNELS);
			// bind needs both the profile and the channels; if either is missing, load refetches,
			// reusing the profile when it exists.
			if ( mCurrentUser != null && mSocialChannel != null ) {
				bind(Pair.create(mCurrentUser, mSocialChannel));
			} else {
				load(mAccount.get(), mUserId, mCurrentUser);
			}
		} else if ( bundle != null ) {
			if ( bundle.containsKey(PARAM_USER) ) {
				mCurrentUser = bundle.getParcelable(PARAM_USER);

				load(mAccount.get(), bundle.getString(PARAM_USER_ID), mCurrentUser);
			} else {
				load(mAccount.get(), bundle.getString(PARAM_USER_ID), null);
			}
		}
		// Mode 1 opens a new chat with this user's id; other modes use the "public" chat id and
		// pass the user in the route bundle.
		userProfileView.setOnChatClick(view -> {
			if ( viewMode == 1 ) {
				AuthorizedAccountActivity.fromContext(getActivity())
					.open(RouteBuilder.build("me/chats/:chatId/messages/new", mUserId));
			} else {
				Bundle params = new Bundle();
				params.putParcelable(UserProfileActivity.FOLLOW_USER_DATA, mCurrentUser.getUser());
				getLansadexActivity()
					.open(RouteBuilder.build("me/chats/:chatId/messages/new", "public"), params);
			}
		});

		// In mode 1 a followed user gets the unfollow confirmation and anyone else is followed at
		// once; other modes only reset the button and notify the callback, with no API call.
		userProfileView.setOnFollowClick(view -> {
			if ( viewMode == 1 ) {
				if ( mCurrentUser != null ) {
					final User user = mCurrentUser.getUserItemUser().get();
					final VisitorRelations relations = user.getVisitorRelations();
					if ( relations != null ) {
						if ( relations.isFollowing() ) {
							onUnfollow(user);
						} else {
							onFollow(user);
						}
					}
				}
			} else {

				setFollowing(false);

				if ( mUserFollowCallback != null ) {
					mUserFollowCallback.onFollow(mCurrentUser.getUser());
				}
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		Toolbar toolbar = getLansadexActivity().getToolbar();

		if ( toolbar != null && toolbar.getVisibility() == View.VISIBLE ) {
			toolbar.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		Toolbar toolbar = getLansadexActivity().getToolbar();
		if ( toolbar != null ) {
			toolbar.setVisibility(View.VISIBLE);
		}
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saving profile and channels lets onActivityCreated rebind after recreation without a
		// network request.
		outState.putParcelable(PARAM_USER, mCurrentUser);
		outState.putBoolean(STATE_LOADING, mLoading);
		outState.putBoolean(STATE_LOAD_PENDING, mLoadPending);
		outState.putParcelableArrayList(PARAM_SOCIAL_CHANNELS, (ArrayList<SocialChannel>) mSocialChannel);
	}

	@Override
	public Optional<Object> getPicassoTag() {
		return Optional.<Object>of(PICASSO_TAG);
	}

	/**
	 * zip emits one pair only after both sources emit, so bind runs once with matching data, and a
	 * failure in either source fails the whole load. doOnTerminate clears the loading flag on
	 * success and on error.
	 */
	protected void load(final Account account, String userId, MaskedProfile user) {
		Observable<MaskedProfile> profileObservable = user == null
			? mApiService.getProfileSummary(account, userId)
			: Observable.just(user);
		Observable<List<SocialChannel>> channelObservable = viewMode == 2
			? Observable.just(new ArrayList<>())
			: mApiService.getSocialChannels(account, userId, null, 0);

		mProfileLoadSubscription.set(
			Observable.zip(
				profileObservable,
				channelObservable,
				Pair::create)
				.subscribeOn(io())
				.observeOn(mainThread())
				.onErrorResumeNext(new UnauthorizedHandler<>(mAccount.get(), getActivity()))
				.doOnTerminate(() -> setLoading(false))
				.subscribe(pairBind -> bind(pairBind), new SimpleErrorHandler(TAG) {
					@Override
					public void call(Throwable t) {
						super.call(t);
						if ( t instanceof NetworkException ) {
							// A network failure marks the load as pending and shows the snackbar;
							// API errors get a dialog only while resumed.
							setLoadPending(true);
							mNoNetworkSnackbar.get().show();
						} else if ( t instanceof ApiError && isResumed() ) {
							new LansadexDialogBuilder(getActivity())
								.withException(t)
								.cancelable()
								.show();
						}
					}
				}));
	}

	/**
	 * Called with a loaded profile; clears both the loading and the pending flags.
	 */
	@Override
	public void call(MaskedProfile user) {
		setLoading(false);
		setLoadPending(false);
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {

		// Returns true only when handleProfileAction consumed the id; otherwise the superclass
		// handles it.
		if ( handleProfileAction(item.getItemId()) ) {
			return true;
		} else {
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public void onClick(final View view) {
		handleProfileAction(view.getId());
	}

	/**
	 * Show an error.
	 */
	@Override
	public void showError(ApiError error) {
		new LansadexDialogBuilder(getActivity())
			.withMessage(error.getMessage())
			.withPositiveButton(R.string.ok)
			.show();
	}

	/**
	 * The final three view updates call getUser() on the profile, so the pair's first element is
	 * expected to be non-null.
	 */
	private void bind(Pair<MaskedProfile, List<SocialChannel>> pairBind) {
		mCurrentUser = pairBind.first;
		mSocialChannel = pairBind.second;

		if ( mCurrentUser != null ) {
			final User user = mCurrentUser.getUserItemUser().get();
			final VisitorRelations relations = user.getVisitorRelations();

			if ( relations != null && viewMode == 1) {
				setFollowing(relations.isFollowing());
			}
		}

		// Rebuilds the options menu so the items reflect the newly bound profile.
		getActivity().invalidateOptionsMenu();

		// Only in mode 1, and only when the profile has a user with an id, is a visit request
		// sent.
		if ( mCurrentUser != null && mCurrentUser.getUserItemUser().isPresent() && viewMode == 1) {
			if ( mCurrentUser.getUser().getId() != null ) {
				visit(mAccount.get(), mCurrentUser.getUser().getId());
			}
		}

		AdvancedProfileFragment fragmentProfile = (AdvancedProfileFragment) getChildFragmentManager()
			.findFragmentByTag("AdvancedProfileFragment");
		// The child fragment is absent until its add transaction commits; the profile is then
		// skipped for it.
		if ( fragmentProfile != null ) {
			fragmentProfile.setUser(mCurrentUser);
		}

		userProfileView.setUser(mCurrentUser.getUser(), mSocialChannel, viewMode);
		userProfileInfoView.setUser(mCurrentUser.getUser());
		toolbarUserProfileInfoView.setUser(mCurrentUser.getUser());
	}

	/**
	 * Returns whether the id was consumed. A locked profile consumes only the gallery, profile and
	 * layout ids without acting; otherwise the id selects a route built from the user's required
	 * id.
	 */
	private boolean handleProfileAction(int actionId) {
		if ( mCurrentUser != null && !mCurrentUser.isUserItemUnlocked() ) {
			return actionId == R.id.profileButtonGallery
				|| actionId == R.id.profileButtonProfile
				|| actionId == R.id.profileLayout;
		}

		if ( mCurrentUser != null && mCurrentUser.getUserItemUser().isPresent() ) {
			final User user = mCurrentUser.getUserItemUser().get();
			switch ( actionId ) {
				case R.id.profileButtonProfile:
				case R.id.action_view_profile:
					AuthorizedAccountActivity.fromContext(this)
						.open(RouteBuilder.build("users/:userId/advanced_profile",
							user.requireId()),
							new ArgsBundle().setMaskedProfile(mCurrentUser).getBundle());
					return true;

				case R.id.profileButtonFollow:
				case R.id.action_toggle_follow:
					final VisitorRelations relations = user.getVisitorRelations();
					if ( relations != null ) {
						if ( relations.isFollowing() ) {
							onUnfollow(user);
						} else {
							onFollow(user);
						}
					}
					return true;

				case R.id.profileButtonChat:
				case R.id.profileButtonMessage:
				case R.id.action_send_message:
				// These ids open the new-chat route but break instead of returning, so the method
				// returns false for them.
				case R.id.action_chat:
					AuthorizedAccountActivity.fromContext(this)
						.open(RouteBuilder.build("me/chats/:chatId/messages/new",
							user.requireId()));
					break;

				case R.id.action_report:
					AuthorizedAccountActivity.fromContext(this)
						.open(RouteBuilder.build("users/:userId/report",
							user.requireId()),
							new ArgsBundle().setMaskedProfile(mCurrentUser).getBundle());
					return true;

				case R.id.profileButtonGallery:
				case R.id.action_view_gallery:
					AuthorizedAccountActivity.fromContext(this)
						.open(RouteBuilder.build("users/:userId/photos",
							user.requireId()),
							new ArgsBundle().setMaskedProfile(mCurrentUser).getBundle());
					return true;

				case R.id.profileLayout:
				case R.id.user_item_hl:
					// A VIP profile viewed by a non-VIP user opens membership, and a verified
					// profile viewed by an unverified user opens verification; nothing happens
					// while mUser is null.
					if ( user.isVip() ) {
						if ( mUser != null && !mUser.isVip() ) {
							getLansadexActivity().open("me/membership");
						}
					} else if ( user.isVerified() ) {
						if ( mUser != null && !mUser.isVerified() ) {
							getLansadexActivity().open("me/verify_profile");
						}
					}
					return true;
			}
		}
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(final DialogFragment dialogFragment, final int which, final int requestCode) {
		// Request 3 is the unfollow confirmation from onUnfollow: its negative button unfollows
		// and sets the relation to false, while any other button sets it back to true. Request 4
		// opens "me" with the back stack cleared on the positive button.
		if ( requestCode == 3 ) {
			if ( mCurrentUser != null ) {
				final User           user           = mCurrentUser.getUserItemUser().get();
				final VisitorRelations relations    = user.getVisitorRelations();
				boolean                ignoreFollow = true;

				if ( which == DialogInterface.BUTTON_NEGATIVE ) {
					follow(mAccount.get(), user.getId(), false);
					ignoreFollow = false;
				}

				if ( relations != null ) {
					relations.setIsFollowing(ignoreFollow);
				}
			}
		} else if ( requestCode == 4 ) {
			if ( which == DialogInterface.BUTTON_POSITIVE ) {
				Bundle params = new Bundle();
				getLansadexActivity().open("me", params, Intent.FLAG_ACTIVITY_CLEAR_TOP);
			}
		}
		// The dialog is dismissed whatever the request code or button.
		dialogFragment.dismiss();
	}

	/**
	 * Make a following request.
	 */
	public void onFollow(final User user) {
		// The relation is marked as followed before the request; follow then sets it again and
		// updates counts.
		final VisitorRelations relations = user.getVisitorRelations();
		if ( relations != null ) {
			relations.setIsFollowing(true);
		}
		follow(mAccount.get(), user.getId(), true);
	}

	/**
	 * Follow or unfollow a user
	 */
	protected void follow(final Account account, final String userId, final boolean follow) {
		Observable<ApiResponse<Boolean>> observable = mApiService
			.updateSetting(account, userId, follow)
			.subscribeOn(io());
		if ( getUserVisibleHint() ) {
			if ( mCurrentUser != null ) {
				final User user = mCurrentUser.getUserItemUser().get();
				final VisitorRelations relations = user.getVisitorRelations();

				if ( relations != null ) {
					relations.setIsFollowing(follow);
				}
				setUserFollowersCount(mCurrentUser.getUser(), follow);
				setFollowing(follow);

				if ( mUserFollowCallback != null ) {
					mUserFollowCallback.onFollow(user);
				}
			}
		}

		subscriptions.add(observable
			.observeOn(mainThread())
			.onErrorResumeNext(new UnauthorizedHandler<>(account, getActivity()))
			.subscribe(response -> {
				mBus.post(new FollowEvent(mCurrentUser.getUser().getId(), follow, "users/:userId"));

				final List<FlashMessage> flashMessages = response.getFlashMessages();
				if ( flashMessages != null && !flashMessages.isEmpty() ) {
					// Only the first flash message is shown; it is copied into an ApiError so the
					// dialog builder can display it.
					FlashMessage flashMessage = flashMessages.get(0);
					ApiError err = new ApiError();
					err.setFixOption(flashMessage.getFixOption());
					err.setMessage(flashMessage.getMessage());
					err.setPopupId(flashMessage.getPopupId());
					Boolean flashMessageEnabled = app().shouldShowFlashMessage();
					if ( isResumed() && flashMessageEnabled ) {
						new LansadexDialogBuilder(getActivity())
							.withException(err)
							.cancelable()
							.show();
						// Clearing the flag stops later responses from showing another flash
						// dialog while it stays false.
						app().setShouldShowFlashMessage(false);
					}
				}
			}, new SimpleErrorHandler(TAG) {
				@Override
				public void call(Throwable e) {
					super.call(e);
					if ( mCurrentUser != null ) {
						final User           user       = mCurrentUser.getUserItemUser().get();
						final VisitorRelations relations = user.getVisitorRelations();

						if ( relations != null ) {
							// Undoes the optimistic change: a failed follow of a user with 10
							// followers goes 11 back to 10.
							setUserFollowersCount(mCurrentUser.getUser(), !follow);

							setFollowing(!follow);

							if ( user != null ) {
								final VisitorRelations visitorRelations = user.getVisitorRelations();
								if ( visitorRelations != null ) {
									visitorRelations.setIsFollowing(!follow);
								}
							}
						}
					}

					if ( e instanceof NetworkException ) {
						mNoNetworkSnackbar.get().show();
					} else if ( e instanceof ApiError && isResumed() ) {
						new LansadexDialogBuilder(getActivity())
							.withException(e)
							.cancelable()
							.show();
					}
				}
			}));
	}

	/** Set a follow count. */
	public void setUserFollowersCount(User user, Boolean isFollow) {
		Optional<User.Meta> meta = user.getMeta();
		if ( meta.isPresent() ) {
			int count;
			count = meta.get().getFollowersCount();
			if ( isFollow ) {
				count = count + 1;
			} else {
				count = count - 1;
			}
			meta.get().setFollowersCount(count);
		}

	}

	/**
	 * Prompt a user to unfollow a user.
	 */
	public void onUnfollow(final User user) {
		// Targets this fragment with request id 3 so the choice comes back to
		// onClick(DialogFragment, int, int); the positive button is labelled cancel and the
		// negative one unfollow.
		new LansadexDialogBuilder(getActivity()).withMessage(R.string.info_news_feed_user_unfollow_text, user.getName())
			.cancelable()
			.withIcon(R.drawable.ic_unfollow)
			.withButton(DialogInterface.BUTTON_POSITIVE, R.string.cancel)
			.withButton(DialogInterface.BUTTON_NEGATIVE, R.string.info_news_feed_unfollow_button)
			.withTarget(this)
			.withRequestId(3).show();

	}

	/**
	 * Make a visit request to the API.
	 */
	protected void visit(final Account account, String userId) {
		// The response is ignored; only errors are surfaced, as the snackbar for network failures
		// or a dialog for API errors while resumed.
		subscriptions.add(mApiService
			.loadProfileDetails(account, userId)
			.subscribeOn(io())
			.observeOn(mainThread())
			.onErrorResumeNext(new UnauthorizedHandler<>(mAccount.get(), getActivity()))
			.subscribe(response -> {
			}, (error) -> {
				if ( error instanceof NetworkException ) {
					mNoNetworkSnackbar.get().show();
				} else if ( error instanceof ApiError && isResumed() ) {
					new LansadexDialogBuilder(getActivity())
						.withException((Throwable) error)
						.cancelable()
						.show();
				}
			}));
	}

	protected boolean isLoading() {
		return mLoading;
	}

	protected void setLoading(final boolean loading) {
		mLoading = loading;
	}

	protected boolean isLoadPending() {
		return mLoadPending;
	}

	protected void setLoadPending(final boolean loadPending) {
		mLoadPending = loadPending;
	}

	@Override
	public void onDestroyView() {
		// Cancels image loads and every request before the views go away, so no callback touches a
		// destroyed view.
		mPicasso.cancelTag(PICASSO_TAG);
		mProfileLoadSubscription.unsubscribe();
		subscriptions.unsubscribe();
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void setFollowing(Boolean isFollow) {
		// Uses the header view, so it may be called only between onCreateView and onDestroyView.
		userProfileView.setFollowing(isFollow);
	}
}

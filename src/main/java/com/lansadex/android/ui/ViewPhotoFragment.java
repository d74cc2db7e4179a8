/*
 * Shows photos in a ViewPager and lets the viewer change a photo's privacy, make it the main
 * photo, or report its user from the options menu. The pager reads a list facade that is backed
 * either by a private list holding the shown photo or by the host's shared list when that list
 * contains the photo. Observers registered on the facade turn list and position changes into
 * adapter refreshes and page moves. Edits are applied to the photo at once, with a pre-edit copy
 * kept per photo until the service callback either commits the result or rolls back to the copy.
 * The order of calls matters: lists are built in onAttach, injection happens in onActivityCreated,
 * observers are registered in onViewCreated and removed in onDestroyView and onDetach.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.d.a.a_2;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.ViewPhotoComponent;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.ObservableListInterface;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.SimpleList;
import com.lansadex.android.model.SimpleListFacade;
import com.lansadex.android.model.User;
import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.service.action.impl.UpdatePhotoAction;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.RxServiceHelpers;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Provider;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class ViewPhotoFragment extends AbstractAuthorizedAccountFragment implements ViewPager.OnPageChangeListener,
		ComponentProvider<ViewPhotoComponent> {
	/**
	 * Loader id destroyed after each privacy or main-photo edit made from the menu.
	 */
	private static final int PHOTO_LOADER_ID = 2;
	/**
	 * Tag put on the pager's Picasso requests, cancelled in onDestroyView and returned by
	 * getPicassoTag.
	 */
	private static final String PICASSO_TAG = "ViewPhotoFragment";
	public static final String TAG = "ViewPhotoFragment";
	/**
	 * The photo and photo id keys are used both as arguments and as saved state; the
	 * update-request, original-photo and main-photo keys are used only for saved state.
	 */
	private static final String EXTRA_ORIGINAL_PHOTOS = "com.lansadex.android.params." + "ORIGINAL_PHOTOS";
	private static final String EXTRA_UPDATE_REQUESTS = "com.lansadex.android.params." + "UPDATE_REQUESTS";
	private static final String EXTRA_USER_ID = "com.lansadex.android.params." + "USER_ID";
	private static final String EXTRA_PHOTO = "com.lansadex.android.params." + "PHOTO";
	private static final String EXTRA_PHOTO_ID = "com.lansadex.android.params." + "PHOTO_ID";
	private static final String EXTRA_MAIN_PHOTO = "com.lansadex.android.params." + "MAIN_PHOTO";
	public static final String EXTRA_VIEW_OPTIONS = "com.lansadex.android.params." + "EXTRA_VIEW_OPTIONS";
	private Photo mPhoto;
	private String mUserId;
	private String mPhotoId;
	private ImagePagerAdapter mImagePageAdapter;
	private ViewPager mViewPager;
	@Inject protected Provider<Account> mAccount;
	@Inject protected Scheduler mBackgroundScheduler;
	@Inject protected ApiService mApiService;
	/**
	 * Holds the single fetch-by-id request; setting a new one unsubscribes the previous one, and
	 * it is unsubscribed in onDestroyView.
	 */
	private SerialSubscription mPhotoRequestSubs;
	/**
	 * Stays null until the user stream emits, so every use checks for null before calling get().
	 */
	private Optional<User> mUser;
	@Inject
	protected Picasso mPicasso;
	/**
	 * Pre-edit copies of photos keyed by the hashCode of the photo id; an entry is added only when
	 * absent, so repeated edits keep the oldest copy, and commit or rollback removes it.
	 */
	private SparseArray<Photo> mOriginalPhotos;
	private int mViewOptions;
	private View mPhotoCountView;
	private Photo mCurrentMainPhoto;
	/**
	 * Ids of pending updatePhoto requests; onServiceCallback handles only callbacks whose id it
	 * can remove from here.
	 */
	private ArrayList<Integer> mUpdatePhotoRequests;
	@Inject
	protected UserService mUserService;
	private CompositeSubscription subscriptions;
	public TextView mPictureNumber;
	/**
	 * The adapter and the observers work on this facade rather than on the backing lists, which
	 * setList swaps between the private and the shared list.
	 */
	private SimpleListFacade<Photo> mCurrentList;
	/**
	 * Null when the host does not implement PhotoListProvider, and again after onDetach.
	 */
	private ObservableListInterface<Photo> mSharedList;
	private ObservableListInterface<Photo> mPrivateList;
	private DataSetObserver mImagePagerDataSetObserver;
	private ObservableListInterface.CurrentPositionObserver mImagePagerCurrentPositionObserver;

	/**
	 * Both collections exist from construction so the menu and service callbacks can use them;
	 * onCreate replaces them with the saved copies when state is restored.
	 */
	public ViewPhotoFragment() {
		mOriginalPhotos = new SparseArray<Photo>();
		mUpdatePhotoRequests = new ArrayList<Integer>();
	}

	/**
	 * Flags are combined with OR, and each check masks one bit and compares it to the flag. ALL is
	 * EDIT | COUNT = 0x3 and leaves out TITLE; for example TITLE | COUNT = 0x6 shows the count
	 * header and the action bar title but no edit menu.
	 */
	@Retention(RetentionPolicy.SOURCE)
	public @interface ViewOptions {
		int NONE = 0x0;
		int EDIT = 0x1;
		int COUNT = 0x2;
		int TITLE = 0x4;
		int ALL = EDIT | COUNT;
	}

	/**
	 * The host activity must implement ComponentProvider and return a ViewPhotoComponent,
	 * otherwise the casts throw ClassCastException.
	 */
	@Override public ViewPhotoComponent component() {
		return (ViewPhotoComponent) ((ComponentProvider) getActivity()).component();
	}

	/**
	 * Defines contract for {@link Activity} which contain {@link ViewPhotoFragment} to provide
	 * pagination item list
	 **/
	public interface PhotoListProvider {
		ObservableListInterface<Photo> getPhotoList();

		void setPhotoList(ObservableListInterface<Photo> list, boolean shouldShow);
	}

	/**
	 * The lists are rebuilt on every attach; when the cast fails, mSharedList stays null and
	 * showPhoto falls back to the private list.
	 */
	@Override public void onAttach(Activity activity) {
		super.onAttach(activity);
		mPrivateList = new SimpleList<>();
		mCurrentList = new SimpleListFacade<>(mPrivateList);
		try {
			mSharedList = ((PhotoListProvider) activity).getPhotoList();
		} catch (ClassCastException e) {
			// host activity does not provide a shared photo list
		}
	}

	/**
	 * Create new instance of {@link ViewPhotoFragment} instance
	 *
	 * @param photo       - initial {@link Photo} instance to set
	 * @param userId      user id which was used as a request param to obtain photo
	 * @param viewOptions bit masked {@link ViewOptions}
	 */
	public static ViewPhotoFragment newInstance(Photo photo, String userId, @ViewOptions int viewOptions) {
		// The user id must be non-null because onCreate rejects a missing one; a null photo with
		// no id means onStart loads nothing.
		ViewPhotoFragment fragment = new ViewPhotoFragment();
		Bundle args = new Bundle();
		args.putParcelable(EXTRA_PHOTO, photo);
		args.putString(EXTRA_USER_ID, userId);
		args.putInt(EXTRA_VIEW_OPTIONS, viewOptions);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * Create new instance of {@link com.lansadex.android.ui.ViewPhotoFragment} fragment instance for a photo given by id
	 *
	 * @param photoId     request parameter to get {@link Photo} by id
	 * @param userId      user id which was used as a request param to obtain photo
	 * @param viewOptions bit masked {@link ViewOptions}
	 */
	public static ViewPhotoFragment newInstance(String photoId, String userId, @ViewOptions int viewOptions) {
		// No photo is stored, so onStart fetches the photo by this id.
		ViewPhotoFragment fragment = new ViewPhotoFragment();
		Bundle args = new Bundle();
		args.putString(EXTRA_PHOTO_ID, photoId);
		args.putString(EXTRA_USER_ID, userId);
		args.putInt(EXTRA_VIEW_OPTIONS, viewOptions);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * View options and user id always come from the arguments, while photo, id, pending requests,
	 * originals and main photo come from saved state when present, so a recreated fragment keeps
	 * its edited photo instead of the initial one.
	 */
	@Override public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		Bundle args = Preconditions.checkNotNull(getArguments(), "Arguments required");
		mViewOptions = getArguments().getInt(EXTRA_VIEW_OPTIONS);
		mUserId = Preconditions.checkNotNull(args.getString(EXTRA_USER_ID), "user ID is required");
		if (savedInstanceState != null) {
			mUpdatePhotoRequests = savedInstanceState.getIntegerArrayList(EXTRA_UPDATE_REQUESTS);
			mOriginalPhotos = savedInstanceState.getSparseParcelableArray(EXTRA_ORIGINAL_PHOTOS);
			mCurrentMainPhoto = savedInstanceState.getParcelable(EXTRA_MAIN_PHOTO);
			mPhoto = savedInstanceState.getParcelable(EXTRA_PHOTO);
			mPhotoId = savedInstanceState.getString(EXTRA_PHOTO_ID);
		} else {
			mPhoto = args.getParcelable(EXTRA_PHOTO);
			mPhotoId = args.getString(EXTRA_PHOTO_ID);
		}
	}

	@Override public void onResume() {
		super.onResume();
		// The title is set only with the TITLE flag and a photo present; an absent title is passed
		// as null.
		boolean showPhotoTitle = (mViewOptions & ViewOptions.TITLE) == ViewOptions.TITLE;
		ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
		if (showPhotoTitle) {
			if (mPhoto != null && actionBar != null) {
				actionBar.setTitle(mPhoto.getTitle().orNull());
			}
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.view_photo, container, false);
		// The count header is built only with the COUNT flag; otherwise mPictureNumber stays null
		// and every count update is skipped.
		boolean showPageCount = (mViewOptions & ViewOptions.COUNT) == ViewOptions.COUNT;
		if (showPageCount) {
			mPhotoCountView = LayoutInflater.from(getActivity()).inflate(R.layout.user_photo_gallery_header, container, false);
			mPictureNumber = (TextView) mPhotoCountView.findViewById(R.id.picture_number);
			Toolbar toolBar = getAuthorizedActivity().getToolbar();
			if (toolBar != null) {
				toolBar.addView(mPhotoCountView);
			}
		}
		return root;
	}

	@Override public void onActivityCreated(Bundle savedInstanceState) {
		// Injection runs first because the user stream below needs mUserService, mAccount and
		// mBackgroundScheduler.
		component().inject16(this);
		super.onActivityCreated(savedInstanceState);
		mPhotoRequestSubs = new SerialSubscription();
		subscriptions = new CompositeSubscription();
		// The account's user is loaded on the background scheduler and delivered on the main
		// thread; unauthorized errors go to UnauthorizedHandler, and each emitted user is stored
		// and triggers a menu rebuild, since the menu choice and main-photo check depend on mUser.
		subscriptions.add(mUserService.getUser2(mAccount.get())
				.flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
				.subscribeOn(mBackgroundScheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
				.subscribe(
						user -> {
							mUser = user;
							// Hint: We need to ask toolbar re-inflate menu according to user state
							getActivity().supportInvalidateOptionsMenu();
						}, new SimpleErrorHandler(TAG) {
							@Override public void call(Throwable throwable) {
								super.call(throwable);
								// Unauthorized errors are only logged by the base handler; all
								// other errors are also shown.
								if (!(throwable instanceof UnauthorizedException)) {
									showError(throwable);
								}
							}
						}));
	}

	@Override public void onViewCreated(final View view, Bundle savedInstance) {
		mViewPager = (ViewPager) view.findViewById(R.id.pager);
		mImagePageAdapter = new ImagePagerAdapter(getActivity(), mCurrentList, R.layout.view_photo_item, PICASSO_TAG);
		mImagePageAdapter.mHideFooter = (mViewOptions & ViewOptions.TITLE) == ViewOptions.TITLE;
		mViewPager.setAdapter(mImagePageAdapter);
		// A data change refreshes the adapter and then jumps, without animation, to the facade's
		// current position; an invalidation only refreshes.
		mImagePagerDataSetObserver = new DataSetObserver() {
			@Override
			public void onChanged() {
				mImagePageAdapter.notifyDataSetChanged();
				mViewPager.setCurrentItem(mCurrentList.getCurrentPosition(), false);
			}

			@Override
			public void onInvalidated() {
				mImagePageAdapter.notifyDataSetChanged();
			}
		};
		mImagePagerCurrentPositionObserver = position -> {
			mImagePageAdapter.notifyDataSetChanged();
			mViewPager.setCurrentItem(position, false);
		};
		mCurrentList.registerDataSetObserver(mImagePagerDataSetObserver);
		mCurrentList.registerCurrentPositionObserver(mImagePagerCurrentPositionObserver);
	}

	/**
	 * The menu is replaced only with the EDIT flag: the owner gets my_photo_actions and anyone
	 * else gets user_photo_actions. Before the user loads, isMyGallery is false, so the non-owner
	 * menu shows until the menu is rebuilt.
	 */
	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		boolean showProtect = (ViewOptions.EDIT & mViewOptions) == ViewOptions.EDIT;
		if (showProtect) {
			menu.clear();
			if (isMyGallery()) {
				inflater.inflate(R.menu.my_photo_actions, menu);
			} else {
				inflater.inflate(R.menu.user_photo_actions, menu);
			}
		}
	}

	@Override
	public void onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		// The privacy icon follows the current photo's state; the main-photo action is hidden and
		// disabled when the current photo's id equals the user's main photo id, and is left
		// unchanged until the user is loaded or when the user has no main photo.
		Optional<Photo> photo = Optional.fromNullable(mPhoto);
		if (photo.isPresent()) {
			Optional<MenuItem> privateAction = Optional.fromNullable(menu.findItem(R.id.action_photo_permission));
			if (privateAction.isPresent()) {
				if (photo.get().isPrivate()) {
					privateAction.get().setIcon(R.drawable.ic_locked_image_icon);
				} else {
					privateAction.get().setIcon(R.drawable.ic_unlocked_image_icon);
				}
			}
			Optional<MenuItem> mainAction = Optional.fromNullable(menu.findItem(R.id.action_photo_main));
			if (mainAction.isPresent() && mUser != null) {
				Optional<Photo> mainPhoto = mUser.get().getMainPhoto();
				if (mainPhoto.isPresent()) {
					boolean isMainPhoto = photo.get().getId().equals(mainPhoto.get().getId());
					mainAction.get().setVisible(!isMainPhoto);
					mainAction.get().setEnabled(!isMainPhoto);
				}
			}
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// A copy is stored before the switch whenever a photo with an id is shown, so rollback can
		// restore the state from before the first edit.
		if (mPhoto != null && mPhoto.getId() != null) {
			if (mOriginalPhotos.get(mPhoto.getId().hashCode()) == null) {
				mOriginalPhotos.put(mPhoto.getId().hashCode(), Photo.create(mPhoto));
			}
			switch (item.getItemId()) {
				case R.id.action_photo_permission:
					// Toggle in place, rebuild the menu so the icon flips at once, then send the
					// update; onServiceCallback later commits or rolls back.
					mPhoto.setPrivate(!mPhoto.isPrivate());
					getActivity().supportInvalidateOptionsMenu();
					update(mPhoto);
					getLoaderManager().destroyLoader(PHOTO_LOADER_ID);
					return true;
				case R.id.action_photo_main:
					// Only the current photo is marked main here; other photos lose the flag in
					// commit, after the server confirms.
					mPhoto.setMain(true);
					getActivity().supportInvalidateOptionsMenu();
					update(mPhoto);
					getLoaderManager().destroyLoader(PHOTO_LOADER_ID);
					return true;
				case R.id.action_report:
					// With no user id nothing is opened, but the item still counts as handled.
					if (!Strings.isNullOrEmpty(mUserId)) {
						getAuthorizedActivity().open(a_2.b_2.a("users/:userId/report", mUserId));
					}
					return true;
			}
		}
		// Unknown items, and every item while no photo with an id is shown, go to the superclass.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onServiceCallback(int requestId, Intent intent, int resultCode, Bundle params) {
		// Boxing is needed so remove(Object) runs; remove(int) would treat the request id as an
		// index, e.g. id 5 with one pending request would throw.
		if (mUpdatePhotoRequests.remove(Integer.valueOf(requestId))) {
			Photo photo = intent.getParcelableExtra(UpdatePhotoAction.PARAM_PHOTO);
			// result code 1 signals a failed request
			if (resultCode == 1) {
				Throwable throwable = (Throwable) params.getSerializable(ServiceAction.RESULT_EXCEPTION);
				Log.e(TAG, "Unable to update photo " + photo, throwable);
				// The menu is invalidated after the rollback so it reflects the restored photo;
				// the error dialog appears only while resumed.
				rollback(photo);
				getActivity().invalidateOptionsMenu();
				if (isResumed()) {
					showErrorDialog(throwable);
				}
			} else {
				Photo response = params.getParcelable(ServiceAction.RESULT_RESPONSE);
				Log.i(TAG, "Successfully updated photo " + response);
				// commit calls mUser.get() for main photos, so it is skipped until the user is
				// loaded, and the original copy then stays in mOriginalPhotos.
				if (mUser != null) {
					commit(photo);
				}
				if (isResumed()) {
					// The message depends only on the photo's privacy: making a public photo main
					// shows the main-photo text, while making a private photo main shows the
					// private-photo text.
					new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
						.withMessage(photo.isPrivate() ? R.string.private_photo_updated_info : R.string.main_photo_updated_info)
						.withIcon(R.drawable.done)
						.withNegativeButton(R.string.ok)
						.show();
				}
			}
		} else {
			super.onServiceCallback(requestId, intent, resultCode, params);
		}
	}
	/**
	 * Restores the stored copy in the same list slot found through indexOf, updates mPhoto when
	 * that slot is the visible page, then notifies so the data observer refreshes the adapter and
	 * re-selects the page. Without a stored copy, or if the photo is no longer in the list,
	 * nothing changes.
	 */
	private void rollback(Photo photo) {
		// status update has not been successfully requested
		Photo originalPhoto = mOriginalPhotos.get(photo.getId().hashCode());
		if (originalPhoto != null) {
			mOriginalPhotos.remove(photo.getId().hashCode());
			int index = mCurrentList.indexOf(photo);
			if (index >= 0) {
				mCurrentList.remove(photo);
				mCurrentList.add(index, originalPhoto);
				if (index == mViewPager.getCurrentItem()) {
					setPhoto(originalPhoto);
					getActivity().supportInvalidateOptionsMenu();
				}
				mCurrentList.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Commit state by replacing original copy of changed {@link Photo} into list
	 *
	 * @param photo copy of successfully updated {@link Photo} instance
	 */
	private void commit(Photo photo) {
		// Every entry whose id matches is replaced by the returned photo. For a main photo, the
		// user's main photo is updated and any other entry still marked main loses the flag, so at
		// most the committed photo stays main in this list.
		mOriginalPhotos.remove(photo.getId().hashCode());
		for (int i = 0; i < mCurrentList.size(); i++) {
			if (mCurrentList.get(i).getId().equals(photo.getId())) {
				mCurrentList.remove(i);
				mCurrentList.add(i, photo);
			}
		}
		if (photo.isMain()) {
			mUser.get().setMainPhoto(photo);
			mCurrentMainPhoto = photo;
			for (Photo item : mCurrentList) {
				if (item.isMain() && !photo.equals(item)) {
					item.setMain(false);
				}
			}
		}
		getActivity().supportInvalidateOptionsMenu();
	}
	/**
	 * The request id is recorded so onServiceCallback can tell this update's result from other
	 * callbacks.
	 */
	private void update(Photo photo) {
		int requestId = getServiceHelper().updatePhoto(getAuthorizedActivity().getAccount(), photo);
		mUpdatePhotoRequests.add(requestId);
	}

	@Override public void onStart() {
		super.onStart();
		// A photo object takes precedence over an id. Without either, nothing is loaded.
		if (mPhoto != null) {
			showPhoto(mPhoto);
		} else if (mPhotoId != null) {
			showPhoto(mPhotoId);
		}
		// The listener is set on every start; the fetch by id may finish later and reposition the
		// pager through showPhoto.
		mViewPager.setOnPageChangeListener(this);
	}
	/**
	 * For example, with a shared list of 10 holding the photo at index 4 while its position is 2,
	 * the position becomes 4, the facade switches to the shared list, the position observer moves
	 * the pager, and the count shows 5/10. If the position was already 4, the pager is set
	 * directly; if the photo is absent, the private list is used and the count shows 1/1.
	 */
	private void showPhoto(Photo item) {
		mPrivateList.clear();
		int sharedPosition = 0;
		if (item != null) {
			setPhoto(item);
			mPrivateList.add(mPhoto);
			mPrivateList.setCurrentPosition(0);
			/* Dirty hack: current used {@link Photo} instance may not be identical to the object
			   contained by shared list, therefore we need to figure out position of item in shared
			   list  and then ask to set current position as it's required that
			   {@link Photo#equals(Object)} is properly implemented for all {@link Photo} class
			   members, therefore we can not  always guarantee.
			 */
			int nextPosition = (mSharedList != null ? mSharedList.indexOf(mPhoto) : -1);
			if (nextPosition != -1) {
				boolean shouldNotify = mSharedList.getCurrentPosition() != nextPosition;
				if (shouldNotify) {
					mSharedList.setCurrentPosition(nextPosition);
				}
				mCurrentList.setList(mSharedList, true);
				if (shouldNotify) {
					mSharedList.notifyCurrentPositionChanged();
				} else if (mViewPager != null) {
					mViewPager.setCurrentItem(mCurrentList.getCurrentPosition());
				}
				sharedPosition = nextPosition;
			} else {
				mCurrentList.setList(mPrivateList);
			}
		} else {
			// A null photo clears the current photo and id, leaves the private list empty with
			// position -1, and shows the empty state.
			setPhoto(null);
			mPrivateList.setCurrentPosition(-1);
			mCurrentList.setList(mPrivateList);
			setEmptyState(true);
		}
		if (mPictureNumber != null) {
			setPhotoCount(mPictureNumber, mCurrentList.size(), sharedPosition + 1);
		}
		// The private list's notifications are sent even when the facade now uses the shared list.
		mPrivateList.notifyDataSetChanged();
		mPrivateList.notifyCurrentPositionChanged();
	}

	/**
	 * Shows position over total, e.g. 3/12, with a 1-based position.
	 */
	public void setPhotoCount(TextView photoCountView, Integer currentPhotoCount, Integer currentPhotoPosition) {
		photoCountView.setText(currentPhotoPosition + "/" + currentPhotoCount);
	}

	private void showPhoto(String photoId) {
		setProgressState(true);
		// Each call replaces any earlier fetch; a result goes to showPhoto(Photo), and an error
		// sets the error state.
		mPhotoRequestSubs.set(mApiService.addPhoto(mAccount.get(), mUserId, photoId, null, 0)
				.subscribeOn(mBackgroundScheduler)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<Photo>() {
					@Override
					public void call(Photo item) {
						setProgressState(false);
						showPhoto(item);
					}
				}, new SimpleErrorHandler() {
					@Override
					public void call(Throwable throwable) {
						super.call(throwable);
						setErrorState(true);
					}
				}));
	}

	/**
	 * A photo with a null id keeps the previous mPhotoId, e.g. switching from id "a" to a photo
	 * without an id still reports "a".
	 */
	private void setPhoto(Photo item) {
		if (item != null) {
			this.mPhoto = item;
			if (item.getId() != null) {
				mPhotoId = item.getId();
			}
		} else {
			mPhoto = null;
			mPhotoId = null;
		}
	}

	@Override
	public void onDestroyView() {
		// Observers are removed here because they hold the pager and adapter of this view; the
		// count header, image loads and both subscriptions are released along with the view.
		mCurrentList.unregisterDataSetObserver(mImagePagerDataSetObserver);
		mCurrentList.unregisterCurrentPositionObserver(mImagePagerCurrentPositionObserver);
		Toolbar toolBar = getAuthorizedActivity().getToolbar();
		if (toolBar != null && mPhotoCountView != null) {
			toolBar.removeView(mPhotoCountView);
		}
		mPicasso.cancelTag(PICASSO_TAG);
		mPhotoRequestSubs.unsubscribe();
		subscriptions.unsubscribe();
		super.onDestroyView();
	}

	@Override
	public Optional<Object> getPicassoTag() {
		return Optional.of((Object) PICASSO_TAG);
	}

	@Override public void onSaveInstanceState(Bundle outState) {
		outState.putIntegerArrayList(EXTRA_UPDATE_REQUESTS, mUpdatePhotoRequests);
		outState.putSparseParcelableArray(EXTRA_ORIGINAL_PHOTOS, mOriginalPhotos);
		outState.putParcelable(EXTRA_MAIN_PHOTO, mCurrentMainPhoto);
		outState.putParcelable(EXTRA_PHOTO, mPhoto);
		outState.putString(EXTRA_PHOTO_ID, mPhotoId);
		super.onSaveInstanceState(outState);
	}

	@Override public void onDetach() {
		Log.d(TAG, "onDetach");
		// The facade drops all its observers and the shared list reference; onAttach builds new
		// lists on the next attach.
		mSharedList = null;
		mCurrentList.unregisterAllObservers();
		super.onDetach();
	}

	/**
	 * Only page selection is used; the scroll callbacks do nothing.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// The menu is rebuilt so it follows the newly selected photo; the facade position is kept
		// in step with the pager, and the count converts the 0-based position, so page 0 of 7
		// shows 1/7.
		getActivity().supportInvalidateOptionsMenu();
		setPhoto(mCurrentList.get(position));
		mCurrentList.setCurrentPosition(position);
		if (mPhoto != null) {
			getLansadexActivity().setCurrentUrl(a_2.b_2.a("users/:userId/photos/:photoId", mUserId, mPhoto.getId()));
		}
		if (mPictureNumber != null) {
			setPhotoCount(mPictureNumber, mCurrentList.size(), position + 1);
		}
	}
	/**
	 * False until the user is loaded or when no user id was given.
	 */
	private boolean isMyGallery() {
		return mUserId != null && mUser != null && mUser.get().getId().equals(mUserId);
	}
	@Override
	public void onPageScrollStateChanged(int state) {
	}
}

/*
 * Shows the signed-in user's photos in a grid with swipe-to-refresh, multi-select deletion and
 * taps that open either a single photo or an add-photo screen. onActivityCreated wires the views
 * and subscriptions. It then calls load(), which reads the current user once, fetches a page of
 * photos and hands it to onLoad() on the main thread. onLoad() replaces the contents of the
 * injected photos list, which is the list given to the adapter. The loading, pending and
 * refreshing flags survive state saves. A failed network load is retried when connectivity
 * returns. Selection lives in an ActionMode whose delete item opens a confirmation dialog, and the
 * dialog's answer comes back through onClick.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.common.base.Optional;
import com.lansadex.android.util.Router;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.MyGalleryFragmentComponent;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.util.ItemTouchListenerAdapter;
import com.lansadex.android.ui.widget.ProfilesAdapter;
import com.lansadex.android.ui.util.NpaGridLayoutManager;
import com.lansadex.android.ui.widget.MultiSwipeRefreshLayout;
import com.lansadex.android.ui.widget.MyGalleryAdapter;
import com.lansadex.android.ui.widget.PhotoItemDecorator;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class MyGalleryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ActionMode.Callback, ComponentProvider<MyGalleryFragmentComponent>, BaseDialogFragment.SimpleDialogListener, ItemTouchListenerAdapter.RecyclerViewOnItemClickListener {
    /**
     * Used as the log tag for every SimpleErrorHandler in this class.
     */
    public static final String TAG = "ProfilesFragment";
    public static final String STATE_NEXT_PAGE = "com.lansadex.android.params.".concat("NEXT_PAGE");
    /**
     * Bundle key for mLoading; the key text differs from the constant name, but only the constant
     * is used for saving and restoring.
     */
    public static final String STATE_LOADING = "com.lansadex.android.params.".concat("LOADED");
    public static final String STATE_LOAD_PENDING = "com.lansadex.android.params.".concat("LOAD_PENDING");
    public static final String STATE_REFRESHING = "com.lansadex.android.params.".concat("REFRESHING");
    protected static final String PARAM_LIST_URI = "com.lansadex.android.params.".concat("LIST_URI");

    public static final int ADD_NEW_PHOTO_REQUEST_CODE = 1;
    private static final int DELETE_PHOTOS_REQUEST_CODE = 2;

    /**
     * The same request object is passed to every load and refresh; the field is final, so the
     * fragment never replaces it.
     */
    private final IndexPageable mNextPage = new IndexPageRequest(1, 6);
    /**
     * True while a load should be running or is running; it is set before load() and cleared only
     * by onLoad() or the load error handler.
     */
    private boolean mLoading;
    private boolean mRefreshing;
    /**
     * Set when a load failed for a reason other than ApiError; the connectivity subscriber retries
     * while this is true, and onLoad() clears it.
     */
    private boolean mLoadPending;
    /**
     * Setting a new subscription here unsubscribes the previous one, so only the latest load can
     * deliver a page.
     */
    private SerialSubscription mProfilesLoadSubscription;
    /**
     * Holds the connectivity subscription; it is created in onActivityCreated and unsubscribed in
     * onDestroyView.
     */
    private CompositeSubscription subscriptions;
	private MyGalleryAdapter mPhotosAdapter;
    private NpaGridLayoutManager mLayoutManager;
    protected RecyclerView mRecyclerView;
    protected MultiSwipeRefreshLayout mRefreshLayout;
    @Inject protected ApiService mApiService;
    @Inject protected AppServiceApi mAppService;
    @Inject protected UserService mUserService;
    @Inject protected CrashReportConfig mCrashListener;
    @Inject protected Scheduler mBackgroundScheduler;
    @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar> mNoNetworkSnackbar;
    @Inject protected Provider<Account> mAccount;
    @Inject protected Picasso mPicasso;
    /**
     * This is the list handed to the adapter; this class changes it in place and then calls the
     * adapter's notify methods, so the two must stay in step.
     */
    @Inject protected List<Photo> photos;
    @Inject protected RefWatcher mRefWatcher;
    /**
     * Set in onPrepareActionMode and cleared by onDestroyActionMode or deleteActionMode; a
     * non-null value means selection mode is active.
     */
    private ActionMode actionMode;
    private SerialSubscription mGetUserProfileSubscription;
    /**
     * Latest user from the profile stream; it stays null until one arrives or while none is
     * present, and taps that would open a photo are ignored while it is null.
     */
    private User user;

    public static MyGalleryFragment newInstance() {
        final MyGalleryFragment instance = new MyGalleryFragment();
        // An empty arguments bundle is attached so that getArguments() is non-null.
        instance.setArguments(new Bundle());
        return instance;
    }

    @Override
    public MyGalleryFragmentComponent component() {
        // The host activity must implement ComponentProvider and return a
        // MyGalleryFragmentComponent; otherwise this cast throws ClassCastException.
        return (MyGalleryFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A fresh fragment starts with mLoading true, so onActivityCreated starts the first load.
        // After recreation, the saved flags decide whether a load restarts.
        if (savedInstanceState == null) {
            mLoading = true;
        } else {
            mLoading = savedInstanceState.getBoolean(STATE_LOADING);
            mLoadPending = savedInstanceState.getBoolean(STATE_LOAD_PENDING);
            mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View parentView = inflater.inflate(R.layout.my_gallery_fragment, container, false);

        mRecyclerView = (RecyclerView) parentView.findViewById(R.id.photo_list);
        mRecyclerView.setHasFixedSize(true);

        mRefreshLayout = (MultiSwipeRefreshLayout) parentView.findViewById(R.id.refresh_layout);
        mRefreshLayout.setOnRefreshListener(this);
        // Restricts the pull-to-refresh gesture to the photo grid.
        mRefreshLayout.setSwipeableChildren(R.id.photo_list);

        // The span count of 1 is temporary; onActivityCreated replaces it with the resource value.
        mLayoutManager = new NpaGridLayoutManager(getActivity(), 1);
        mLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        return parentView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must run before any injected field below (photos, services, account) is read.
        component().inject(this);

        // New subscription holders are made on each view creation, because onDestroyView
        // unsubscribes the old ones and an unsubscribed CompositeSubscription cannot take new
        // work.
        subscriptions = new CompositeSubscription();
        mProfilesLoadSubscription = new SerialSubscription();
        mGetUserProfileSubscription = new SerialSubscription();
        mPhotosAdapter = new MyGalleryAdapter(photos, getActivity());

        mRecyclerView.addOnItemTouchListener(new ItemTouchListenerAdapter ( mRecyclerView, this ));

        final int spanSizeLookup = getResources().getInteger(R.integer.visitors_column_span_size);
        mLayoutManager.setSpanCount(spanSizeLookup);
        // Positions 0 to 5 take one span and later positions take three; with a span count of 3,
        // for example, the first six items form two rows of three and each later item fills a
        // whole row.
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                if (position < 6) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });

        final int innerSpacing = (int) getContext().getResources().getDimension(R.dimen.nearby_padding);
        final int outerPadding = (int) getContext().getResources().getDimension(R.dimen.my_gallery_info_padding);
        mRecyclerView.addItemDecoration(new PhotoItemDecorator(innerSpacing, outerPadding));

        mRecyclerView.setAdapter(mPhotosAdapter);


        // Keeps the emitted user and, when present, passes its gender to the adapter; an absent
        // user sets the field to null.
        final Action1<Optional<User>> onPositiveFilterTerminate = new Action1<Optional<User>>() {
            @Override
            public void call(final Optional<User> user) {
                MyGalleryFragment.this.user = user.orNull();
                if (MyGalleryFragment.this.user != null) {
                    mPhotosAdapter.setGender(MyGalleryFragment.this.user.getGender());
                }
            }
        };

        // Profile stream for the current account, observed on the main thread.
        // distinctUntilChanged is keyed on the VIP flag, with null when no user is present. As a
        // result, an emission that leaves that flag unchanged is dropped, even if other user
        // fields changed.
        final Observable<Optional<User>> observable = mUserService.getUser2(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .distinctUntilChanged(new Func1<Optional<User>, Boolean>() {
                    @Override
                    public Boolean call(final Optional<User> optional) {
                        return optional.isPresent() ? optional.get().isVip() : null;
                    }
                })
                .flatMap(new RxServiceHelpers.LoggedInFilter<>("Unauthorized"))
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()));

        // The SerialSubscription lets onDestroyView cancel this stream.
        mGetUserProfileSubscription.set(observable.subscribe(onPositiveFilterTerminate, new SimpleErrorHandler(TAG)));

        // The setters are called with the restored values so that setRefreshing also sets the
        // refresh spinner to the restored state.
        setLoading(mLoading);
        setLoadPending(mLoadPending);
        setRefreshing(mRefreshing);

        // After a failed load with nothing to show, the grid is hidden; load() makes it visible
        // again.
        if (isLoadPending() && mPhotosAdapter.getPhotos().isEmpty()) {
            mRefreshLayout.setVisibility(View.GONE);
        }

        // Resumes a load that was running or refreshing when state was saved, and starts the first
        // load on a fresh instance.
        if (isLoading() || isRefreshing()) {
            load(mAccount.get(), mNextPage);
        }

        // When connectivity reports true while a load is pending after a network failure, the load
        // is retried automatically.
        subscriptions.add(mAppService.observeConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), this.getActivity()))
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(final Boolean connected) {
                        if (isLoadPending() && connected) {
                            setLoading(true);
                            load(mAccount.get(), mNextPage);
                        }
                    }
                }, new SimpleErrorHandler(TAG)));


        mPhotosAdapter.setOnUserItemClickListener(new ProfilesAdapter.OnItemClickListener<Photo>() {
            @Override
            public void onItemClick(final View view, final Photo photo, final int position) {
            }
        });
    }

    /**
     * Only the add-photo request is handled. The result code is not checked, so any returned
     * intent that carries a photo extra puts that photo at the front of the list.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADD_NEW_PHOTO_REQUEST_CODE:
                if (data != null) {
                    final Photo photo = data.getParcelableExtra(NewPhotoActivity.RESULT_PARAM_NEW_PHOTO);
                    if (photo != null) {
                       photos.add(0, photo);
                        mPhotosAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE_LOADING, mLoading);
        outState.putBoolean(STATE_LOAD_PENDING, mLoadPending);
        outState.putBoolean(STATE_REFRESHING, mRefreshing);
    }

    /**
     * Pull-to-refresh sends the same page request again, and onLoad() replaces the list with the
     * result.
     */
    @Override
    public void onRefresh() {
        setLoading(true);
        setRefreshing(true);
        load(mAccount.get(), mNextPage);
    }

    /**
     * Reads the user once via first(). It then requests that user's photos with the given page
     * request, or fails with UnauthorizedException when no user is present. Results and errors
     * arrive on the main thread. Success goes to onLoad(). Failure clears mLoading and either
     * shows an error dialog (ApiError) or shows the no-network snackbar and marks a retry as
     * pending.
     */
    protected void load(final Account account, final IndexPageable pageRequest) {
        final Observable<Page<Photo, IndexPageable>> observable = mUserService.getUser2(account).first().flatMap(new Func1<Optional<User>, Observable<? extends Page<Photo, IndexPageable>>>() {
            @Override
            public Observable<? extends Page<Photo, IndexPageable>> call(final Optional<User> optional) {
                if (optional.isPresent()) {
                    return mApiService.getPhotos(account, optional.get().getId(), pageRequest, null, 0).toObservable();
                } else {
                    return Observable.error(new UnauthorizedException());
                }
            }
        });

        // Undoes any earlier hiding of the grid so that the refresh spinner can be seen during the
        // load.
        mRefreshLayout.setVisibility(View.VISIBLE);
        mProfilesLoadSubscription.set(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), this.getActivity()))
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        setRefreshing(false);
                    }
                })
                .subscribe(new Action1<Page<Photo, IndexPageable>>() {
                    @Override
                    public void call(final Page<Photo, IndexPageable> props) {
                        onLoad(props);
                    }
                }, new SimpleErrorHandler(TAG) {
                    @Override
                    public void call(final Throwable throwable) {
                        super.call(throwable);
                        setLoading(false);
                        if (throwable instanceof ApiError) {
                            // The dialog is shown only while the fragment is resumed; otherwise
                            // the error is dropped after logging.
                            if (MyGalleryFragment.this.isResumed()) {
                                new LansadexDialogFragment.LansadexDialogBuilder(MyGalleryFragment.this.getActivity())
                                        .withException(throwable)
                                        .cancelable()
                                        .show();
                            }
                        } else {
                            mNoNetworkSnackbar.get().show();
                            // Marks the load for retry by the connectivity subscriber and keeps
                            // the grid visible only if it still has photos to show.
                            MyGalleryFragment.this.setLoadPending(true);
                            if (!mPhotosAdapter.getPhotos().isEmpty()) {
                                mRefreshLayout.setVisibility(View.VISIBLE);
                            } else {
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    /**
     * Replaces the whole list with the page's content. For example, with 4 photos shown and a page
     * of 6, range 0 to 4 is reported removed and range 0 to 6 inserted. An empty page clears the
     * list. Any selection and action mode end, because old positions no longer match.
     */
    private void onLoad(final Page<Photo, IndexPageable> page) {
        setLoading(false);
        if (page.hasContent()) {
            if (!photos.isEmpty()) {
                final int size = photos.size();
                photos.clear();
                mPhotosAdapter.notifyItemRangeRemoved(0, size);
            }
            photos.addAll(page.getContent());
            mPhotosAdapter.notifyItemRangeInserted(0, photos.size());
        } else {
            photos.clear();
            mPhotosAdapter.notifyDataSetChanged();
        }

        mPhotosAdapter.clearSelections();
        if (actionMode != null) {
            actionMode.finish();
            // finish() also triggers onDestroyActionMode, which clears the field; it is also
            // cleared here directly.
            actionMode = null;
        }
        setLoadPending(false);
    }

    protected boolean isLoading() {
        return mLoading;
    }

    protected void setLoading(final boolean loading) {
        this.mLoading = loading;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The subscriptions are stopped before the views are torn down, so that no callback touches
     * destroyed views. An open action mode is ended as well.
     */
    @Override
    public void onDestroyView() {
        mProfilesLoadSubscription.unsubscribe();
        mGetUserProfileSubscription.unsubscribe();
        subscriptions.unsubscribe();
        deleteActionMode();
        super.onDestroyView();
    }

    protected boolean isLoadPending() {
        return mLoadPending;
    }

    protected void setLoadPending(final boolean loadPending) {
        this.mLoadPending = loadPending;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /**
     * Unlike the other setters, this one also updates the widget, so it may be called only after
     * onCreateView has set mRefreshLayout.
     */
    protected void setRefreshing(final boolean refreshing) {
        this.mRefreshing = refreshing;
        mRefreshLayout.setRefreshing(refreshing);
    }

    /**
     * In selection mode, a tap on a photo toggles it, and the tap that empties the selection ends
     * the mode without opening anything. Outside selection mode, a position past the last photo
     * opens the add-photo screen for a result. A photo position opens that photo's route once the
     * user is known.
     */
    @Override
    public void onItemClick(final RecyclerView parent, final View view, final int position) {
        if (actionMode != null && position < photos.size()) {
            toggleSelection(position);
        }

        final List selectedItems = mPhotosAdapter.getSelectedItemsPositions();
        if (selectedItems.isEmpty()) {
            if (actionMode != null) {
                actionMode.finish();
                return;
            }
        }

        if (actionMode == null) {

            // Positions beyond the photos list are treated as the add-new-photo entry.
            if (position > photos.size() - 1) {
                final Bundle extras = new Bundle();
                extras.putBoolean(NewPhotoActivity.RESET_ACTIVITIES, false);
                getLansadexActivity().openForResult("me/photos/new", extras, MyGalleryFragment.this, ADD_NEW_PHOTO_REQUEST_CODE);
            } else {
                if (user != null) {
                    final Photo photo = photos.get(position);
                    final String path = Router.RouteBuilder.format("users/:userId/photos/:photoId", user.getId(), photo.getId());
                    final Bundle extras = new ArgsBundle().setPhoto(photo).getBundle();
                    extras.putInt(ViewPhotoFragment.EXTRA_VIEW_OPTIONS, 3);
                    getLansadexActivity().open(path, extras);
                }
            }
        }
    }

    /**
     * The title is updated only while at least one item is selected; at zero, onItemClick ends the
     * mode. actionMode must be non-null here.
     */
    private void toggleSelection(final int position) {
        mPhotosAdapter.toggleSelection(position);
        final int count = mPhotosAdapter.getSelectedItemCount();

        if (count > 0) {
            actionMode.setTitle(getString(R.string.cab_x_selected, Integer.toString(count)));
        }
    }

    @Override
    public void onItemLongClick(final RecyclerView parent, final View view, final int position) {
        // Selection mode starts only on photo positions, not on positions past the end of the
        // list.
        if (position < photos.size()) {
            getActivity().startActionMode(this);
            toggleSelection(position);
        }
    }


    /**
     * The NEGATIVE button is the delete button, as built in onActionItemClicked (POSITIVE is
     * cancel). All delete requests are sent first, while positions still refer to the list as
     * shown. Then each position is removed locally; because photoIdx is an int, remove() takes an
     * index, not an object. Whatever the outcome, the action mode ends afterwards.
     */
    @Override
    public void onClick(final DialogFragment dialog, final int which, final int requestCode) {
        switch (requestCode){
            case DELETE_PHOTOS_REQUEST_CODE:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    final List<Integer> selectedItemsPositions = mPhotosAdapter.getSelectedItemsPositions();
                    final com.lansadex.android.AppConfig serviceHelper = getServiceHelper();
                    if (selectedItemsPositions.size() > 0) {
                        for (final int photoIdx : selectedItemsPositions) {
                            final Photo photo = photos.get(photoIdx);
                            serviceHelper.deletePhoto(mAccount.get(), photo);
                        }
                        for (final int photoIdx : selectedItemsPositions) {
                            if (photos.size() > photoIdx) {
                                photos.remove(photoIdx);
                            }
                        }
                        mPhotosAdapter.notifyDataSetChanged();
                    }
                }

                dialog.dismiss();
                break;
        }
        deleteActionMode();
    }

    /**
     * Ends selection mode when the fragment stops being visible to the user.
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser)
            deleteActionMode();
    }

    @Override
    public boolean onCreateActionMode(final ActionMode mode, final Menu menu) {
        final MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.my_gallery_actions, menu);
        return true;
    }

    /**
     * Captures the mode the system created. Returning false reports that the menu was not changed.
     */
    @Override
    public boolean onPrepareActionMode(final ActionMode mode, final Menu menu) {
        actionMode = mode;
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_photos_delete:
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                        .withMessage(getContext().getString(R.string.user_gallery_delete_photos))
                        .cancelable()
                        .withButton(DialogInterface.BUTTON_POSITIVE, R.string.cancel)
                        .withButton(DialogInterface.BUTTON_NEGATIVE, R.string.action_delete)
                        .withIcon(R.drawable.remove_photo)
                        .withRequestId(DELETE_PHOTOS_REQUEST_CODE)
                        .show();
                return true;
            default:
                return false;
        }
    }

    /**
     * Runs however the mode ends (done button, back, or finish()), so the selection is always
     * cleared with it.
     */
    @Override
    public void onDestroyActionMode(final ActionMode mode) {
        mPhotosAdapter.clearSelections();
        actionMode = null;
    }

    /**
     * Does nothing when no action mode is active.
     */
    public void deleteActionMode() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }
}

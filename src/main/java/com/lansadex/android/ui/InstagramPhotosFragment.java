/*
 * Shows a user's Instagram photos in a two-column grid, loading them one cursor page at a time
 * through the injected PhotoSource, with endless scrolling, pull-to-refresh and an Instagram login
 * dialog. onCreate restores or creates the next-page cursor and loading flag, onActivityCreated
 * injects fields and wires the grid, and onStart either opens the login dialog or starts a load.
 * load() subscribes call() to a cached request held in mRequest; destroyLoader() clears it so the
 * next load hits the network again. call() appends each page and chains another load while the
 * grid cannot scroll. The access token is static, so all instances in the process share it.
 */
package com.lansadex.android.ui;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.InstagramPhotosFragmentComponent;
import com.lansadex.android.exception.InstagramException;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.CursorPageRequest;
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.service.PhotoSource;
import com.lansadex.android.ui.widget.MultiSwipeRefreshLayout;
import com.lansadex.android.ui.widget.SocialPhotoAdapter;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SimpleErrorHandler;

import java.util.List;

import javax.inject.Inject;

import rx.Scheduler;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class InstagramPhotosFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, ComponentProvider<InstagramPhotosFragmentComponent>, InstagramAuthDialogFragment.AuthCallback, Action1<Page<SocialPhoto, CursorPageable<String>>> {

    public static final String TAG = "UserGalleryFragment";

    /**
     * Bundle keys for the state that onSaveInstanceState writes and onCreate reads back.
     */
    private static final String STATE_NEXT_PAGE = "com.lansadex.android.params.".concat("PARAM_NEXT_PAGE");
    private static final String STATE_NEXT_PAGE_SIZE = "com.lansadex.android.params.".concat("PARAM_NEXT_PAGE_SIZE");
    private static final String STATE_NEXT_PAGE_CURSOR = "com.lansadex.android.params.".concat("PARAM_NEXT_PAGE_CURSOR");
    private static final String STATE_LOADING = "com.lansadex.android.params.".concat("PARAM_LOADING");
    private static final String STATE_REFRESHING = "com.lansadex.android.params.".concat("PARAM_REFRESHING");

    /**
     * Null means no login yet or the last request failed with an InstagramException; onStart opens
     * the login dialog when it is null and auto-connect is on.
     */
    public static String sAccessToken;

    /**
     * ObservableField.set notifies only when the value changes, which is why the code calls
     * notifyChange after set to make observers, including the adapter callback, run again.
     */
    public final ObservableField<Boolean> mLoading = new ObservableField<>(false);
    public final ObservableField<Boolean> mAuthError = new ObservableField<>(false);
    public final ObservableField<Boolean> mAuthorizing = new ObservableField<>(false);

    @Inject protected Scheduler mBackgroundScheduler;

    @Inject protected FBPhotosFragment.OnPhotoClickAction mPhotoClickAction;

    @Inject protected List<SocialPhoto> mPhotos;

    /**
     * Holds the cached request for the current page; while non-null, load() reattaches to it
     * instead of calling the service again.
     */
    @Inject protected AtomicHolder<Single<Page<SocialPhoto, CursorPageable<String>>>> mRequest;
    @Inject protected PhotoSource mInstagramApiService;
    protected TextView mErrorMessage;
    public ObservableField<Boolean> mAutoConnectInstagram = new ObservableField<>(true);
    private boolean mColdStart;
    private SocialPhotoAdapter mFbPhotosAdapter;
    private MultiSwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private EndlessRecyclerScrollListener mScrollListener;
    /**
     * Cursor and size of the page to fetch next; null means the last page was reached and no more
     * loads start.
     */
    private CursorPageable<String> mNextPage;
    /**
     * Setting a new subscription unsubscribes the previous one, so at most one subscriber receives
     * results.
     */
    private SerialSubscription mRequestSubs;
    private boolean mRefreshing;

    private View mNoNetworkView;
    private View mEmptyView;

    /**
     * Stores the album id in the fragment arguments.
     */
    public static InstagramPhotosFragment newInstance(String albumId) {
        InstagramPhotosFragment fragment = new InstagramPhotosFragment();
        Bundle args = new Bundle();
        args.putString("albumId", albumId);
        fragment.setArguments(args);
        return fragment;
    }

    public InstagramPhotosFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restore keeps the saved cursor and loading flag; a cold start begins at the first page
        // of 10 with loading on, so onStart starts the first load.
        if (savedInstanceState != null) {
            // The flag is false when there was no next page, which leaves mNextPage null so no
            // further pages load.
            if (savedInstanceState.getBoolean(STATE_NEXT_PAGE)) {
                final Integer pageSize = savedInstanceState.getInt(STATE_NEXT_PAGE_SIZE);
                final String cursor = savedInstanceState.getString(STATE_NEXT_PAGE_CURSOR);
                mNextPage = new CursorPageRequest<>(cursor, pageSize);
            }
            mLoading.set(savedInstanceState.getBoolean(STATE_LOADING));
            mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);
        } else {
            mColdStart = true;
            mNextPage = new CursorPageRequest<>(10);
            mLoading.set(true);
        }
    }

    @Override
    public InstagramPhotosFragmentComponent component() {
        // Requires the host activity to implement ComponentProvider for this component; otherwise
        // the cast throws ClassCastException.
        return ((ComponentProvider<InstagramPhotosFragmentComponent>) getActivity()).component();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.instagram_photos_fragment, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.cardList);

        mSwipeRefreshLayout = (MultiSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mSwipeRefreshLayout.setSwipeableChildren(R.id.cardList, R.id.networkErrorView, R.id.emptyView);

        mNoNetworkView = view.findViewById(R.id.networkErrorView);
        mEmptyView = view.findViewById(R.id.emptyView);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mErrorMessage = (TextView) view.findViewById(R.id.errorMessage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Fields are injected first because everything below uses mPhotos, mRequest and the other
        // injected members.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);

        // Only a cold start clears the injected list; after a restore its photos are kept and the
        // new adapter shows them without a reload.
        if (mColdStart) {
            mPhotos.clear();
            mColdStart = false;
        }

        mLoading.notifyChange();

        mSwipeRefreshLayout.setOnRefreshListener(this);

        mFbPhotosAdapter = new SocialPhotoAdapter(mPhotos, getActivity());
        mRecyclerView.setAdapter(mFbPhotosAdapter);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);

        // Starting with an unsubscribed subscription makes onResume's isUnsubscribed check true
        // until a load subscribes.
        mRequestSubs = new SerialSubscription();
        mRequestSubs.set(Subscriptions.unsubscribed());

        // Re-applies a restored refresh state to the swipe layout.
        setRefreshing(mRefreshing);

        // The page number is ignored; the next page loads only when nothing is loading and a
        // cursor exists, and destroyLoader first makes load build a new request instead of
        // reattaching to the old one.
        mScrollListener = new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public void onLoad(int page) {
                if (mLoading.get() == false && hasNexPage()) {
                    destroyLoader();
                    load(mNextPage, sAccessToken);
                }
            }
        };

        mFbPhotosAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // A removal from position 0 means the list was emptied for a refresh, so the
                // scroll listener is reset.
                if (positionStart == 0) {
                    mScrollListener.reset();
                }
                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });

        mFbPhotosAdapter.setOnPhotoClickListener((v, position) -> {
            // Positions index mPhotos, the same list the adapter was built on.
            final SocialPhoto photo = mPhotos.get(position);
            if (mPhotoClickAction != null)
                mPhotoClickAction.call(photo);
        });

        mRecyclerView.addOnScrollListener(mScrollListener);
        // observe future changes to mLoading to change the adapter as well
        mLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int field) {
                final ObservableField<Boolean> holder = (ObservableField<Boolean>) sender;
                boolean isLoading = holder.get();
                // The adapter shows its loading state only when not refreshing, so it never shows
                // alongside the swipe indicator.
                mFbPhotosAdapter.setLoading(isLoading && !mRefreshing);
            }
        });
    }

    /**
     * A null cursor means the last page has been loaded.
     */
    public boolean hasNexPage() {
        return mNextPage != null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a token the login dialog opens, unless auto-connect was turned off or an
        // authorization is in progress; otherwise a pending load restarts, for example after a
        // restore with loading still true.
        if (sAccessToken == null && mAutoConnectInstagram.get() && !mAuthorizing.get()) {
            login();
        } else if (mLoading.get() && hasNexPage()) {
            load(mNextPage, sAccessToken);
        }
    }

    private void login() {
        FragmentManager fm = getFragmentManager();

        // The tag check keeps a second login dialog from opening while one is already shown.
        Fragment prev = fm.findFragmentByTag("instagram_oauth");
        if (prev == null) {
            // Create and show the dialog.
            InstagramAuthDialogFragment dialogFragment = InstagramAuthDialogFragment.newInstance(getContext().getString(R.string.instagram_api_key), getContext().getString(R.string.instagram_url));
            // Makes this fragment the dialog's target; the fragment implements its AuthCallback
            // methods.
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getActivity().getSupportFragmentManager(), "instagram_oauth");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final ActionBar supportActionBar = getLansadexActivity().getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Photos");
        }
        // Resubscribes only when onPause detached the subscriber while a cached request still
        // exists, so the pending result comes from that request rather than from a new network
        // call.
        if (mRequestSubs != null && mRequestSubs.get().isUnsubscribed() && mLoading.get() && hasNexPage() && mRequest.get() != null) {
            load(mNextPage, sAccessToken);
        }
    }

    public void load(final CursorPageable<String> request, String accessToken) {
        // A load hides the network-error and empty views and shows the swipe layout before the
        // request starts.
        mLoading.set(true);
        mLoading.notifyChange();
        if (mNoNetworkView != null) {
            mNoNetworkView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }

        if (mEmptyView != null) {
            mEmptyView.setVisibility(View.GONE);
        }
        // cache() replays the one result to later subscribers, so a subscriber attached after a
        // pause gets the same page without a second network call.
        if (mRequest.get() == null) {
            final rx.Observable<Page<SocialPhoto, CursorPageable<String>>> observable = mInstagramApiService.getPhotos(accessToken, request)
                .subscribeOn(Schedulers.io())
                .toObservable()
                .cache();
            mRequest.set(observable.toSingle());
        }
        // Results arrive on the main thread; success goes to call() and failures to the handler
        // below.
        mRequestSubs.set(mRequest.get()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(photos -> {
                // Clears the cached request so the next load fetches fresh data, and stops the
                // refresh indicator.
                destroyLoader();
                setRefreshing(false);
            })
            .subscribe(this, new SimpleErrorHandler() {
                @Override
                public void call(Throwable throwable) {
                    super.call(throwable);
                    destroyLoader();
                    setRefreshing(false);

                    // An authorization failure opens login once if auto-connect is on, then drops
                    // the token and turns auto-connect off so a later failure does not reopen the
                    // dialog.
                    if (throwable instanceof InstagramException) {
                        if (mAutoConnectInstagram.get() && !mAuthorizing.get()) {
                            login();
                            mErrorMessage.setText(R.string.error_instagram_authorization_required);
                        }
                        sAccessToken = null;
                        mAuthError.set(true);
                        mAuthError.notifyChange();
                        mAutoConnectInstagram.set(false);
                        mAutoConnectInstagram.notifyChange();

                        mLoading.set(false);
                        mLoading.notifyChange();

                    } else {
                        // Any other failure picks its message by exception type and shows the
                        // network-error view only when the list is empty.
                        if (throwable instanceof NetworkException)
                            mErrorMessage.setText(R.string.error_no_internet);
                        else
                            mErrorMessage.setText(R.string.error_generic);

                        mLoading.set(false);
                        mLoading.notifyChange();
                        //show the network error view only if there are no photos
                        if (!mPhotos.isEmpty()) {
                            if (mNoNetworkView != null)
                                mNoNetworkView.setVisibility(View.GONE);
                        } else {
                            if (mNoNetworkView != null)
                                mNoNetworkView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }));
    }

    @Override
    public void call(Page<SocialPhoto, CursorPageable<String>> photoPage) {
        mLoading.set(false);

        if (photoPage.hasContent()) {
            if (photoPage.hasNextPage()) {
                mNextPage = photoPage.nextPageable();
            } else {
                mNextPage = null;
            }
            int positionStart = mPhotos.size();

            // A refresh over existing photos replaces them: every item is removed, then the new
            // page is inserted from position 0.
            if (mRefreshing && !mPhotos.isEmpty()) {
                mPhotos.clear();
                mFbPhotosAdapter.notifyItemRangeRemoved(0, positionStart);
                positionStart = 0;
            }

            mPhotos.addAll(photoPage.getContent());
            mFbPhotosAdapter.notifyItemRangeInserted(positionStart, photoPage.getContent().size());
            // canScrollVertically(1) is false when the items do not fill the grid, so no scroll
            // would ever trigger onLoad.
            if (!mRecyclerView.canScrollVertically(1)) {
                // the RecyclerView cannot scroll down
                if (hasNexPage()) {
                    //there might be more in the next page, so we load that if there is no scroll on this page
                    destroyLoader();
                    load(mNextPage, sAccessToken);
                }
            }
            mEmptyView.setVisibility(View.GONE);
        } else {
            // An empty page still moves the cursor on; the empty view shows only when no photos
            // are listed at all.
            mNextPage = photoPage.hasNextPage() ? photoPage.nextPageable() : null;
            if (mPhotos.isEmpty())
                mEmptyView.setVisibility(View.VISIBLE);
        }
        // Notifies after the list update, so the adapter's loading state changes after the new
        // items are inserted.
        mLoading.notifyChange();
    }


    /**
     * Only the cached request is dropped; the current subscriber stays until the next load
     * replaces it.
     */
    private void destroyLoader() {
        mRequest.set(null);

    }

    @Override
    public void onRefresh() {
        destroyLoader();

        mAutoConnectInstagram.set(true);
        mAutoConnectInstagram.notifyChange();

        mNextPage = new CursorPageRequest<>(10);

        mFbPhotosAdapter.getPhotos()
            .clear();
        mFbPhotosAdapter.notifyDataSetChanged();

        setRefreshing(true);
        load(mNextPage, sAccessToken);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the subscriber is detached. mRequest stays cached, so onStart or onResume can pick
        // up the same request.
        if (mRequestSubs != null)
            mRequestSubs.set(Subscriptions.unsubscribed());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag records whether a cursor exists, so onCreate knows whether to rebuild one.
        outState.putBoolean(STATE_NEXT_PAGE, mNextPage != null);
        if (mNextPage != null) {
            outState.putInt(STATE_NEXT_PAGE_SIZE, mNextPage.getPageSize());
            outState.putString(STATE_NEXT_PAGE_CURSOR, mNextPage.getCursor());
        }
        outState.putBoolean(STATE_LOADING, mLoading.get());
        outState.putBoolean(STATE_REFRESHING, mRefreshing);
    }


    //Authorization callbacks

    @Override
    public void onSuccess(String accessToken) {
        // The cached request is dropped so the load runs with the new token instead of reattaching
        // to a request made without it.
        sAccessToken = accessToken;
        // Don't start another load while a refresh is already loading
        if (!mRefreshing || !mLoading.get()) {
            destroyLoader();
            load(mNextPage, sAccessToken);
        }
    }

    @Override
    public void onCancel() {
        mAuthorizing.set(false);
        mAuthorizing.notifyChange();
        mAutoConnectInstagram.set(false);
        mAutoConnectInstagram.notifyChange();

        if (sAccessToken == null && !mAuthorizing.get()) {

            mAuthError.set(true);
            mAuthError.notifyChange();
            mErrorMessage.setText(R.string.error_instagram_authorization_required);
        }
    }

    @Override
    public void onError(InstagramException e) {
        mAuthorizing.set(false);
        mAuthorizing.notifyChange();
        mLoading.set(false);
        mLoading.notifyChange();
        if (mErrorMessage != null) {
            mErrorMessage.setText(R.string.error_generic);
        }
        mNoNetworkView.setVisibility(View.VISIBLE);
    }

    /**
     * Keeps the field and the swipe indicator in step; mRefreshing also decides the adapter's
     * loading state and whether onSuccess starts a load.
     */
    protected void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }
}

/*
 * Shows the user's Facebook albums in a grid, fetched one page at a time by cursor and appended to
 * an injected list that the adapter renders directly. load reuses the request in the injected
 * holder or builds a new one, then subscribes on the main thread with this fragment as the success
 * action. call(Page) merges the page, advances mNextPage and may start the next load at once. The
 * holder, the list, mNextPage, mLoading, mRefreshing and mFirstPageLoaded are shared by the
 * lifecycle callbacks, pull-to-refresh, the scroll listener and the login results, which check
 * them before loading. Paging position and flags are kept across recreation through the
 * saved-instance bundle.
 */
package com.lansadex.android.ui;

import android.content.res.Resources;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FBAlbumsComponent;
import com.lansadex.android.model.CursorPageRequest;
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.PageImpl;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.service.FacebookPhotoClient;
import com.lansadex.android.service.FacebookPhotoService;
import com.lansadex.android.ui.widget.FbAlbumAdapter;
import com.lansadex.android.ui.widget.MultiSwipeRefreshLayout;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SimpleErrorHandler;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func3;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

/**
 * The fragment is its own refresh listener, its own component provider and its own page consumer,
 * so the subscription in load passes `this` as the success callback.
 */
public class FBAlbumsFragment extends FBFragment
        implements SwipeRefreshLayout.OnRefreshListener,
        ComponentProvider<FBAlbumsComponent>, Action1<Page<FacebookAlbum, CursorPageable<String>>> {

    public final static String TAG = "UserGalleryFragment";

    /**
     * Saved-state keys. The size and cursor keys are written only when STATE_NEXT_PAGE is true,
     * and they are read back only in that case.
     */
    private final static String STATE_NEXT_PAGE =
            "com.lansadex.android.params." + "PARAM_NEXT_PAGE";
    private static final String STATE_NEXT_PAGE_SIZE =
            "com.lansadex.android.params." + "PARAM_NEXT_PAGE_SIZE";
    private static final String STATE_NEXT_PAGE_CURSOR =
            "com.lansadex.android.params." + "PARAM_NEXT_PAGE_CURSOR";
    private static final String STATE_FIRST_PAGE_LOADED =
            "com.lansadex.android.params." + "PARAM_FIRST_PAGE_LOADED";
    private static final String STATE_LOADING =
            "com.lansadex.android.params." + "PARAM_LOADING";
    private static final String STATE_REFRESHING =
            "com.lansadex.android.params." + "PARAM_REFRESHING";

    @Inject
    Picasso picasso;
    /**
     * Holds the current request. While it is non-null, load subscribes again to the same cached
     * Single and ignores its page argument, and a finished result is replayed rather than fetched
     * again. Null means the next load builds a new request.
     */
    @Inject
    protected AtomicHolder<Single<Page<FacebookAlbum, CursorPageable<String>>>> mRequest;
    @Inject
    protected FacebookPhotoService mFacebookApiService;
    /**
     * The adapter is built on this list, so every change here must be followed by the matching
     * adapter notify call.
     */
    @Inject
    protected List<FacebookAlbum> mAlbums;

    /**
     * True while a page is expected. A fresh start raises it in onCreate so that onStart begins
     * loading. Its change callback passes the value to the adapter.
     */
    public final ObservableField<Boolean> mLoading = new ObservableField<>(false);
    protected TextView mErrorMessage;

    /**
     * Request for the following page. Null means there are no more pages, which is what hasNexPage
     * reports.
     */
    private CursorPageable<String> mNextPage;
    private MultiSwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private FbAlbumAdapter mFbAlbumsAdapter;
    private EndlessRecyclerScrollListener mScrollListener;
    /**
     * Setting a new subscription here unsubscribes the previous one, so at most one delivery to
     * this fragment is active at a time.
     */
    private SerialSubscription mRequestSubs;
    private View mNoNetworkView;
    private View mEmptyFacebookView;
    private boolean mRefreshing;
    /**
     * Set only when there is no saved state, so that onActivityCreated empties the injected list
     * once, after injection.
     */
    private boolean mColdStart;
    private boolean mFirstPageLoaded;

    @Override
    public FBAlbumsComponent component() {
        // The host activity must implement ComponentProvider<FBAlbumsComponent>, or this cast
        // throws ClassCastException.
        return ((ComponentProvider<FBAlbumsComponent>)getActivity()).component();
    }

    public static FBAlbumsFragment newInstance() {
        FBAlbumsFragment fragment = new FBAlbumsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            final boolean hasNextPage = savedInstanceState.getBoolean(STATE_NEXT_PAGE);
            if (hasNextPage) {
                // The size and cursor are saved together with a true STATE_NEXT_PAGE, so both are
                // present whenever this branch runs.
                final Integer size = savedInstanceState.getInt(STATE_NEXT_PAGE_SIZE);
                final String cursor = savedInstanceState.getString(STATE_NEXT_PAGE_CURSOR);
                mNextPage = new CursorPageRequest<>(cursor, size);
            }
            mFirstPageLoaded = savedInstanceState.getBoolean(STATE_FIRST_PAGE_LOADED);
            mLoading.set(savedInstanceState.getBoolean(STATE_LOADING));
            mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);

        } else {
            // A fresh start asks for a first page of 10 albums and marks loading, so onStart
            // starts the request.
            mColdStart = true;
            mNextPage = new CursorPageRequest<>(10);
            mLoading.set(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fb_albums_fragment, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.cardList);
        mSwipeRefreshLayout = (MultiSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        // Lets the pull gesture begin on the grid, on the network-error view or on the empty view.
        mSwipeRefreshLayout.setSwipeableChildren(R.id.cardList, R.id.networkErrorView, R.id.emptyView);
        mNoNetworkView = view.findViewById(R.id.networkErrorView);
        mEmptyFacebookView = view.findViewById(R.id.emptyView);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mErrorMessage = (TextView) view.findViewById(R.id.errorMessage);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        // The list, holder, service and Picasso are all used below, so injection has to come
        // first.
        component().inject(this);

        super.onActivityCreated(savedInstanceState);

        // On a fresh creation the injected list is emptied. After recreation its contents are kept
        // and shown again as they are.
        if (mColdStart) {
            mAlbums.clear();
            mColdStart = false;
        }

        mLoading.notifyChange();
        mSwipeRefreshLayout.setOnRefreshListener(this);

        mFbAlbumsAdapter = new FbAlbumAdapter(mAlbums, getActivity(), picasso);
        Resources resources = getResources();
        mRecyclerView.setAdapter(mFbAlbumsAdapter);

        int columnSize = resources.getInteger(R.integer.nearby_column_span_size);
        final GridLayoutManager gridLayoutManager =
                new GridLayoutManager(getActivity(), columnSize);

        mRecyclerView.setLayoutManager(gridLayoutManager);

        // An already-unsubscribed placeholder lets onResume call isUnsubscribed() without a null
        // check, and it shows that nothing is being delivered yet.
        mRequestSubs = new SerialSubscription();
        mRequestSubs.set(Subscriptions.unsubscribed());
        setRefreshing(mRefreshing);

        mScrollListener = new EndlessRecyclerScrollListener(gridLayoutManager) {
            @Override
            public void onLoad(int currentPage) {
                // Loads only when nothing is in flight and more pages exist. Clearing the holder
                // first makes load build a request for mNextPage instead of replaying the
                // previous, finished one.
                if (!mLoading.get() && hasNexPage()) {
                    destroyLoader();
                    load(mNextPage);
                }
            }
        };

        mFbAlbumsAdapter.registerAdapterDataObserver(
                new RecyclerView.AdapterDataObserver() {
                    @Override
                    public void onItemRangeRemoved(int positionStart, int itemCount) {
                        // Removal from position 0 happens when call() clears the list during a
                        // refresh, and the scroll listener is reset for the new list. onRefresh
                        // uses notifyDataSetChanged, so it does not reach this callback.
                        if (positionStart == 0) {
                            mScrollListener.reset();
                        }
                        super.onItemRangeRemoved(positionStart, itemCount);
                    }
                });

        mFbAlbumsAdapter.setOnAlbumClickListener(new FbAlbumAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mAlbums directly because the adapter shows that list. For
                // the pseudo-albums the id passed on is "tagged" or "uploaded". Back returns to
                // this grid through the back stack.
                FacebookAlbum album = mAlbums.get(position);
                getFragmentManager().beginTransaction()
                        .replace(R.id.master_box, FBPhotosFragment.newInstance(album.id()))
                        .addToBackStack(null)
                        .commit();
            }
        });
        mRecyclerView.addOnScrollListener(mScrollListener);

        mLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableField<Boolean> observable = (ObservableField<Boolean>)sender;
                // The adapter shows loading only when a page is pending outside a pull-refresh.
                // For example, loading true with refreshing true gives setLoading(false), because
                // the swipe layout shows its own indicator.
                mFbAlbumsAdapter.setLoading(observable.get() && !mRefreshing);
            }
        });
    }

    public boolean hasNexPage() {
        return mNextPage != null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Opens login when photo access is missing, auto-connect is allowed and no login is
        // already underway. login() clears auto-connect, so this prompts once until onRefresh
        // turns it on again. Otherwise a pending load resumes.
        if (!(FacebookPhotoClient.isLoggedIn() && FacebookPhotoClient.hasPhotoPermission()) &&
                mAutoConnectFacebook.get() && !mAuthorizing.get()) {
            login();
        } else if (mLoading.get() && hasNexPage()) {
            load(mNextPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionBar actionBar = getLansadexActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Albums");
        }
        // onStart usually subscribes already, which makes this check false. It covers the case
        // where a request is still held but nothing is subscribed, for example when onStart went
        // to login, and then load replays the cached request.
        if (mLoading.get() && mRequest.get() != null && mRequestSubs.get().isUnsubscribed()) {
            load(mNextPage);
        }
    }

    public void load(final CursorPageable<String> nextPage) {
        mLoading.set(true);
        mLoading.notifyChange();
        // These views are null until onCreateView has run.
        if (mNoNetworkView != null) {
            mNoNetworkView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if (mEmptyFacebookView != null) {
            mEmptyFacebookView.setVisibility(View.GONE);
        }

        if (mRequest.get() == null) {
            Single<Page<FacebookAlbum, CursorPageable<String>>> request;
            if (mFirstPageLoaded) {
                // Once the first page is in, only the plain albums page is fetched. cache() lets a
                // later subscription after onPause receive the same result without a second
                // network call.
                request = mFacebookApiService.getAlbums(nextPage)
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        .cache()
                        .toSingle();
            } else {
                // The first page also carries pseudo-albums for tagged and uploaded photos.
                Single<Page<FacebookAlbum, CursorPageable<String>>> taggedAlbums =
                        mFacebookApiService
                                .getPhotosByType("tagged", new CursorPageRequest<String>(1))
                                .map(new AlbumMapper("tagged", "Tagged"));
                // Each pseudo-album query asks for one photo, which becomes its cover.
                Single<Page<FacebookAlbum, CursorPageable<String>>> uploadedAlbums =
                        mFacebookApiService
                                .getPhotosByType("uploaded", new CursorPageRequest<String>(1))
                                .map(new AlbumMapper("uploaded", "Uploaded"));
                // zip waits for all three results. A failure in any one fails the whole first page
                // and sends it to the error handler.
                request = Single.zip(mFacebookApiService.getAlbums(nextPage), taggedAlbums, uploadedAlbums, new AlbumZipper())
                        .subscribeOn(Schedulers.io())
                        .toObservable()
                        .cache()
                        .toSingle();
            }
            mRequest.set(request);
        }

        // doOnSuccess runs before call(): it clears the holder so the next load builds a new
        // request, and it stops the refresh indicator.
        mRequestSubs.set(mRequest.get()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(couples -> {
                    destroyLoader();
                    setRefreshing(false);
                })
                .subscribe(this, new SimpleErrorHandler() {
                    @Override
                    public void call(Throwable throwable) {
                        // The held request is dropped here too, so a retry fetches again instead
                        // of replaying the cached error.
                        super.call(throwable);
                        destroyLoader();
                        setRefreshing(false);
                        // An authorization failure may open login, sets the message unless a login
                        // is underway, and raises the auth-error flag. It also turns off
                        // auto-connect so that later calls do not prompt again.
                        if (throwable instanceof FacebookAuthorizationException) {
                            if (mAutoConnectFacebook.get() && !mAuthorizing.get()) {
                                login();
                            }
                            if (!mAuthorizing.get()) {
                                mErrorMessage.setText(R.string.error_facebook_authorization_required);
                            }
                            mAuthError.set(true);
                            mAuthError.notifyChange();
                            mAutoConnectFacebook.set(false);
                            mAutoConnectFacebook.notifyChange();
                            mLoading.set(false);
                            mLoading.notifyChange();
                        } else {
                            // Any other error counts as a network problem. The network view
                            // appears only when no albums are shown, so an existing grid stays
                            // visible.
                            mErrorMessage.setText(R.string.error_no_internet);
                            mLoading.set(false);
                            mLoading.notifyChange();
                            if (!mAlbums.isEmpty()) {
                                if (mNoNetworkView != null) {
                                    mNoNetworkView.setVisibility(View.GONE);
                                }
                            } else {
                                if (mNoNetworkView != null) {
                                    mNoNetworkView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }
                })
        );
    }

    /**
     * Handles a loaded page. An empty page takes its next cursor, leaves mFirstPageLoaded
     * unchanged, and shows the empty view only when no albums are shown.
     */
    @Override
    public void call(Page<FacebookAlbum, CursorPageable<String>> couples) {
        mLoading.set(false);
        if (couples.hasContent()) {
            mFirstPageLoaded = true;

            if (couples.hasNextPage()) {
                mNextPage = couples.nextPageable();
            } else {
                mNextPage = null;
            }
            // Items are inserted after the old end. With 10 albums shown and a 5-album page,
            // positions 10 to 14 are announced. During a refresh with albums present, the list is
            // cleared first and insertion starts at 0.
            int positionStart = mAlbums.size();
            if (mRefreshing && !mAlbums.isEmpty()) {
                mAlbums.clear();
                mFbAlbumsAdapter.notifyItemRangeRemoved(0, positionStart);
                positionStart = 0;
            }
            mAlbums.addAll(couples.getContent());
            mFbAlbumsAdapter.notifyItemRangeInserted(positionStart, couples.getContent().size());
            // If the list still cannot scroll downward after the insert, the next page is requested
            // right away rather than waiting for a scroll.
            if (!mRecyclerView.canScrollVertically(1) && hasNexPage()) {
                destroyLoader();
                load(mNextPage);
            }
            mEmptyFacebookView.setVisibility(View.GONE);
        } else {
            mNextPage = couples.hasNextPage() ? couples.nextPageable() : null;
            if (mAlbums.isEmpty())
                mEmptyFacebookView.setVisibility(View.VISIBLE);
        }
        // set() above notifies only when the value changes, so this makes sure the adapter
        // callback runs. If load was chained above, mLoading is already true again, so this
        // reports the new load.
        mLoading.notifyChange();
    }

    private void destroyLoader() {
        // This only forgets the request. Any active subscription stays until mRequestSubs is
        // replaced.
        mRequest.set(null);
    }

    @Override
    public void onRefresh() {
        // A full reset: auto-login is allowed again, a first page of 10 is requested, and
        // mFirstPageLoaded is cleared so the tagged and uploaded pseudo-albums are fetched again.
        destroyLoader();
        mAutoConnectFacebook.set(true);
        mAutoConnectFacebook.notifyChange();
        mNextPage = new CursorPageRequest<>(10);
        mAlbums.clear();
        mFbAlbumsAdapter.notifyDataSetChanged();
        setRefreshing(true);
        mFirstPageLoaded = false;
        load(mNextPage);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops delivery to this fragment. The cached request keeps its result, so onStart or
        // onResume can subscribe again while mLoading is still true.
        if (mRequestSubs != null) {
            mRequestSubs.set(Subscriptions.unsubscribed());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cursor is saved as a flag plus its parts. A null mNextPage restores as null, meaning
        // no further pages.
        outState.putBoolean(STATE_NEXT_PAGE, mNextPage != null);
        if (mNextPage != null) {
            outState.putInt(STATE_NEXT_PAGE_SIZE, mNextPage.getPageSize());
            outState.putString(STATE_NEXT_PAGE_CURSOR, mNextPage.getCursor());
        }
        outState.putBoolean(STATE_FIRST_PAGE_LOADED, mFirstPageLoaded);
        outState.putBoolean(STATE_LOADING, mLoading.get());
        outState.putBoolean(STATE_REFRESHING, mRefreshing);
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        super.onSuccess(loginResult);
        // Reloads with the new login unless a refresh load is already running. For example,
        // refreshing and loading both true skip this, and any other combination reloads.
        if (!mRefreshing || !mLoading.get()) {
            destroyLoader();
            load(mNextPage);
        }
    }

    @Override
    public void onError(FacebookException e) {
        super.onError(e);
        // super.onError has just cleared mAuthorizing, so the message is set here.
        if (!mAuthorizing.get()) {
            mErrorMessage.setText(R.string.error_facebook_authorization_required);
        }
    }

    protected void setRefreshing(boolean refreshing) {
        // Keeps the flag and the swipe layout's indicator in step.
        mRefreshing = refreshing;
        mSwipeRefreshLayout.setRefreshing(mRefreshing);
    }

    /**
     * Builds the first page. The real albums page is kept with its content and paging when it has
     * content, and otherwise a new empty PageImpl is used. The tagged and then the uploaded
     * pseudo-album are appended to its content list in place. For example, 10 albums give 12
     * items.
     */
    private static final class AlbumZipper implements
            Func3<Page<FacebookAlbum, CursorPageable<String>>, Page<FacebookAlbum, CursorPageable<String>>,
                  Page<FacebookAlbum, CursorPageable<String>>, Page<FacebookAlbum, CursorPageable<String>>> {

        @Override
        public Page<FacebookAlbum, CursorPageable<String>> call(Page<FacebookAlbum, CursorPageable<String>> albums,
                                                                Page<FacebookAlbum, CursorPageable<String>> taggedAlbums,
                                                                Page<FacebookAlbum, CursorPageable<String>> uploadedAlbums) {
            Page<FacebookAlbum, CursorPageable<String>> page;
            if (!albums.hasContent()) {
                page = new PageImpl<>(new ArrayList<FacebookAlbum>());
            } else {
                page = albums;
            }
            if (taggedAlbums.hasContent()) {
                page.getContent().addAll(taggedAlbums.getContent());
            }
            if (uploadedAlbums.hasContent()) {
                page.getContent().addAll(uploadedAlbums.getContent());
            }
            return page;
        }
    }


    private static final class AlbumMapper implements
            Func1<Page<SocialPhoto, CursorPageable<String>>, Page<FacebookAlbum, CursorPageable<String>>> {

        private String mId;
        private String mName;

        public AlbumMapper(String id, String name) {
            this.mId = id;
            this.mName = name;
        }

        @Override
        public Page<FacebookAlbum, CursorPageable<String>> call(Page<SocialPhoto, CursorPageable<String>> page) {
            // An empty photo page gives an empty album page, so the zipper adds nothing for that
            // type. Otherwise the first photo becomes the cover of one album with the fixed id and
            // name.
            if (page.hasContent()) {
                final SocialPhoto photo = page.getContent().get(0);
                FacebookAlbum album = FacebookAlbum.builder()
                        .id(mId)
                        .coverPhoto(photo)
                        .name(mName)
                        .build();
                return new PageImpl<>(Collections.singletonList(album));
            } else {
                return new PageImpl<>(new ArrayList<FacebookAlbum>());
            }
        }
    }

}

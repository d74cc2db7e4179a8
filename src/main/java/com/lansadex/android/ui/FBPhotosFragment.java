/*
 * Shows a grid of photos from one Facebook album or photo type and loads it page by page with a
 * cursor. load builds a cached RxJava Single, keeps it in the injected mRequest holder and
 * subscribes to it through mRequestSubs. The fragment itself, as call, receives each page, appends
 * it to mPhotos and records the next pageable. mLoading and mNextPage decide when another load
 * starts: from onStart, onResume, the endless scroll listener, pull to refresh, a successful
 * login, and from call itself when the grid cannot scroll. onPause only detaches the subscriber,
 * so a request in flight can be picked up again, and onSaveInstanceState keeps the cursor and the
 * loading and refreshing flags across recreation.
 */
package com.lansadex.android.ui;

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
import com.facebook.login.LoginResult;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FBPhotosComponent;
import com.lansadex.android.model.CursorPageRequest;
import com.lansadex.android.model.CursorPageable;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.SocialPhoto;
import com.lansadex.android.service.FacebookPhotoClient;
import com.lansadex.android.service.FacebookPhotoService;
import com.lansadex.android.service.UserService;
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

/**
 * Implements Action1 over a page so that it can be passed straight to subscribe in load as the
 * success handler.
 */
public class FBPhotosFragment extends FBFragment implements
        SwipeRefreshLayout.OnRefreshListener, ComponentProvider<FBPhotosComponent>,Action1<Page<SocialPhoto,CursorPageable<String>>> {

    public static final String TAG = "UserGalleryFragment";

    /**
     * Bundle keys. STATE_NEXT_PAGE records whether a next page exists; the size and cursor keys
     * are written only when it does.
     */
    private static final String STATE_NEXT_PAGE = "com.lansadex.android.params.".concat("PARAM_NEXT_PAGE");
    private static final String STATE_NEXT_PAGE_SIZE = "com.lansadex.android.params.".concat("PARAM_NEXT_PAGE_SIZE");
    private static final String STATE_NEXT_PAGE_CURSOR = "com.lansadex.android.params.".concat("PARAM_NEXT_PAGE_CURSOR");
    private static final String STATE_LOADING = "com.lansadex.android.params.".concat("PARAM_LOADING");
    private static final String STATE_REFRESHING = "com.lansadex.android.params.".concat("PARAM_REFRESHING");
    private MultiSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The album id is either a real album id or one of the literals "tagged" or "uploaded", which
     * load sends to getPhotosByType instead of getAlbumPhotos.
     */
    public static FBPhotosFragment newInstance(String albumId){
        FBPhotosFragment fragment = new FBPhotosFragment();
        Bundle bundle = new Bundle();
        bundle.putString("albumId", albumId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set only on a creation without saved state, so onActivityCreated empties the injected list
     * on a fresh start but leaves it as it is after recreation from saved state.
     */
    private boolean mColdStart;
    /**
     * True while a pull-to-refresh load runs. call then replaces the list instead of appending to
     * it, and the adapter is not told to show loading.
     */
    private boolean mRefreshing;
    protected TextView mErrorMessage;
    @Inject
    protected UserService mUserService;
    @Inject
    protected FacebookPhotoService mFacebookApiService;

    @Inject
    protected Scheduler mBackgroundScheduler;
    @Inject
    protected List<SocialPhoto> mPhotos;
    /**
     * Holds the pending cached request. Null means the next load must build a new one;
     * destroyLoader sets it to null after every result or error, so each following load fetches
     * fresh data.
     */
    @Inject
    protected AtomicHolder<Single<Page<SocialPhoto,CursorPageable<String>>>> mRequest;
    @Inject
    protected OnPhotoClickAction mPhotoClickAction;
    /**
     * True from the start of a load until a page arrives or a non-authorization error occurs.
     * onStart and onResume restart a load only while it is true, and its change callback drives
     * the adapter's loading state.
     */
    public final ObservableField<Boolean> mLoading = new ObservableField<>(false);


    private RecyclerView mRecyclerView;
    private SocialPhotoAdapter mFbPhotosAdapter;
    private String mAlbumId;
    /**
     * Pageable for the next request; null means the last page has been reached and no further load
     * starts.
     */
    private CursorPageable<String> mNextPage;
    public interface OnPhotoClickAction extends Action1<SocialPhoto> {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments bundle set by newInstance; without it getArguments() returns null
        // here.
        mAlbumId = getArguments().getString("albumId");
        if(savedInstanceState != null){
            // The cursor is restored only when one was saved; otherwise mNextPage stays null and
            // no more pages are requested.
            if(savedInstanceState.getBoolean(STATE_NEXT_PAGE)){
                Integer pageSize = (Integer) savedInstanceState.getInt(STATE_NEXT_PAGE_SIZE);
                String cursor = savedInstanceState.getString(STATE_NEXT_PAGE_CURSOR);
                mNextPage = new CursorPageRequest<String>(cursor, pageSize);
            }
            mLoading.set(savedInstanceState.getBoolean(STATE_LOADING));
            mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);
        }else {
            mColdStart = true;
            // A fresh start asks for the first page of 10 and marks loading, so onStart fires that
            // request.
            mNextPage = new CursorPageRequest<>(10);
            mLoading.set(true);
        }
    }

    @Override
    public FBPhotosComponent component() {
        // The host activity must implement ComponentProvider and return an FBPhotosComponent, or
        // this cast throws ClassCastException.
        return (FBPhotosComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fb_photos_fragment, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.cardList);
        mSwipeRefreshLayout = (MultiSwipeRefreshLayout) view.findViewById(R.id.refresh_layout);
        mSwipeRefreshLayout.setSwipeableChildren(R.id.cardList, R.id.networkErrorView,R.id.emptyView);
        mNoNetworkView = view.findViewById(R.id.networkErrorView);
        mEmptyFacebookView = view.findViewById(R.id.emptyView);
        mErrorMessage = (TextView)view.findViewById(R.id.errorMessage);
        return view;
    }

    private View mNoNetworkView;
    private View mEmptyFacebookView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection has to come first, because everything below reads mPhotos, and load and
        // onResume read mRequest.
        component().inject(this);

        super.onActivityCreated(savedInstanceState);

        if(mColdStart){
            mPhotos.clear();
            mColdStart = false;
        }
        mLoading.notifyChange();
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mFbPhotosAdapter = new SocialPhotoAdapter(mPhotos, getActivity());
        mRecyclerView.setAdapter(mFbPhotosAdapter);
        int columns = getResources().getInteger(R.integer.nearby_column_span_size);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), columns);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts with an already unsubscribed entry, so the isUnsubscribed check in onResume never
        // gets null back from mRequestSubs.get().
        mRequestSubs = new SerialSubscription();
        mRequestSubs.set(Subscriptions.unsubscribed());
        // Applies the refreshing flag restored in onCreate to the swipe layout.
        setRefreshing(mRefreshing);

        mScrollListener = new EndlessRecyclerScrollListener(layoutManager) {

            @Override
            public void onLoad(int page) {
                // Starts a page only when nothing is loading and a cursor remains. destroyLoader
                // drops the held request first, so load builds a request for mNextPage instead of
                // reusing the last cached one.
                if(!mLoading.get() && hasNexPage()) {
                    destroyLoader();
                    load(mNextPage);
                }
            }

        };

        mFbPhotosAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // In this code, removals at position 0 happen when call clears the list during a
                // refresh, so the scroll listener's page counting starts over.
                if(positionStart == 0){
                    mScrollListener.reset();
                }
                super.onItemRangeRemoved(positionStart, itemCount);
            }
        });

        final FBPhotosFragment fragment = this;
        // The position indexes mPhotos directly, since the adapter was built over that same list.
        mFbPhotosAdapter.setOnPhotoClickListener((view, position) -> {
            SocialPhoto photo = fragment.mPhotos.get(position);
            if(mPhotoClickAction != null) {
                mPhotoClickAction.call(photo);
            }
        });
        mRecyclerView.addOnScrollListener(mScrollListener);
        mLoading.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                ObservableField<Boolean> observableField = (ObservableField<Boolean>) observable;
                // Loading is shown in the adapter only for loads that are not refreshes, since a
                // refresh already shows the swipe layout's indicator.
                mFbPhotosAdapter.setLoading(observableField.get() && !mRefreshing);
            }
        });

    }

    private EndlessRecyclerScrollListener mScrollListener;
    private SerialSubscription mRequestSubs;

    public boolean hasNexPage() {
        return mNextPage != null;
    }



    @Override
    public void onStart() {
        super.onStart();
        // Loads when Facebook access with photo permission exists, when auto-connect is off, or
        // while an authorization is in progress. Otherwise it starts login, and onSuccess loads
        // the page once login succeeds.
        if((FacebookPhotoClient.isLoggedIn() && FacebookPhotoClient.hasPhotoPermission()) ||

                !mAutoConnectFacebook.get() ||
                mAuthorizing.get()) {
            if(mLoading.get() && hasNexPage()) {
                load(mNextPage);
            }
        }else{
            login();
        }
    }



    @Override
    public void onResume() {
        super.onResume();

        ActionBar actionBar = getLansadexActivity().getSupportActionBar();
        if(actionBar != null) {
            actionBar.setTitle("Photos");
        }
        // Subscribes again after onPause only when a request is still held and nothing is
        // subscribed. Because onStart usually subscribes first, this check prevents a second
        // subscription, and the cached Single hands back its result without a new network call.
        if(mLoading.get() && mRequest.get() != null && mRequestSubs.get().isUnsubscribed()) {
            load(mNextPage);
        }

    }


    public void load(CursorPageable<String> pageable){
        mLoading.set(true);
        mLoading.notifyChange();
        if (mNoNetworkView != null) {
            mNoNetworkView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
        }
        if(mEmptyFacebookView != null){
            mEmptyFacebookView.setVisibility(View.GONE);
        }

        // A held request is reused and the pageable argument is ignored; only an empty holder
        // builds a request for the given page.
        if(mRequest.get() == null){
            Single<Page<SocialPhoto, CursorPageable<String>>> request = null;
            if("tagged".equals(mAlbumId) || "uploaded".equals(mAlbumId)){
                request = mFacebookApiService.getPhotosByType(mAlbumId, pageable);
            }else{
                request = mFacebookApiService.getAlbumPhotos(mAlbumId, pageable);
            }
            // Runs on the io scheduler and is cached through an Observable, so every subscriber,
            // including one that attaches after onPause, gets the same single result without
            // repeating the request.
            request = request.subscribeOn(Schedulers.io())
                  .toObservable().cache().toSingle();
            mRequest.set(request);

        }

        SerialSubscription subscription = mRequestSubs;
        final FBPhotosFragment fragment = this;
        // Setting a SerialSubscription unsubscribes the previous subscriber, so at most one result
        // handler is attached at a time.
        subscription.set(
                mRequest.get()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnError(e ->  {
                            fragment.destroyLoader();
                            fragment.setRefreshing(false);
                        })
                        .doOnSuccess(new Action1<Page<SocialPhoto, CursorPageable<String>>>() {
                            @Override
                            public void call(Page<SocialPhoto, CursorPageable<String>> page) {
                                FBPhotosFragment.this.destroyLoader();
                                FBPhotosFragment.this.setRefreshing(false);
                            }
                        })
                        .subscribe(this, new SimpleErrorHandler() {
                            @Override
                            public void call(Throwable e) {
                                super.call(e);
                                // An authorization failure may start login and sets mAuthError. It
                                // also turns auto-connect off, so onStart does not keep calling
                                // login. mLoading stays true, so a later onStart or onSuccess
                                // loads the same page again.
                                if(e instanceof FacebookAuthorizationException) {
                                    if(mAutoConnectFacebook.get() && !mAuthorizing.get()) {
                                        login();
                                    }
                                    if(!mAuthorizing.get()) {
                                        mErrorMessage.setText(R.string.error_facebook_authorization_required);
                                    }
                                    mAuthError.set(true);
                                    mAuthError.notifyChange();
                                    mAutoConnectFacebook.set(false);
                                    mAutoConnectFacebook.notifyChange();
                                }else {
                                    // Any other error ends loading. The no-network view is shown
                                    // only when no photos are on screen, so a failed later page
                                    // keeps the photos already shown.
                                    mLoading.set(false);
                                    mLoading.notifyChange();
                                    mErrorMessage.setText(R.string.error_no_internet);
                                    if(!mPhotos.isEmpty()){
                                        if (mNoNetworkView != null) {
                                            mNoNetworkView.setVisibility(View.GONE);
                                        }
                                    }else{
                                        if (mNoNetworkView != null) {
                                            mNoNetworkView.setVisibility(View.VISIBLE);
                                        }
                                    }

                                }
                            }
                        }));
    }

    @Override
    public void call(Page<SocialPhoto, CursorPageable<String>> page) {
        mLoading.set(false);
        // An empty page leaves the list unchanged, takes its next pageable, and shows the empty
        // view only when no photos are shown.
        if(page.hasContent()){
            if(page.hasNextPage()) {
                mNextPage = page.nextPageable();
            }else{
                mNextPage = null;

            }
            // Example: with 20 photos and a refresh, 20 items are removed from 0 and the new 10
            // are inserted at 0; without a refresh, the new 10 are inserted at 20.
            int startPosition = mPhotos.size();
            if(mRefreshing && !mPhotos.isEmpty()){
                mPhotos.clear();
                mFbPhotosAdapter.notifyItemRangeRemoved(0, startPosition);
                startPosition = 0;
            }
            mPhotos.addAll(page.getContent());
            mFbPhotosAdapter.notifyItemRangeInserted(startPosition, page.getContent().size());
            // The next page is chained whenever the grid cannot scroll further down. This covers
            // pages too short to fill the screen, which are never scrolled.
            if(!mRecyclerView.canScrollVertically(1)){
                if(hasNexPage()){
                    destroyLoader();
                    load(mNextPage);
                }
            }
            mEmptyFacebookView.setVisibility(View.GONE);
        }else{
            mNextPage = page.hasNextPage() ? page.nextPageable() : null;
            if(mPhotos.isEmpty())
                mEmptyFacebookView.setVisibility(View.VISIBLE);
        }

        // Notifies after the list is updated, so the adapter's loading state follows the final
        // value, which is true again if a chained load started above.
        mLoading.notifyChange();
    }

    /**
     * Only drops the held request; a subscription that is already running is not cancelled.
     */
    private void destroyLoader(){

        mRequest.set(null);
    }

    @Override
    public void onRefresh() {
        // Resets to a first page of 10 and empties the list. Auto-connect is turned back on so an
        // authorization error can start login again, and setRefreshing comes before load so call
        // replaces the list rather than appending to it.
        destroyLoader();
        mAutoConnectFacebook.set(true);
        mAutoConnectFacebook.notifyChange();
        mNextPage = new CursorPageRequest<>(10);
        mPhotos.clear();
        mFbPhotosAdapter.notifyDataSetChanged();
        setRefreshing(true);
        load(mNextPage);
    }

    @Override
    public void onPause() {
        // Only detaches the subscriber. The request in mRequest is kept, and onStart or onResume
        // re-subscribes while mLoading is true.
        super.onPause();
        SerialSubscription subscription = mRequestSubs;
        // mRequestSubs is still null if onActivityCreated never ran.
        if(subscription != null) {
            subscription.set(Subscriptions.unsubscribed());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is always written, so onCreate can tell whether a cursor was saved even when
        // the last page was reached.
        outState.putBoolean(STATE_NEXT_PAGE, mNextPage != null);
        if(mNextPage != null){
            outState.putInt(STATE_NEXT_PAGE_SIZE, mNextPage.getPageSize());
            outState.putString(STATE_NEXT_PAGE_CURSOR, mNextPage.getCursor());
        }
        outState.putBoolean(STATE_LOADING, mLoading.get());
        outState.putBoolean(STATE_REFRESHING, mRefreshing);
    }


    @Override
    public void onSuccess(LoginResult loginResult) {
        super.onSuccess(loginResult);
        // Skips when a refresh load is already running. Otherwise it drops the held request, which
        // may hold the failed authorization result, and loads the current page again.
        if(!(mRefreshing && mLoading.get())) {
            destroyLoader();
            load(mNextPage);
        }
    }



    /**
     * Keeps the field and the widget in step; call reads the field to choose between replacing and
     * appending.
     */
    protected void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

}

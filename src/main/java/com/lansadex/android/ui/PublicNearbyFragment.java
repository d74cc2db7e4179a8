/*
 * Shows a paged list of profiles near the device's current location, with pull-to-refresh, a retry
 * button and an automatic retry when connectivity returns. Each load takes one location fix, then
 * fetches a page of nearby profiles and reverse-geocodes the same location in parallel. The
 * fragment is itself the success subscriber: it appends profiles it has not seen before to the
 * adapter and shows the country of the first address in the toolbar. The next page and the
 * loading, pending and refreshing flags survive recreation through the saved state and are
 * reapplied in onActivityCreated, which injects the fields and builds the adapter the rest of the
 * code relies on. Failures switch between the list, a snackbar and an error view depending on the
 * exception type.
 */
package com.lansadex.android.ui;

import android.app.Activity;
import android.content.IntentSender;
import android.location.Address;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.android.gms.common.api.Status;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.PublicNearbyFragmentComponent;
import com.lansadex.android.util.CrashReportConfig;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.LocationUnavailableException;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.ui.util.NpaGridLayoutManager;
import com.lansadex.android.ui.widget.MultiSwipeRefreshLayout;
import com.lansadex.android.ui.widget.NearbyItemDecorator;
import com.lansadex.android.ui.widget.ProfilesAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.leakcanary.RefWatcher;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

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

/**
 *
 * <p>Fragment containing list of User Profiles get from Nearby service</p>
 *
 */
public class PublicNearbyFragment extends BaseFragment
    implements SwipeRefreshLayout.OnRefreshListener, ComponentProvider<PublicNearbyFragmentComponent>,
    BaseDialogFragment.SimpleDialogListener,
    Action1<Pair<Page<MaskedProfile, IndexPageable>, Address>> {
  public static final String TAG = "PublicNearbyFragment";

  /**
   * Bundle keys for the four pieces of paging state that onSaveInstanceState writes and onCreate
   * reads back.
   */
  public static final String STATE_NEXT_PAGE =
      "com.lansadex.android.params.".concat("NEXT_PAGE");
  public static final String STATE_LOADING =
      "com.lansadex.android.params.".concat("LOADED");
  public static final String STATE_LOAD_PENDING =
      "com.lansadex.android.params.".concat("LOAD_PENDING");
  public static final String STATE_REFRESHING =
      "com.lansadex.android.params.".concat("REFRESHING");

  /**
   * Request that every restart begins from; call() compares mNextPage against it with equals to
   * detect an empty first page.
   */
  private final static IndexPageRequest FIRST_PAGE = new IndexPageRequest(1, 50);

  protected static final String PARAM_LIST_URI =
      "com.lansadex.android.params.".concat("LIST_URI");
  protected static final String EMPTY_LAYOUT_ID =
      "com.lansadex.android.params.".concat("EMPTY_LAYOUT_ID");

  /**
   * Backing list passed to the ProfilesAdapter constructor in onActivityCreated.
   */
  protected List<MaskedProfile> mMaskedProfiles = new ArrayList<>();
  /**
   * IDs of every profile already added. call() skips incoming profiles whose ID is present, so
   * overlapping pages add no duplicates. Each restart from FIRST_PAGE clears it first.
   */
  protected List<String> mMaskedProfileListIds = new ArrayList<>();

  @Inject protected ApiService mApiService;
  @Inject protected AppServiceApi mAppService;
  @Inject protected CrashReportConfig mCrashListener;
  @Inject protected Scheduler mBackgroundScheduler;
  @Inject protected LocationSource locationService;

  @Inject protected Toolbar mToolbar;

  /**
   * Injected as a Provider, so a snackbar is obtained only when a network failure happens while
   * items are on screen.
   */
  @Inject @Named("noNetworkSnackbar") protected Provider<Snackbar> mNoNetworkSnackbar;

  @Inject protected Picasso mPicasso;
  @Inject protected RefWatcher mRefWatcher;

  private NpaGridLayoutManager mLayoutManager;

  protected RecyclerView mRecyclerView;
  protected ProfilesAdapter mProfilesAdapter;
  /**
   * Holds the single in-flight load. Setting a new subscription in load() unsubscribes the
   * previous one, so only the latest request reaches call().
   */
  private SerialSubscription mProfilesLoadSubscription;
  /**
   * Pageable for the next request: FIRST_PAGE on a fresh start and after a refresh, restored from
   * saved state otherwise, and advanced by call() after each non-empty page.
   */
  protected IndexPageable mNextPage;
  /**
   * True while a request is outstanding; setLoading mirrors it to the adapter.
   */
  private boolean mLoading;
  /**
   * Set when a load fails with an IO error, so the connectivity listener retries mNextPage once
   * the device is back online.
   */
  private boolean mLoadPending;
  /**
   * True during a restart from the first page; call() then replaces the shown items instead of
   * appending to them.
   */
  private boolean mRefreshing;

  protected View mNetworkView;

  private EndlessRecyclerScrollListener mScrollListener;

  private CompositeSubscription subscriptions;
  protected MultiSwipeRefreshLayout mRefreshLayout;
  private Button listRefreshButton;

  private ProfilesFragment.OnUserItemSelectedListener mUserSelectedCallback;
  /**
   * Address from the latest successful load; call() and onResume use its country name as the
   * toolbar title.
   */
  private Address lastLocation;
  private TextView errorMessageView;

  /**
   * Creates the fragment with only the empty-list layout ID in its arguments.
   */
  public static PublicNearbyFragment newInstance() {
    PublicNearbyFragment featuredProfilesFragment = new PublicNearbyFragment();
    Bundle args = new Bundle();

    // the id of layout to display in case of empty list
    args.putInt(EMPTY_LAYOUT_ID, R.layout.empty_layout_list_profiles);
    featuredProfilesFragment.setArguments(args);
    return featuredProfilesFragment;
  }

  @Override public PublicNearbyFragmentComponent component() {
    // The host activity must implement ComponentProvider for this component; otherwise the cast
    // throws ClassCastException.
    return ((ComponentProvider<PublicNearbyFragmentComponent>)getActivity()).component();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // With no saved state the fragment starts in the loading state on page one, so
    // onActivityCreated issues the first load. Otherwise the restored flags decide whether a load
    // is reissued.
    if (savedInstanceState == null) {
      mLoading = true;
      // start from 1st page
      mNextPage = FIRST_PAGE;
    } else {
      mNextPage = savedInstanceState.getParcelable(STATE_NEXT_PAGE);
      mLoading = savedInstanceState.getBoolean(STATE_LOADING);
      mLoadPending = savedInstanceState.getBoolean(STATE_LOAD_PENDING);
      mRefreshing = savedInstanceState.getBoolean(STATE_REFRESHING);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View rootView = inflater.inflate(R.layout.profiles_list, container, false);

    // set up the recycler view
    mRecyclerView = (RecyclerView) rootView.findViewById(R.id.profiles_list);
    mRecyclerView.setHasFixedSize(true);

    mRefreshLayout = (MultiSwipeRefreshLayout) rootView.findViewById(R.id.refresh_layout);
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setSwipeableChildren(R.id.profiles_list, R.id.empty_stub);
    listRefreshButton = (Button) rootView.findViewById(R.id.listRefreshButton);
    // Manual retry restarts from the first page with the refreshing flag set, so call()
    // replaces the items already shown instead of appending to them.
    listRefreshButton.setOnClickListener(v -> {
      setLoading(true);
      setRefreshing(true);
      // Clearing the IDs keeps page one's profiles from being filtered out as duplicates of those
      // already shown.
      mMaskedProfileListIds.clear();
      mNextPage = FIRST_PAGE;
      load(mNextPage);
    });

    setHasOptionsMenu(true);

    // Starts with one column; onActivityCreated sets the real span count once the adapter's mode
    // is known.
    mLayoutManager = new NpaGridLayoutManager(getActivity(), 1);
    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mRecyclerView.setLayoutManager(mLayoutManager);

    mNetworkView = rootView.findViewById(R.id.networkErrorView);
    rootView.findViewById(R.id.unlock_all_profiles_container).setVisibility(View.GONE);
    rootView.findViewById(R.id.unlock_all_button).setVisibility(View.GONE);
    rootView.findViewById(R.id.empty_stub).setVisibility(View.GONE);

    // Fails at view creation if the layout has no errorMessage TextView, instead of at the first
    // error.
    errorMessageView = Preconditions.checkNotNull((TextView) rootView.findViewById(R.id.errorMessage));
    return rootView;
  }

  @Override public void onResume() {
    super.onResume();
    if(mToolbar != null ){
      // The title stays empty until a load has produced an address.
      mToolbar.setTitle((lastLocation != null ? lastLocation.getCountryName() : ""));
    }
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Injection happens here, so every injected field, mToolbar included, is null before this
    // point.
    component().inject(this);

    // Both subscription holders are created per view and unsubscribed in onDestroyView.
    this.subscriptions = new CompositeSubscription();
    mProfilesLoadSubscription = new SerialSubscription();

    mProfilesAdapter =
        new ProfilesAdapter(mMaskedProfiles, getActivity(), getLifecycle(), 2);
    mProfilesAdapter.setViewMode(4);

    int columnSpanSize = getResources().getInteger(R.integer.nearby_column_span_size);
    // The span count follows the adapter mode: grid uses the nearby span, visitors grid uses its
    // own span plus a spacing decoration, anything else uses a single column.
    if(mProfilesAdapter.isGrid()) {
      mLayoutManager.setSpanCount(columnSpanSize);
    } else if(mProfilesAdapter.isVisitorsGrid()) {
      int visitorColumnSpanSize = getResources().getInteger(R.integer.visitors_column_span_size);
      mLayoutManager.setSpanCount(visitorColumnSpanSize);

      int spacing = (int) getContext().getResources().getDimension(R.dimen.nearby_padding);
      mRecyclerView.addItemDecoration(new NearbyItemDecorator(visitorColumnSpanSize, spacing));
    } else {
      mLayoutManager.setSpanCount(1);
    }

    // Each profile takes one column. When not loading, the position equal to the profile count
    // gets the full nearby span. Example: with 10 profiles, position 10 spans the whole row.
    mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override public int getSpanSize(int position) {
        int size = mProfilesAdapter.getProfiles().size();
        if (!mProfilesAdapter.isLoading() && size > 0 && size == position) {
          return getResources().getInteger(R.integer.nearby_column_span_size);
        }
        return 1;
      }
    });

    mRecyclerView.setAdapter(mProfilesAdapter);
    mProfilesAdapter.setOnSignupClickListener(view -> getLansadexActivity().open("sign_up"));

    // Pauses Picasso requests tagged "news_image" while the list scrolls and resumes them when it
    // goes idle.
    mScrollListener = new EndlessRecyclerScrollListener(mLayoutManager) {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (RecyclerView.SCROLL_STATE_IDLE == newState) {
          mPicasso.resumeTag("news_image");
        } else {
          mPicasso.pauseTag("news_image");
        }
      }

      @Override public void onLoad(int nextPage) {
      }
    };

    // Removals starting at position 0, such as call() clearing the list on refresh, reset the
    // scroll listener.
    mProfilesAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (0 == positionStart) {
          mScrollListener.reset();
        }
        super.onItemRangeRemoved(positionStart, itemCount);
      }
    });

    mRecyclerView.addOnScrollListener(mScrollListener);

    if (mToolbar != null) {
      // Tapping the toolbar jumps back to the top when the list has items.
      mToolbar.setOnClickListener(view -> {
        if (mProfilesAdapter.getItemCount() > 0) {
          mRecyclerView.scrollToPosition(0);
        }
      });
    }

    // Reapplies the restored flags to the adapter and the refresh spinner, now that both exist.
    setLoading(mLoading);
    setLoadPending(mLoadPending);
    setRefreshing(mRefreshing);

    // A restored pending load with no profiles shows the network error view instead of the list.
    if (mNetworkView != null && isLoadPending() && mProfilesAdapter.getProfiles().isEmpty()) {
      mNetworkView.setVisibility(View.VISIBLE);
      mRefreshLayout.setVisibility(View.GONE);
    }

    // Reissues a request that recreation interrupted, or sends the first load on a fresh start.
    if (isLoading() || isRefreshing()) {
      load(mNextPage);
    }

    Scheduler uiScheduler = AndroidSchedulers.mainThread();
    // Connectivity is observed on an IO thread and delivered on the main thread, because the
    // callback touches views.
    Observable<Boolean> connectivityObservable =
        mAppService.observeConnectivity().subscribeOn(Schedulers.io()).observeOn(uiScheduler);

    //
    // listen for the connectivity changes and reload
    //
    this.subscriptions.add(connectivityObservable.subscribe(isOnline -> {
      // if load was pending, load!
      if (isLoadPending() && isOnline) {
        setLoading(true);
        load(mNextPage);
      }
    }, new SimpleErrorHandler(TAG)));

    // Forwards a selection to the host, with the source path and the current next page, only while
    // the fragment is resumed.
    mProfilesAdapter.setOnUserItemClickListener((ProfilesAdapter.OnItemClickListener<MaskedProfile>) (view, profile, position) -> {
      if (mUserSelectedCallback != null && isResumed()) {
        mUserSelectedCallback.onUserSelected(profile, "users/nearby", mNextPage);
      }
    });
  }

  /**
   * Every dialog button only dismisses the dialog.
   */
  @Override public void onClick(DialogFragment fragment, int which, int order) {
    fragment.dismiss();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(STATE_NEXT_PAGE, mNextPage);
    outState.putBoolean(STATE_LOADING, mLoading);
    outState.putBoolean(STATE_LOAD_PENDING, mLoadPending);
    outState.putBoolean(STATE_REFRESHING, mRefreshing);
  }

  /**
   * Pull-to-refresh does the same as the retry button: it restarts from page one in refreshing
   * mode.
   */
  @Override public void onRefresh() {
    setLoading(true);
    setRefreshing(true);
    mMaskedProfileListIds.clear();
    mNextPage = FIRST_PAGE;
    load(mNextPage);
  }

  protected void load(IndexPageable nextPage) {
    // A request with a 1000 ms interval; take(1) below uses only the first fix it yields.
    com.google.android.gms.location.LocationRequest request = new com.google.android.gms.location.LocationRequest();
    request.setInterval(1000L);
    request.setPriority(100);

    // Once the location arrives, zip waits for both the page fetch and the geocoding. It pairs the
    // page with the first address, or null when geocoding returns none. A failure in either one
    // fails the whole load.
    Observable<Pair<Page<MaskedProfile, IndexPageable>, Address>> observable = locationService.getLocation(request)
      .take(1)
      .switchMap(location -> Observable.zip(
          mApiService.getNearbyProfiles(location, nextPage),
          mApiService.geocodeLocation(null, location),
          (maskedProfiles, addresses) -> Pair.create(maskedProfiles, addresses.isEmpty() ? null : addresses.get(0))
          ));

    // Hide the error views
    if(mNetworkView != null) {
      mNetworkView.setVisibility(View.GONE);
      mRefreshLayout.setVisibility(View.VISIBLE);
    }

    // Replaces any earlier load. Work runs on the background scheduler and results come back on
    // the main thread to call() or the error handler.
    mProfilesLoadSubscription.set(observable
        .subscribeOn(mBackgroundScheduler)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnCompleted(() -> {
          setRefreshing(false);
        })
        .doOnError(throwable -> mRefreshLayout.setRefreshing(false))
        .subscribe(this, new SimpleErrorHandler(TAG) {
          @Override public void call(Throwable throwable) {
            super.call(throwable);
            // Loading is cleared for every error type, but only IO failures mark the load as
            // pending for an automatic retry.
            setLoading(false);

            // Catches an IO failure thrown directly or wrapped one level deep.
            if (throwable instanceof IOException || throwable.getCause() instanceof IOException) {
              setLoadPending(true);

              // if there are items hide the no data layout
              if (!mProfilesAdapter.getProfiles().isEmpty()) {
                mNoNetworkSnackbar.get().show();
                if(mNetworkView != null) {
                  mNetworkView.setVisibility(View.GONE);
                  mRefreshLayout.setVisibility(View.VISIBLE);
                }
              } else {
                if (mNetworkView != null) {
                  mNetworkView.setVisibility(View.VISIBLE);
                  errorMessageView.setText(R.string.error_no_network_connection);
                  mRefreshLayout.setVisibility(View.GONE);
                }
              }
            } else if (throwable instanceof ApiError) {

              // The error dialog appears only while the fragment is resumed.
              if (isResumed()) {// show dialog
                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                    .withException(throwable)
                    .cancelable()
                    .show();
              }

            } else if (throwable instanceof LocationUnavailableException) {
              // For a resolvable status the user is asked to fix the location settings with
              // request code 1. The no-location message is shown whether or not that succeeds.
              Status status = ((LocationUnavailableException)throwable).getStatus();
              // status code 6: the location settings need a resolution from the user
              if(status != null && status.getStatusCode() == 6) {
                try {
                  status.startResolutionForResult(getActivity(), 1);
                } catch (IntentSender.SendIntentException ignored) {}
              }
              if(mNetworkView != null) {
                mNetworkView.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                errorMessageView.setText(R.string.no_location_message);
              }
            } else {
              // Any other error shows the same no-network message as an IO failure on an empty
              // list.
              if (mNetworkView != null) {
                mNetworkView.setVisibility(View.VISIBLE);
                mRefreshLayout.setVisibility(View.GONE);
                errorMessageView.setText(R.string.error_no_network_connection);
              }
            }
          }
        }));
  }

  /**
   * Success path of load(). Example: with 30 profiles shown and not refreshing, a page of 50 in
   * which 5 IDs were already seen inserts 45 items at position 30. When refreshing, the old items
   * are removed first and insertion starts at 0.
   */
  @Override
  public void call(Pair<Page<MaskedProfile, IndexPageable>, Address> nextPage) {
    Page<MaskedProfile, IndexPageable> maskedProfiles = nextPage.first;

    setLoading(false);

    if (maskedProfiles.hasContent()) {
      // Uses the next pageable the page reports, and otherwise derives it from the current request
      // with next().
      if (maskedProfiles.hasNextPage()) {
        mNextPage = maskedProfiles.nextPageable();
      } else {
        mNextPage = mNextPage.next();
      }

      List<MaskedProfile> currentItems = mProfilesAdapter.getProfiles();
      List<MaskedProfile> newItems = maskedProfiles.getContent();

      int oldSize = currentItems.size();
      // On refresh the old items are removed and notified before the insert, so inserted positions
      // start at 0.
      if (isRefreshing()) {
        currentItems.clear();
        mProfilesAdapter.notifyItemRangeRemoved(0, oldSize);
        oldSize = 0;
      }

      List<MaskedProfile> requestedElements = new ArrayList<>();
      for (MaskedProfile maskedProfile : newItems) {
        if(!mMaskedProfileListIds.contains(maskedProfile.getId())) {
          requestedElements.add(maskedProfile);
          // update keys
          mMaskedProfileListIds.add(maskedProfile.getId());
        }
      }

      currentItems.addAll(requestedElements);
      mProfilesAdapter.notifyItemRangeInserted(oldSize , requestedElements.size());
    }
    else if (FIRST_PAGE.equals(mNextPage) && !maskedProfiles.hasContent()) {
      mProfilesAdapter.getProfiles().clear();
      mMaskedProfileListIds.clear();
      mProfilesAdapter.notifyDataSetChanged();
    }

    // Runs for empty pages too, so every successful load refreshes the title.
    lastLocation = nextPage.second;
    if(mToolbar != null ){
      mToolbar.setTitle(lastLocation != null ? lastLocation.getCountryName() : "");
    }

    // Success clears the pending flag, so later connectivity changes no longer trigger a retry.
    setLoadPending(false);
  }

  protected boolean isLoading() {
    return mLoading;
  }

  /**
   * Needs the adapter, so it can be called only from onActivityCreated onward.
   */
  protected void setLoading(boolean loading) {
    mLoading = loading;
    mProfilesAdapter.setLoading(mLoading);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override public void onDestroyView() {
    // Stops the in-flight load and the connectivity listener before the views go away. The toolbar
    // listener is cleared and the reference dropped, which is why onResume and call() check
    // mToolbar for null.
    mProfilesLoadSubscription.unsubscribe();
    subscriptions.unsubscribe();
    if (mToolbar != null) {
      mToolbar.setOnClickListener(null);
      mToolbar = null;
    }
    super.onDestroyView();
  }

  protected boolean isLoadPending() {
    return mLoadPending;
  }

  protected void setLoadPending(boolean loadPending) {
    mLoadPending = loadPending;
  }

  public boolean isRefreshing() {
    return mRefreshing;
  }

  /**
   * Updates both the flag and the spinner; needs mRefreshLayout from onCreateView.
   */
  protected void setRefreshing(boolean refreshing) {
    mRefreshing = refreshing;
    mRefreshLayout.setRefreshing(refreshing);
  }

  @Override
  public void onAttach(Activity activity) {
    // Caches the host as the selection callback; a host that does not implement
    // OnUserItemSelectedListener fails here with its own name in the message.
    super.onAttach(activity);

    // Verify that the host activity implements the callback interface
    try {
      // Keep the host activity as the user selection callback
      mUserSelectedCallback = (ProfilesFragment.OnUserItemSelectedListener) activity;
    } catch (ClassCastException e) {
      // The activity doesn't implement the interface, throw exception
      throw new ClassCastException(activity.toString() + " must implement OnUserItemSelectedListener");
    }
  }

  /**
   * Returns the pageable the next load would request, which is also what selections pass to the
   * host.
   */
  public IndexPageable getNextPage() {
    return mNextPage;
  }

  public Address getLocation() {
    return lastLocation;
  }
}

/*
 * Shows profiles near the device in a paged list, and load passes the last known latitude and
 * longitude to the nearby-profiles API call. Once the activity exists, the fragment injects
 * dependencies, watches the user filter for newer saved versions, requests the location and loads
 * the first page. Each location result then refreshes the list, reloads the first page or leaves
 * the list alone. A missing location or permission either puts a FlashMessage into the adapter,
 * whose buttons lead to system settings, or triggers a runtime permission request whose grant
 * fetches the location again. The location, filter timestamp and message survive recreation
 * through the saved-state Bundle.
 */
package com.lansadex.android.ui;

import android.Manifest;
import android.accounts.Account;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.NearByFragmentComponent;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.LocationUnavailableException;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Page;
import com.lansadex.android.model.UserFilter;
import com.lansadex.android.net.RetryWithBackoff;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.UserService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.widget.NearbyItemDecorator;
import com.lansadex.android.ui.widget.ProfilesAdapter;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.SerialSubscription;

public class NearByFragment extends ProfilesFragment{

    @Inject protected Provider<Account> mAccount;
    @Inject protected LocationSource mLocationService;
    @Inject protected UserService mUserService;
    @Inject @Named("NEARBY_NATIVE_AD_ID") protected String nearbyNativeAdId;
    @Inject @Named("NEARBY_NATIVE_AD_PERIOD") protected long nearbyNativeAdPeriod;

    /**
     * Setting a new subscription on a SerialSubscription unsubscribes the previous one, so only
     * the latest location request and the latest page load stay active.
     */
    private SerialSubscription mLocationSubscription;
    private SerialSubscription mNearbyLoadSubscription;
    private CompositeSubscription subscriptions;
    /**
     * Null until a location arrives or is restored; until then load sends null latitude and
     * longitude.
     */
    private Location mCurrentLocation;
    /**
     * Set only by a permission grant and cleared by the next location result, which then refreshes
     * the list.
     */
    private boolean mReloadOnLocation;
    /**
     * Timestamp of the newest filter that has already triggered a refresh; filters stamped at or
     * before it are ignored.
     */
    private Date mFilterTimeStamp;
    /**
     * Message the adapter shows when the location is missing or permission is refused; null means
     * no message.
     */
    private FlashMessage message;

    public static final String TAG = "NearByFragment";
    public static final int REQUEST_OPEN_SETTINGS = 3;

    private static final int PERMISSIONS_REQUEST_LOCATION = 2;
    public static final String STATE_FILTER_TIMESTAMP = "com.lansadex.android.params.".concat("FILTER_TIMESTAMP ");
    private static final String STATE_CURRENT_LOCATION = "com.lansadex.android.params.".concat("LOCATION");
    private static final String STATE_MESSAGE = "com.lansadex.android.params.".concat("MESSAGE");


    public static NearByFragment newInstance(int viewMode) {
        return newInstance(R.layout.empty_layout_list_profiles, viewMode);
    }

    /**
     * Both factories store the list uri, the empty-state layout id and the view mode in the
     * arguments. The one-argument form uses the default empty layout.
     */
    public static NearByFragment newInstance(int emptyLayout, int viewMode) {
        NearByFragment fragment = new NearByFragment();
        Bundle args = new Bundle();
        args.putString(ProfilesFragment.PARAM_LIST_URI, "users/nearby");
        args.putInt(ProfilesFragment.EMPTY_LAYOUT_ID, emptyLayout);
        args.putInt(ProfilesFragment.VIEW_MODE, viewMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(false);
        setShowRefreshMenu(false);

        setUri("users/nearby");

        // A new fragment starts the filter timestamp at the current time, so only filter changes
        // saved after creation trigger a refresh. A recreated fragment restores the timestamp,
        // location and message saved in onSaveInstanceState.
        if (savedInstanceState == null) {
            mFilterTimeStamp = new Date();
        }else{
            mFilterTimeStamp = new Date(savedInstanceState.getLong(STATE_FILTER_TIMESTAMP));
            mCurrentLocation  = savedInstanceState.getParcelable(STATE_CURRENT_LOCATION);
            message = savedInstanceState.getParcelable(STATE_MESSAGE);
        }

    }
    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final int margin = getResources().getInteger(R.integer.nearby_column_span_size);
        final int outerMarging = (int) getContext().getResources().getDimension(R.dimen.nearby_padding);
        // The decorator gets the column span count and the outer padding in whole pixels, with the
        // dimension truncated to int.
        mRecyclerView.addItemDecoration(new NearbyItemDecorator(margin, outerMarging));
    }

    public NearByFragmentComponent componentData() {
        return ((ComponentProvider<NearByFragmentComponent>) getActivity()).component();
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        // Injection and the three subscription holders come before super.onActivityCreated and
        // before any use below. onDestroyView unsubscribes all three, so it relies on them having
        // been created here.
        componentData().inject(this);

        setLoadingVariable(false);

        mLocationSubscription = new SerialSubscription();
        mNearbyLoadSubscription = new SerialSubscription();
        subscriptions = new CompositeSubscription();

        super.onActivityCreated(savedInstanceState);

        final ProfilesAdapter profilesAdapter = getProfilesAdapter();

        // With location services on, the missing piece is the app permission, so the app's details
        // settings page opens; otherwise the system location settings open. Either way the message
        // is cleared.
        profilesAdapter.setMessagePositiveAction(view -> {
            Intent i = new Intent();
            if(isLocationEnabled(getActivity())){
                i.setAction(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            }else{
                i.setAction( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            }
            startActivity(i);
            message = null;
            profilesAdapter.setMessage(message);
        });
        profilesAdapter.setMessageNegativeAction(view -> {
            message = null;
            profilesAdapter.setMessage(message);
        });
        profilesAdapter.setMessage(message);

        // Refresh when the user filter was changed after the last load
        subscriptions.add(mUserService.getUserFilter(mAccount.get())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new RxServiceHelpers.PresentFilter<>("Unauthorized"))
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", getActivity()))
                .filter(result -> mFilterTimeStamp != null &&result.isPresent() && mFilterTimeStamp.getTime() < ((UserFilter) result.get()).getTimestamp().getTime() && !((UserFilter) result.get()).isDirty())
                .subscribe(result -> {
                    // Only filters that passed the check above get here. Example: with
                    // mFilterTimeStamp at 1000 ms, a clean filter stamped 1500 ms passes,
                    // refreshes the list and moves the timestamp to 1500. A repeat emission at
                    // 1500 is dropped because the comparison is strict, and a dirty filter is
                    // dropped whatever its time.
                    if(result.get() instanceof UserFilter){
                        mFilterTimeStamp = ( (UserFilter)result.get()).getTimestamp();
                        onRefresh();
                    }
                }, new SimpleErrorHandler(NearByFragment.TAG)));

        // The location result is delivered through the main thread, so it cannot arrive before
        // onInit below runs. The first load therefore uses the restored location or none.
        getUserLocation();
        onInit();
    }
    @Override
    protected Pair<String, Integer> getAdUnit() {
        // No ad unit is returned when the id is null; the period is narrowed from long to int.
        return nearbyNativeAdId != null
                ? Pair.create(nearbyNativeAdId, (int) nearbyNativeAdPeriod)
                : null;
    }

    public void getUserLocation(){
        // A null location sets a new FlashMessage and keeps the previous location. After the usual
        // error handling, a SecurityException or LocationUnavailableException goes on to
        // askPermission.
        mLocationSubscription.set(mLocationService.getLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> {
                    if(location != null){
                        message = null;
                        mCurrentLocation = location;
                    }else{
                        message = new FlashMessage();
                    }
                    // After a permission grant the list is refreshed from the first page.
                    // Otherwise the first page is reloaded only when nothing is shown and paging
                    // has not moved past the first page.
                    if(mReloadOnLocation){
                        mReloadOnLocation = false;
                        onRefresh();
                    }else if(getProfilesAdapter().getProfiles().isEmpty()
                            && FIRST_PAGE.equals(mNextPage)){
                        onInit();
                    }
                    getProfilesAdapter().setMessage(message);
                }, new SimpleErrorHandler(){
                    @Override
                    public void call(Throwable throwable) {
                        super.call(throwable);
                        if(throwable instanceof SecurityException || throwable instanceof LocationUnavailableException){
                            askPermission();
                        }
                    }
                }));
    }
    private void askPermission() {
        // Acts only when neither coarse nor fine location is granted. When a rationale is due for
        // both, the flash message is shown instead; otherwise the system request is made, and its
        // answer arrives in onRequestPermissionsResult.
        if ((ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) && ContextCompat.checkSelfPermission(getContext(),
                Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    && ActivityCompat.shouldShowRequestPermissionRationale(
                        getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                final ProfilesAdapter profilesAdapter = getProfilesAdapter();
                message = new FlashMessage();
                profilesAdapter.setMessage(message);
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        PERMISSIONS_REQUEST_LOCATION);
            }
        }
    }
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            // Only the first result, coarse location, is checked. A grant requests the location
            // again and refreshes the list once it arrives.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mReloadOnLocation = true;
                getUserLocation();
            }
        }
    }

    @Override  public void onClick(DialogFragment dialog, int button, int requestCode) {
        // Only a positive click on the REQUEST_OPEN_SETTINGS dialog opens the app's details
        // settings.
        if (requestCode == REQUEST_OPEN_SETTINGS && button == DialogInterface.BUTTON_POSITIVE) {
            Intent i = new Intent();
            i.setAction(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            i.setData(Uri.fromParts("package", getContext().getPackageName(), null));
            startActivity(i);

        }
        // Every click dismisses the dialog. Allowing state loss lets the dismissal go through even
        // after the state was saved.
        dialog.dismissAllowingStateLoss();
    }

    private static boolean isLocationEnabled(Context context) {
        int locationMode = 0;
        String locationProviders;

        // From KitKat on, the LOCATION_MODE setting decides: a missing setting counts as off, and
        // any mode other than off counts as on. Earlier versions count location as on when the
        // allowed-providers string is non-empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);

            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        }else{
            locationProviders = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }

    }

    protected void onInit() {
        // Loads the first page of users/nearby for the current account, with whatever location is
        // held at the time.
        load(mAccount.get(), FIRST_PAGE, "users/nearby");
    }

    @Override protected void load(Account account, IndexPageable pageRequest, String uri) {
        setLoading(true);
        // The coordinates go to the API as decimal strings, or as two nulls when there is no
        // location.
        final String latitude = mCurrentLocation != null ? Double.toString(mCurrentLocation.getLatitude()) : null;
        final String longitude = mCurrentLocation != null ? Double.toString(mCurrentLocation.getLongitude()) : null;
        final Observable<Page<MaskedProfile, IndexPageable>> obsLoad = mApiService.getNearbyProfiles(account, pageRequest, latitude, longitude);
        // Before the request, the network-error and empty views are hidden and the list layout is
        // shown again.
        if(mNetworkView != null){
            mNetworkView.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
        if(mEmptyProfileListView!= null){
            mEmptyProfileListView.setVisibility(View.GONE);
        }
        // Pages arrive in call(Page) below. Failures are retried by RetryWithBackoff, built with
        // one minute in milliseconds, the context, mAppService and the account; errors still left
        // after that pass through UnauthorizedHandler. Because the subscription is serial,
        // starting a new load cancels one that is still running.
        mNearbyLoadSubscription.set(obsLoad
                .retryWhen(new RetryWithBackoff<>(TimeUnit.MINUTES.toMillis(1), getContext(), mAppService, Observable.just(account)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity()))
                .doOnCompleted(() -> setRefreshing(false))
                .doOnTerminate(() -> {
                    // This runs on completion and on error alike, so the spinner and loading flag
                    // are always reset. A failed load keeps the refreshing flag, so its retry still
                    // replaces the list.
                    mRefreshLayout.setRefreshing(false);
                    setLoading(false);
                })
                .subscribe(NearByFragment.this, new SimpleErrorHandler(NearByFragment.TAG){
                    @Override public void call(Throwable throwable) {
                        super.call(throwable);

                        setLoading(false);
                        // An ApiError shows a cancelable dialog, but only while the fragment is
                        // resumed. Any other failure marks the load pending and then shows a
                        // snackbar over existing profiles, or the network view over an empty list.
                        if (throwable instanceof ApiError) {
                            if(isResumed()){
                                new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                        .withException(throwable)
                                        .cancelable()
                                        .show();
                            }
                        } else{
                            setLoadPending(true);
                            if(!getProfilesAdapter().getProfiles().isEmpty()){
                                mNoNetworkSnackbar.get().show();
                                if(mNetworkView!= null){
                                    mNetworkView.setVisibility(View.GONE);
                                    mRefreshLayout.setVisibility(View.VISIBLE);
                                }
                            }else{
                                if(mNetworkView!= null){
                                    mNetworkView.setVisibility(View.VISIBLE);
                                    mRefreshLayout.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                }));
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_refresh:
                onRefresh();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override public void call(Page<MaskedProfile, IndexPageable> page) {
        // The message is reapplied after the superclass has handled a page with content. An empty
        // or null page leaves the adapter's message unchanged.
        super.call(page);

        List<MaskedProfile> content = page.getContent();
        if(content != null && !content.isEmpty()){
            getProfilesAdapter().setMessage(message);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        // The message is taken from the adapter, so the one it currently shows is what gets saved.
        // mFilterTimeStamp is set in both branches of onCreate and only ever replaced by a
        // non-null filter timestamp, so it is not null here.
        state.putParcelable(STATE_CURRENT_LOCATION, mCurrentLocation);
        state.putLong(STATE_FILTER_TIMESTAMP, mFilterTimeStamp.getTime());
        state.putParcelable(STATE_MESSAGE, mProfilesAdapter.getMessage());
        super.onSaveInstanceState(state);
    }

    @Override public void onDestroyView() {
        // Cancels the location request, any page load and the filter watch before the view goes
        // away, so none of their callbacks touch a destroyed view.
        mLocationSubscription.unsubscribe();
        mNearbyLoadSubscription.unsubscribe();
        subscriptions.unsubscribe();
        super.onDestroyView();
    }
}

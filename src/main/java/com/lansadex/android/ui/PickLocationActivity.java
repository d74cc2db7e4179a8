/*
 * Lets the user pick an address, either from the device's position or by typing a place name, and
 * hands it back to the caller as an activity result. Typed text goes through onQueryTextChange
 * into doSearch, which builds a LocationSearchCriteria and runs geocodeLocation on an IO thread to
 * fill the list. The "use my location" button goes through useMyLocation, which gets coordinates
 * from LocationSource, geocodes them and offers the first address. Both paths end in
 * confirmAndReturnResult, whose dialog answer reaches onClick and then returnResult. The flags
 * mLoading and mWaitingCurrentLocation are shared by every path, and mWaitingCurrentLocation
 * decides whether a geocode result fills the list or opens the confirmation.
 */
package com.lansadex.android.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.c.a.a.b_2;
import com.c.a.a.g;
import com.c.a.a.h;
import com.c.a.a.j;
import com.c.a.a.x;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.android.gms.common.c_2;
import com.google.android.gms.common.e_2;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.PickLocationActivityComponent;
import com.lansadex.android.util.ArgsBundle;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.LocationSearchCriteria;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.ApiService;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.SerialSubscription;
import rx.subscriptions.Subscriptions;

public class PickLocationActivity extends BaseActivity implements SearchView.OnQueryTextListener,
        AdapterView.OnItemClickListener, ComponentProvider<PickLocationActivityComponent> {
    public static final String TAG = "PickLocationActivity";

    /**
     * Result extra keys: RESULT_PARAM_LOCATION carries the device Location, which may be null, and
     * RESULT_PARAM_ADDRESS carries the chosen Address.
     */
    public static final String RESULT_PARAM_LOCATION = ArgsBundle.LOCATION;
    public static final String RESULT_PARAM_ADDRESS = "com.lansadex.android.params.".concat("address");

    /**
     * Permission code for location access.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 0;

    /**
     * Request code for confirm return location.
     */
    private static final int DIALOG_REQUEST_ID_CONFIRM_LOCATION = 1;
    /**
     * Request ids that onClick switches on to tell the dialogs apart;
     * REQUEST_CODE_RECOVER_PLAY_SERVICES is only passed to c_2 when a location lookup fails with
     * e_2.
     */
    private static final int REQUEST_CODE_RECOVER_PLAY_SERVICES = 2;
    private static final int REQUEST_CODE_FIND_LOCATION = 3;
    private static final int REQUEST_CODE_FIND_GPS = 4;
    @Inject
    protected LocationSource mLocationService;
    @Inject
    protected ApiService mApiService;
    /**
     * Set true while a typed search is in flight, and set false again on an empty query, on a
     * result, on termination and in onPause.
     */
    private b_2 mLoading;
    /**
     * True from the start of a "use my location" attempt until its geocode result, failure or
     * dialog answer; doSearch's result handler reads it to choose between confirming and listing.
     */
    private b_2 mWaitingCurrentLocation;
    // Holds current location address
    private j<Address> mCurrentLocation;
    // Holds user selected location
    private Optional<Address> mSelectedAddres;
    // Holds current location coordinates
    private Optional<Location> mCurrentPosition = Optional.absent();
    /**
     * Holds the pending LocationSource lookup; setting a new one unsubscribes the previous one, so
     * only one lookup is ever live.
     */
    private SerialSubscription mGetLocationRequest;
    private ArrayAdapter<Address> mListAdapter;
    private SearchView mSearchView;
    private MenuItem mSearchItem;
    /**
     * mProgressVisible is derived in onCreate from both flags, and mProgressNotVisible from it;
     * the two are handed to x and g together with the views and the search menu item.
     */
    private h mProgressNotVisible;
    private b_2 mProgressVisible;
    /**
     * Holds the pending geocode request; each set() cancels the earlier request, so fast typing
     * leaves only the newest query running.
     */
    private SerialSubscription searchSubs;
    private Optional<AlertDialog> mCheckLocationSettingsDialog = Optional.absent();
    private PickLocationActivityComponent.PickLocationComponentFactory mComponentWrapper;

    @Override
    public PickLocationActivityComponent component() {
        // Built lazily because both onCreate and onRetainCustomNonConfigurationInstance need the
        // same factory.
        if (mComponentWrapper == null)
            mComponentWrapper = new PickLocationActivityComponent.PickLocationComponentFactory(this);
        return mComponentWrapper.component();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Relies on component() having created mComponentWrapper, which onCreate does on its first
        // line.
        return mComponentWrapper.getRetainedComponent();
    }

    private static final String STATE_CURRENT_LOCATION = "com.lansadex.android.params.".concat("CURRENT_LOCATION");
    private static final String STATE_SELECTED_LOCATION = "com.lansadex.android.params.".concat("SELECTED_LOCATION");

    @Override
    protected void onCreate(Bundle state) {
        // Injection runs before super.onCreate, so the injected services are already set when
        // BaseActivity's onCreate runs.
        component().inject(this);
        // Created here and replaced in onPause after each cancel. searchSubs, by contrast, is
        // recreated in onResume.
        mGetLocationRequest = new SerialSubscription();

        super.onCreate(state);
        if (state != null) {
            // A saved null address gives an empty j here and an absent Optional on the next line,
            // so both restore paths match a fresh start.
            mCurrentLocation = new j<>((Address) state.getParcelable(STATE_CURRENT_LOCATION));
            mSelectedAddres = Optional.fromNullable((Address) state.getParcelable(STATE_SELECTED_LOCATION));
        } else {
            mCurrentLocation = new j<>();
            mSelectedAddres = Optional.absent();
        }
        // Both flags start false; the progress state is built from them right after.
        mLoading = new b_2(false);
        mWaitingCurrentLocation = new b_2(false);

        // View visibility
        mProgressVisible = mWaitingCurrentLocation.a(mLoading);
        mProgressNotVisible = new h(mProgressVisible);

        setContentView(R.layout.pick_location);

        // Starts empty; only doSearch's text-search branch adds rows, and an empty query clears
        // them.
        mListAdapter = new LocationAdapter(this, new ArrayList<>());

        ListView listView = Preconditions.checkNotNull((ListView) findViewById(R.id.list));

        // Set adapters
        listView.setAdapter(mListAdapter);
        listView.setEmptyView(findViewById(android.R.id.empty));
        listView.setOnItemClickListener(this);

        // View visibility
        new x(mProgressVisible, findViewById(R.id.layout_progress));
        new x(mProgressNotVisible, listView);
        new x(mProgressNotVisible, findViewById(android.R.id.empty));

        // Current location click
        final PickLocationActivity activity = this;
        // Collapses the search box first, so an open query cannot start a text search while the
        // device position is looked up.
        findViewById(R.id.action_use_my_location).setOnClickListener((v) -> {
            MenuItemCompat.collapseActionView(activity.mSearchItem);
            activity.useMyLocation();
        });
        // mSearchItem is read when the click happens, not now, because it is only assigned later
        // in onCreateOptionsMenu.
        findViewById(R.id.action_search).setOnClickListener((v) -> MenuItemCompat.expandActionView(activity.mSearchItem));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two addresses are saved; each is null when absent, which onCreate turns back
        // into empty values.
        outState.putParcelable(STATE_CURRENT_LOCATION, mCurrentLocation.b().getValue().orNull());
        outState.putParcelable(STATE_SELECTED_LOCATION, mSelectedAddres.orNull());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.pick_location, menu);
        mSearchItem = menu.findItem(R.id.action_search);

        // Ties the search menu item to mProgressNotVisible in the same way x ties the views.
        new g(mProgressNotVisible, mSearchItem);

        mSearchView = (SearchView) MenuItemCompat.getActionView(mSearchItem);
        // With no submit button, searching relies on onQueryTextChange firing on every keystroke.
        mSearchView.setSubmitButtonEnabled(false);
        mSearchView.setQueryHint(getText(R.string.search_location_input_hint));
        mSearchView.setOnQueryTextListener(this);
        final PickLocationActivity activity = this;
        // Re-runs the search for whatever text the box still holds when it is opened again.
        mSearchView.setOnSearchClickListener((v) -> activity.doSearch(activity.mSearchView.getQuery().toString()));
        // Both callbacks return true, so expanding and collapsing always go ahead.
        MenuItemCompat.setOnActionExpandListener(mSearchItem, new MenuItemCompat.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return true;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh SerialSubscription is needed because onPause unsubscribes this one, and an
        // unsubscribed SerialSubscription unsubscribes anything set into it later.
        searchSubs = new SerialSubscription();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any lookup in flight and swaps in a new holder for the same reason searchSubs is
        // recreated in onResume.
        mGetLocationRequest.unsubscribe();
        mGetLocationRequest = new SerialSubscription();
        searchSubs.unsubscribe();
        // An unsubscribed search never reaches doOnTerminate, so the loading flag must be cleared
        // here or the progress state would stay on.
        mLoading.setValue(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The current mGetLocationRequest may have been created by onPause, so this catches a
        // lookup started after the last pause.
        mGetLocationRequest.unsubscribe();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like back; no result is set, so the caller receives RESULT_CANCELED.
        onBackPressed();
        return true;
    }

    /**
     * Works in three tiers: a cached address is confirmed at once, cached coordinates are only
     * geocoded, and otherwise a new fix is requested from LocationSource.
     */
    private void useMyLocation() {
        // Check if current location known
        if (mCurrentLocation.b().getValue().isPresent()) {
            confirmAndReturnResult(mCurrentLocation.b().getValue().get());
        } else if (mCurrentPosition.isPresent()) {
            // Raising the flag before doSearchClosest makes the geocode result go to confirmation
            // instead of into the list.
            mWaitingCurrentLocation.setValue(true);
            doSearchClosest(mCurrentPosition.get());
        } else {
            final PickLocationActivity activity = this;
            mGetLocationRequest.set(mLocationService.getLocation()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(() -> {
                        MenuItemCompat.collapseActionView(activity.mSearchItem);
                        activity.mWaitingCurrentLocation.setValue(true);
                    })
                    .subscribe(new Action1<Location>() {
                        @Override
                        public void call(Location location) {
                            // A null fix clears the wait and falls back to the permission check,
                            // which may show a dialog or a system prompt.
                            if (location == null) {
                                activity.mWaitingCurrentLocation.setValue(false);
                                activity.checkLocationPermission();
                            } else {
                                // Caching the fix lets later taps skip the lookup and lets typed
                                // searches pass it as setCloseTo.
                                activity.mCurrentPosition = Optional.fromNullable(location);
                                activity.doSearchClosest(activity.mCurrentPosition.get());
                            }
                        }
                    }, new SimpleErrorHandler(PickLocationActivity.TAG) {
                        @Override
                        public void call(final Throwable e) {
                            super.call(e);
                            activity.mWaitingCurrentLocation.setValue(false);
                            LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
                            if (e instanceof e_2) {
                                e_2 resolvable = (e_2) e;
                                c_2.a().a(activity, resolvable.a, REQUEST_CODE_RECOVER_PLAY_SERVICES);
                            } else {
                                // For any error that is not an e_2, GPS being off leads to the
                                // settings dialog; otherwise missing permission is assumed and
                                // checked.
                                if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    gpsError();
                                } else {
                                    activity.checkLocationPermission();
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * Its answer arrives in onClick under REQUEST_CODE_FIND_GPS: yes opens the system location
     * settings, and no clears the wait flag.
     */
    public void gpsError() {
        new LansadexDialogFragment.LansadexDialogBuilder(this)
                .withRequestId(REQUEST_CODE_FIND_GPS)
                .cancelable()
                .withTitle("Can't find GPS")
                .withMessage(R.string.message_check_location_settings)
                .withIcon(R.drawable.logout)
                .withNegativeButton(R.string.no)
                .withPositiveButton(R.string.yes)
                .show();
    }

    /**
     * Its answer arrives in onClick under REQUEST_CODE_FIND_LOCATION: yes opens this app's details
     * page in system settings, and no clears the wait flag.
     */
    private void showLocationSettingsDialog() {
        new LansadexDialogFragment.LansadexDialogBuilder(this)
                .withRequestId(REQUEST_CODE_FIND_LOCATION)
                .cancelable()
                .withTitle(R.string.error_cant_find_location)
                .withMessage(R.string.message_check_location_settings)
                .withIcon(R.drawable.logout)
                .withNegativeButton(R.string.no)
                .withPositiveButton(R.string.yes)
                .show();
    }

    /**
     * Returns true only when ACCESS_FINE_LOCATION is granted. Otherwise it shows the settings
     * dialog when the system says a rationale should be shown, or asks the system directly, whose
     * answer comes back through onRequestPermissionsResult.
     */
    private boolean checkLocationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Show an explanation to the user
                showLocationSettingsDialog();
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        MY_PERMISSIONS_REQUEST_LOCATION);
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Only MY_PERMISSIONS_REQUEST_LOCATION is handled; any other request code is ignored.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A grant restarts the whole flow; a denial does nothing more, and every
                    // caller of checkLocationPermission has already cleared the wait flag.
                    useMyLocation();
                }
                return;
            }
        }
    }

    /**
     * Stores the address before showing the dialog, so the positive branch in onClick has
     * something to return; the message is filled with the address's country name.
     */
    private void confirmAndReturnResult(@NonNull Address location) {
        // Save selected location
        mSelectedAddres = Optional.of(location);
        // Ask user for confirmation
        new LansadexDialogFragment.LansadexDialogBuilder(this)
                .cancelable()
                .withRequestId(DIALOG_REQUEST_ID_CONFIRM_LOCATION)
                .withTitle(R.string.confirm_use_location_title)
                .withIcon(R.drawable.current_location)
                .withMessage(R.string.confirm_use_location_message, location.getCountryName())
                .withNegativeButton(R.string.other_city_location)
                .withPositiveButton(R.string.yes)
                .withNeutralButton(R.string.ok)
                .show();
    }

    @Override
    public void onClick(@NonNull DialogFragment dialog, int which, final int requestCode) {
        super.onClick(dialog, which, requestCode);
        switch (requestCode) {
            case DIALOG_REQUEST_ID_CONFIRM_LOCATION: {
                // Yes returns the stored address; any other button clears the wait and opens the
                // search box so the user can type another place.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    /* Yes */
                    // Check if user selected
                    if (mSelectedAddres.isPresent()) {
                        // The coordinates are the device fix in mCurrentPosition, not the picked
                        // address's own position, and are null when no fix was ever obtained, for
                        // example when the address came from a typed search.
                        returnResult(mCurrentPosition.orNull(), mSelectedAddres.orNull());
                    } else {
                        Log.w(TAG, "tried to return not picket location!");
                    }
                } else {
                    /* No */
                    mWaitingCurrentLocation.setValue(false);
                    // Show search box
                    MenuItemCompat.expandActionView(mSearchItem);
                }
                break;
            }
            // Opens this app's details screen through a "package:" URI; the three flags keep that
            // screen out of the back stack and the recents list.
            case REQUEST_CODE_FIND_LOCATION: {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Intent info = new Intent();
                    info.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    info.addCategory(Intent.CATEGORY_DEFAULT);
                    info.setData(Uri.parse("package:" + getPackageName()));
                    info.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    info.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    info.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(info);
                    Log.d(TAG, "oh");
                }
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    mWaitingCurrentLocation.setValue(false);
                }
                break;
            }
            case REQUEST_CODE_FIND_GPS: {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    mWaitingCurrentLocation.setValue(false);
                }
                break;
            }
        }
    }

    /**
     * An embedded activity reports through its parent; either way the activity then finishes, so
     * the dialog answer is the last step of the flow.
     */
    private void returnResult(@Nullable Location coordinates, @NonNull Address location) {
        Preconditions.checkNotNull(location, "Location required!");
        // Return picked location
        Intent i = new Intent();
        i.putExtra(RESULT_PARAM_LOCATION, coordinates);
        i.putExtra(RESULT_PARAM_ADDRESS, location);
        if (getParent() == null) {
            setResult(Activity.RESULT_OK, i);
        } else {
            getParent().setResult(Activity.RESULT_OK, i);
        }
        // Close activity
        finish();
    }

    private void doSearch(String query) {
        // An empty query swaps in an empty subscription, which cancels any request still running
        // so a late result cannot refill the cleared list.
        if (query.isEmpty()) {
            searchSubs.set(Subscriptions.empty());
            mListAdapter.clear();
            mLoading.setValue(false);
        } else {
            mLoading.setValue(true);
            LocationSearchCriteria criteria = new LocationSearchCriteria();
            criteria.setQuery(query);
            // Typed searches are biased toward the device position when one is cached.
            if (mCurrentPosition.isPresent()) {
                criteria.setCloseTo(mCurrentPosition.get());
            }
            doSearch(criteria);
        }
    }

    /**
     * The criteria carries only coordinates, so the query reaches geocodeLocation as null.
     */
    private void doSearchClosest(Location position) {
        LocationSearchCriteria criteria = new LocationSearchCriteria();
        criteria.setCloseTo(position);
        doSearch(criteria);
    }

    private void doSearch(LocationSearchCriteria criteria) {
        final PickLocationActivity activity = this;
        // set() cancels the previous request; typing "Pa" then "Par" drops the "Pa" request, and
        // only the "Par" results reach the list.
        searchSubs.set(mApiService.geocodeLocation(criteria.getQuery().orNull(), criteria.getCloseTo().orNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(new Action0() {
                    @Override
                    public void call() {
                        mWaitingCurrentLocation.setValue(false);
                        mLoading.setValue(false);
                    }
                })
                .subscribe(addresses -> {
                    // Clears old rows on every result, even when this one is routed to
                    // confirmation.
                    activity.mListAdapter.clear();
                    activity.mLoading.setValue(false);
                    // If waiting for the current location
                    if (activity.mWaitingCurrentLocation.getValue()) {
                        activity.mWaitingCurrentLocation.setValue(false);
                        // Process first address
                        if (addresses.size() > 0) {
                            Address first = addresses.get(0);
                            // Save as current address
                            activity.mCurrentLocation.b().setValue(Optional.of(first));
                            // Show confirmation for this location
                            activity.confirmAndReturnResult(first);
                        } else {
                            // Check location permission
                            activity.checkLocationPermission();
                        }
                    } else {
                        for (Address address : addresses) {
                            activity.mListAdapter.add(address);
                        }
                    }
                }, new SimpleErrorHandler(PickLocationActivity.TAG) {
                    @Override
                    public void call(Throwable e) {
                        super.call(e);
                        // Network failures get no dialog beyond what SimpleErrorHandler does;
                        // other errors show their exception in an error dialog.
                        if (!(e instanceof NetworkException)) {
                            new LansadexDialogFragment.LansadexDialogBuilder(activity)
                                    .cancelable()
                                    .withTitle(R.string.error_title)
                                    .withIcon(R.drawable.error)
                                    .withException(e)
                                    .withNeutralButton(R.string.ok)
                                    .show();
                        }
                    }
                }));
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        doSearch(query);
        // Returning false leaves the default submit handling in place; the search already ran on
        // text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Fires on every keystroke, and each call replaces the previous request through
        // searchSubs.
        doSearch(newText);
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping a row leads to the same confirmation as the position path; the address also
        // becomes mSelectedAddres.
        confirmAndReturnResult((Address) parent.getItemAtPosition(position));
    }
}

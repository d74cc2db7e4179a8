/*
 * Drives the sign-up form's city field through PickLocationActivity. In the first test, the picker
 * is started from the form's click, its search field is opened and given a partial name, and the
 * first city from the server lookup is picked and confirmed. Robolectric only records activities
 * started for result, so the picker's result is handed back to the form by hand. In the second
 * test, the picker is built through a controller, paused and resumed, and given a location source
 * that emits one fixed location, and the test expects the confirm dialog for the place it resolves
 * to.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.google.android.gms.location.LocationRequest;
import com.lansadex.R;
import com.lansadex.android.service.LocationSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import rx.Observable;

/**
 * Picking the city on the sign-up form: PickLocationActivity searches the typed name through the
 * server's cities lookup, the picked city goes back and the form shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsPickLocationTest extends ApiServerTestBase {

    @Test
    public void picksTheTypedCityForTheSignUpForm() throws Exception {
        AuthActivity auth = open(AuthActivity.class, "sign_up");
        waitUntil("the sign-up form shows", () -> auth.findViewById(R.id.signUpSubmitButton) != null);
        auth.findViewById(R.id.field_location).performClick();
        // Robolectric records the intent instead of launching it, and the same intent later keys
        // the result delivered back to the form.
        Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
        PickLocationActivity picker = open(pick);

        laidOut(picker);
        // the Search button beside Use my location, not the toolbar's search icon, which has its id too
        ViewGroup page = (ViewGroup) picker.findViewById(R.id.list).getParent();
        // The next sibling after Use my location is taken by position, so this depends on the
        // order of buttons in the layout.
        tap(page.getChildAt(page.indexOfChild(picker.findViewById(R.id.action_use_my_location)) + 1));
        // The SearchView is found by type, starting from the window's decor view, so it is found
        // wherever it lies in the window.
        SearchView search = find(picker.getWindow().getDecorView(), SearchView.class);
        assertFalse("Search opens the search field", search.isIconified());
        // The query is not submitted, so the wait below only passes if the lookup runs as the text
        // changes.
        search.setQuery("vien", false);
        ListView list = (ListView) picker.findViewById(R.id.list);
        waitUntil("the cities found are listed", () -> list.getCount() > 0);
        // The adapter holds Address objects, and here getCountryName carries the whole "city,
        // country" label that the form shows at the end.
        assertEquals("Vienna, Austria", ((Address) list.getItemAtPosition(0)).getCountryName());
        // The click passes position 0 and no view, so the picker must act on the position alone.
        list.performItemClick(null, 0, 0);
        waitUntil("the choice is to be confirmed", () -> ShadowDialog.getLatestDialog() != null && shows(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Use your location in Vienna, Austria?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.action_confirm).performClick();

        // Confirming must finish the picker. Its result code and intent are then fed to the form
        // with the original request intent, so the form matches them to its request.
        assertTrue(picker.isFinishing());
        shadowOf(auth).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Vienna, Austria", ((TextView) auth.findViewById(R.id.field_location)).getText().toString());
    }

    @Test
    public void usesMyLocationAfterThePickerWasPausedAndResumed() throws Exception {
        AuthActivity auth = open(AuthActivity.class, "sign_up");
        waitUntil("the sign-up form shows", () -> auth.findViewById(R.id.signUpSubmitButton) != null);
        auth.findViewById(R.id.field_location).performClick();
        ActivityController<PickLocationActivity> controller =
                Robolectric.buildActivity(PickLocationActivity.class, shadowOf(auth).getNextStartedActivityForResult().intent).setup();
        // the user leaves the app a moment and comes back
        controller.pause().resume();
        PickLocationActivity picker = controller.get();

        // The device has no Google Play services to locate it: the test hands the place on.
        Location here = new Location("fused");
        here.setLatitude(48.2);
        here.setLongitude(16.37);
        // The field is set by its name through reflection, so renaming mLocationService breaks
        // this test at run time, not at compile time.
        ReflectionHelpers.setField(picker, "mLocationService", new LocationSource() {
            // Both overloads emit the same single location, so the result does not depend on which
            // one the picker calls.
            @Override public Observable<Location> getLocation() {
                return Observable.just(here);
            }

            @Override public Observable<Location> getLocation(LocationRequest request) {
                return Observable.just(here);
            }
        });
        laidOut(picker);
        // The test only waits for the confirm dialog of the resolved place; it confirms nothing.
        tap(picker.findViewById(R.id.action_use_my_location));
        waitUntil("the place found is to be confirmed", () -> ShadowDialog.getLatestDialog() != null && shows(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Use your location in Vienna, Austria?"));
    }

    /**
     * Depth-first search that returns the first view of the given type, root included, or null
     * when there is none.
     */
    private static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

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
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        Intent pick = shadowOf(auth).getNextStartedActivityForResult().intent;
        PickLocationActivity picker = open(pick);

        laidOut(picker);
        // the Search button beside Use my location, not the toolbar's search icon, which has its id too
        ViewGroup page = (ViewGroup) picker.findViewById(R.id.list).getParent();
        tap(page.getChildAt(page.indexOfChild(picker.findViewById(R.id.action_use_my_location)) + 1));
        SearchView search = find(picker.getWindow().getDecorView(), SearchView.class);
        assertFalse("Search opens the search field", search.isIconified());
        search.setQuery("vien", false);
        ListView list = (ListView) picker.findViewById(R.id.list);
        waitUntil("the cities found are listed", () -> list.getCount() > 0);
        assertEquals("Vienna, Austria", ((Address) list.getItemAtPosition(0)).getCountryName());
        list.performItemClick(null, 0, 0);
        waitUntil("the choice is to be confirmed", () -> ShadowDialog.getLatestDialog() != null && shows(
                ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Use your location in Vienna, Austria?"));
        ShadowDialog.getLatestDialog().findViewById(R.id.action_confirm).performClick();

        assertTrue(picker.isFinishing());
        shadowOf(auth).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Vienna, Austria", ((TextView) auth.findViewById(R.id.field_location)).getText().toString());
    }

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

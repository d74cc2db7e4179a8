/*
 * Checks the credits and VIP screens against the server's products. Each test signs in a new
 * member, opens a screen by route, waits for product rows found by rowStarting, lays the activity
 * out and taps a row. nextScreen then gives the intent the tap started, which is read for its
 * route or, after a round trip through a Parcel, for its product. One test follows the card
 * checkout into its web page and then finds the balance and VIP flag unchanged. Another switches
 * the payment method and waits for the card's products to leave the list.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buying credits (job 19): the server's products are listed, and a purchase attempt ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class JobsPurchasesTest extends ApiServerTestBase {

    @Test
    public void creditsAreListedAndACardCheckoutGrantsNothing() throws Exception {
        String token = member("cal@example.org", "Cal", User.Gender.MALE);
        app().getFeedService().signIn("cal@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();
        // The balance is read before any purchase step so the end of the test can compare against
        // it.
        int balance = api().getMe(token, null).toBlocking().first().body().getResult().get().getUser().getCreditBalance();
        CreditsActivity credits = open(CreditsActivity.class, "me/credits");
        View[] row = new View[1];
        // Prefix matching lets the row's text go on past "500 credits". The one-slot array hands
        // the found view out of the lambda.
        waitUntil("the credit products show", () -> (row[0] = rowStarting(credits.findViewById(R.id.products_list), "500 credits")) != null);

        laidOut(credits);
        // findContainingItemView maps the matched text view up to its whole row, so the tap
        // reaches the row's click handling.
        tap(((RecyclerView) credits.findViewById(R.id.products_list)).findContainingItemView(row[0]));
        Intent checkout = nextScreen();
        assertEquals("products/credits_500/checkout/credit_card", checkout.getStringExtra("routable_url"));
        CheckoutCreditCardActivity card = open(checkout);
        waitUntil("the checkout page loads", () -> {
            WebView web = JobsAboutAndFeedbackTest.findWebView(card.findViewById(android.R.id.content));
            // The test only waits until a URL containing "/checkout/" has been loaded into the web
            // view; nothing on the page is submitted.
            return web != null && shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains("/checkout/");
        });

        User me = api().getMe(token, null).toBlocking().first().body().getResult().get().getUser();
        // Opening the checkout alone must change neither the credit balance nor VIP status.
        assertEquals(balance, me.getCreditBalance());
        assertFalse(me.isVip());
    }

    @Test
    public void vipMembershipsAreListed() throws Exception {
        member("val@example.org", "Val", User.Gender.FEMALE);
        app().getFeedService().signIn("val@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();
        VipActivity vip = open(VipActivity.class, "me/membership");
        View list = vip.findViewById(R.id.products_list);
        waitUntil("the memberships show", () -> rowStarting(list, "6 months of VIP") != null && rowStarting(list, "3 months of VIP") != null);
        // the highlighted membership's discount against the monthly price
        View label = rowStarting(list, "-"), title = rowStarting(list, "3 months of VIP");
        String discount = ((TextView) label).getText().toString();
        // The pattern takes a minus sign, a whole number with no leading zero and a percent sign:
        // "-25%" passes, while "-0%" and "-5" fail.
        assertTrue(discount, discount.matches("-[1-9][0-9]*%"));
        laidOut(vip);
        assertTrue("the discount shows", label.getWidth() > 0);
        assertNoTextsOverlap(vip.getWindow().getDecorView());
        tap(((RecyclerView) list).findContainingItemView(title));
        assertEquals("products/vip_90/checkout/credit_card", nextScreen().getStringExtra("routable_url"));
        ((RecyclerView) list).scrollToPosition(3);
        // The scroll to position 3 brings the monthly row on screen, since rowStarting only finds
        // shown views.
        waitUntil("the monthly membership shows", () -> rowStarting(list, "1 month of VIP €12.99/month") != null);
        assertFalse("no payment error shows", vip.findViewById(R.id.paymentErrorFixItButton).isShown());
    }

    @Test
    public void aTappedMembershipGoesToItsCheckoutAsAPhonePassesIt() throws Exception {
        member("vin@example.org", "Vin", User.Gender.MALE);
        app().getFeedService().signIn("vin@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();
        VipActivity vip = open(VipActivity.class, "me/membership");
        View list = vip.findViewById(R.id.products_list);
        waitUntil("the memberships show", () -> laidOut(vip) && rowStarting(list, "3 months of VIP") != null);
        tap(((RecyclerView) list).findContainingItemView(rowStarting(list, "3 months of VIP")));
        // a phone marshals the intent it starts; a membership has no credits
        Parcel parcel = Parcel.obtain();
        // Writing the intent to a Parcel and reading it back copies its extras by value, as
        // happens when a phone starts an activity, so the product must travel as a Parcelable.
        nextScreen().writeToParcel(parcel, 0);
        // The read has to start at position 0, where the write began.
        parcel.setDataPosition(0);
        Intent checkout = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // The extras need Product's class loader before getParcelableExtra can rebuild the
        // Product.
        checkout.setExtrasClassLoader(Product.class.getClassLoader());
        assertEquals("vip_90", ((Product) checkout.getParcelableExtra("product")).getProductId());
    }

    @Test
    public void aTapOnGoogleSwitchesThePaymentMethod() throws Exception {
        member("gus@example.org", "Gus", User.Gender.MALE);
        app().getFeedService().signIn("gus@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();
        CreditsActivity credits = open(CreditsActivity.class, "me/credits");
        View list = credits.findViewById(R.id.products_list);
        waitUntil("the card's credit products show", () -> laidOut(credits) && rowStarting(list, "500 credits") != null);
        RadioButton card = list.findViewById(R.id.paymentMethodCreditCard), google = list.findViewById(R.id.paymentMethodGoogleWallet);
        // The two payment options must carry different labels.
        assertNotEquals(card.getText().toString(), google.getText().toString());
        tap(google);
        // the Google billing stand-in lists no products
        waitUntil("the card's products go", () -> laidOut(credits) && rowStarting(list, "500 credits") == null);
        // The tapped option must stay checked once the list has reloaded.
        assertTrue(google.isChecked());
    }

    /**
     * Depth-first search for the first shown TextView whose text starts with the prefix. It
     * returns that text view, not its row, or null when none matches.
     */
    static View rowStarting(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().startsWith(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowStarting(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

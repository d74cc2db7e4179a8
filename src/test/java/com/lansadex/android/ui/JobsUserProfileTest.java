/*
 * Exercises another member's profile screen against the test API server, with members and their
 * data set up through the API. The first test opens a member who has an answer, a confirmed
 * e-mail, a status and a phone. The screen is opened from list data, and the test checks the
 * layout, the request for the hidden e-mail and the dialog shown when a request is refused. The
 * second test covers the photo gallery, its full-screen dialog, single-photo screens opened by
 * url, and the dialogs for an unknown member and for one who blocked the viewer. The third checks
 * that the photo count survives recreation.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.JobsMyGalleryTest.addPhotos;
import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.signedIn;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.ArgsBundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;

/** Another member's profile: the profile tab with the answers and verifications, asking for shared info, the photos. */
@RunWith(RobolectricTestRunner.class)
public class JobsUserProfileTest extends ApiServerTestBase {

    @Test
    public void showsTheAnswersAndAsksForSharedInfo() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        String bobId = userId(bob);
        // Sets one advanced-profile answer by its key, and the profile tab is later expected to
        // show it under its label and value.
        api().setAdvancedProfile(bob, Collections.singletonMap("smoking", 3)).toBlocking().first();
        api().sendConfirmationEmail(bob).toBlocking().first();
        // The confirmation code is cut out of the mail that the test server captured for that
        // address: the regex keeps the word characters after code=. Confirming it makes the e-mail
        // a verified item that the viewer must ask to see.
        api().confirmEmail(bob, server.mail("bob@example.org").replaceAll("(?s).*code=(\\w+).*", "$1")).toBlocking().first();
        // A User object carrying only a status and a phone is sent with setMe. The phone gives the
        // profile a phone badge beside the e-mail one.
        User status = new User();
        status.setStatusMessage("Off to the lake");
        status.setPhone("+49 1761234567");
        api().setMe(bob, status, null).toBlocking().first();
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        String annId = userId(ann);
        // Signs the app's own feed service in as the viewing member, so the screen's requests are
        // made as that member.
        app().getFeedService().signIn("ann@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        // opened from a list, which hands on the member it shows
        MaskedProfile listed = api().getUser(ann, bobId, "id").toBlocking().first().body().getResult().get();
        Intent intent = new Intent(app(), UserProfileActivity.class).putExtras(new ArgsBundle().setMaskedProfile(listed).getBundle())
                .putExtra("routable_url", "users/" + bobId).putExtra("userId", bobId);
        // setup takes the activity through create, start and resume, so its fragments are attached
        // before the polling starts.
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        View screen = profile.getWindow().getDecorView();
        // the status message reads after its quotes icon, the answers after it
        waitUntil("the profile tab shows Bob's status, his answer and his confirmed e-mail", () -> laidOut(profile)
                && shows(screen, " Off to the lake") && shows(screen, "Smoking") && shows(screen, "Often")
                && shows(profile.findViewById(R.id.emailv_verification_view), profile.getString(R.string.ask_for_access)));
        // This runs only after the wait, so every text is on screen before overlaps are measured.
        assertNoTextsOverlap(screen);
        // his e-mail and phone badges show side by side
        View mail = profile.findViewById(R.id.user_verified_mail), phone = profile.findViewById(R.id.user_verified_phonenumber);
        // phone.getRight() <= mail.getLeft() puts the phone badge left of the e-mail badge with no
        // overlap, and the size checks show both badges were given room.
        assertTrue(mail.isShown() && phone.isShown() && mail.getWidth() > 0 && mail.getHeight() > 0
                && phone.getWidth() > 0 && phone.getHeight() > 0 && phone.getRight() <= mail.getLeft());
        // Bob is neither VIP nor photo-verified
        assertFalse(shows(screen, profile.getString(R.string.title_verified)));
        // Bob has no photos: his placeholder lies over the photo pager and takes its room
        GalleryFragment gallery = (GalleryFragment) profile.getSupportFragmentManager().findFragmentByTag("UserProfileDataFragment")
                .getChildFragmentManager().findFragmentByTag("GalleryFragment");
        // isLoading false means the gallery's request for photos has been answered, with no photos
        // here.
        waitUntil("Bob's gallery is answered", () -> !gallery.isLoading() && laidOut(profile));
        // The placeholder and the pager must share a parent (checked below), so that comparing
        // their tops compares positions in the same layout.
        View pager = gallery.getViewPager(), placeholder = gallery.getView().findViewById(R.id.default_image);
        assertTrue("the placeholder shows where the photos go", placeholder.isShown() && ((ImageView) placeholder).getDrawable() != null
                && pager.getHeight() > 0 && placeholder.getWidth() == pager.getWidth() && placeholder.getHeight() == pager.getHeight()
                && placeholder.getParent() == pager.getParent() && placeholder.getTop() == pager.getTop());

        // Clicking the e-mail badge sends the viewer's request for access to the e-mail.
        profile.findViewById(R.id.emailv_verification_view).performClick();
        // Polls the server, as the viewed member, for the viewer's e-mail access message. A
        // successful response means the request reached the server.
        waitUntil("Bob has Ann's request for his e-mail address",
                () -> api().getSharedInfoAccessMessage(bob, annId, "email", null, 0).toBlocking().first().isSuccessful());
        // After the request the badge still reads as ask-for-access, and no fragment is tagged
        // dialog, so a successful request shows no error.
        waitUntil("the request is done without an error", () -> laidOut(profile)
                && shows(profile.findViewById(R.id.emailv_verification_view), profile.getString(R.string.ask_for_access)));
        assertFalse(profile.getSupportFragmentManager().findFragmentByTag("dialog") != null);

        // a refused request is told in a dialog over the profile
        api().deleteAccount(bob, 1, null).toBlocking().first();
        // With the viewed member's account deleted through the API just before, this second
        // request is expected to fail on the server.
        profile.findViewById(R.id.emailv_verification_view).performClick();
        // A one-element array lets the lambda hand back the dialog it found, since a lambda can
        // only capture effectively final locals.
        DialogFragment[] dialog = new DialogFragment[1];
        // The error dialog is added under the tag dialog and must show the server's message.
        waitUntil("the app tells the request failed", () -> (dialog[0] = (DialogFragment) profile.getSupportFragmentManager()
                .findFragmentByTag("dialog")) != null && shows(dialog[0].getView(), "No such user"));
    }

    @Test
    public void showsAMembersPhotos() throws Exception {
        String cy = member("cy@example.org", "Cy", User.Gender.MALE);
        String cyId = userId(cy);
        // Gives the viewed member two photos, so the gallery's count below reads 2.
        addPhotos(cy, "Beach", "Hill");
        // The viewer's stored account is kept so that its auth token can be read later for the
        // blocking step.
        Account di = signedIn("di@example.org", "Di", User.Gender.FEMALE);

        // Opened with only the url and the id, so the screen loads the member and his photos
        // itself.
        UserProfileActivity profile = profile(cyId);
        Fragment[] gallery = new Fragment[1];
        // The gallery is looked up again on each poll because it may not exist yet. The count is
        // matched together with its two leading spaces.
        waitUntil("the profile shows the count of Cy's photos", () -> laidOut(profile)
                && (gallery[0] = profile.getSupportFragmentManager().findFragmentByTag("UserProfileDataFragment")
                        .getChildFragmentManager().findFragmentByTag("GalleryFragment")) != null
                && shows(gallery[0].getView(), "  2"));
        // Cy answered no questions: his profile tab has no About me header and ends with the report button
        View tab = gallery[0].getParentFragment().getChildFragmentManager().findFragmentByTag("AdvancedProfileFragment").getView();
        // The report button is shown only once the tab has been laid out down to its end, so the
        // header check below runs on a complete tab.
        waitUntil("Cy's profile tab offers to report him", () -> laidOut(profile)
                && profile.findViewById(R.id.report_user) != null && profile.findViewById(R.id.report_user).isShown());
        assertFalse(shows(tab, profile.getString(R.string.title_about_me)));
        // Cy's photo fills its page, and a finger on it opens the photos full screen, in a window as wide as the screen
        View pager = ((GalleryFragment) gallery[0]).getViewPager(), cyPhoto = pager.findViewById(R.id.photo);
        assertTrue("Cy's photo fills its page", cyPhoto.getWidth() == pager.getWidth() && cyPhoto.getHeight() == pager.getHeight());
        // A tap rather than performClick, so the photo's touch handling is what opens the
        // full-screen view.
        tap(cyPhoto);
        Fragment[] full = new Fragment[1];
        // The full-screen view is another GalleryFragment shown as a dialog under the tag dialog,
        // and its adapter must hold both photos.
        waitUntil("the photos open full screen", () -> (full[0] = profile.getSupportFragmentManager()
                .findFragmentByTag("dialog")) instanceof GalleryFragment && full[0].getView() != null
                && ((GalleryFragment) full[0]).getViewPager().getAdapter().getCount() == 2);
        // The width is taken from the dialog window's decor view, not from the fragment's own
        // view.
        assertEquals(480, ((DialogFragment) full[0]).getDialog().getWindow().getDecorView().getWidth());

        // a photo of Cy's opened by its url (as a chat opens one sent in it) shows with its title
        List<Photo> photos = api().getPhotos(cy, cyId, 1, 20, null, 0).toBlocking().first().body().getResult().get();
        Photo beach = photos.get(1);
        // The bundle carries the photo itself, and the TITLE view option asks the photo screen to
        // put the title in its toolbar.
        Bundle args = new ArgsBundle().setPhoto(beach).getBundle();
        args.putInt(ViewPhotoFragment.EXTRA_VIEW_OPTIONS, ViewPhotoFragment.ViewOptions.TITLE);
        Intent intent = new Intent(app(), UserGalleryActivity.class).putExtras(args)
                .putExtra("routable_url", "users/" + cyId + "/photos/" + beach.getId());
        UserGalleryActivity photo = Robolectric.buildActivity(UserGalleryActivity.class, intent).setup().get();
        // contentEquals compares the toolbar's CharSequence title by its characters, so any
        // CharSequence type can match.
        waitUntil("the photo shows with its title", () -> "Beach".contentEquals(photo.getToolbar().getTitle())
                && photo.getSupportFragmentManager().findFragmentByTag(ViewPhotoFragment.TAG).getView()
                        .findViewById(R.id.pager) != null);
        // opened by its url alone, the photo is loaded by its id and shows
        UserGalleryActivity byId = Robolectric.buildActivity(UserGalleryActivity.class, new Intent(app(), UserGalleryActivity.class)
                .putExtra("routable_url", "users/" + cyId + "/photos/" + beach.getId())).setup().get();
        waitUntil("the photo loaded by its id shows with its title", () -> laidOut(byId)
                && shows(byId.getSupportFragmentManager().findFragmentByTag(ViewPhotoFragment.TAG).getView(), "Beach"));

        // a member who doesn't exist: each of the five loads that ask for him tells so (a handler that crashes
        // tells nothing, and on a phone ends the app)
        UserProfileActivity nobody = profile("u999");
        // The test counts back-stack entries as error dialogs, at least five, and the dialog
        // currently tagged dialog must carry the server's message.
        waitUntil("five dialogs tell there is no such member", () -> nobody.getSupportFragmentManager().getBackStackEntryCount() >= 5
                && shows(((DialogFragment) nobody.getSupportFragmentManager().findFragmentByTag("dialog")).getView(), "No such user"));
        // a member who blocked Di opens without an error: the gallery is refused his photos and shows no dialog
        api().reportUser(cy, userId(AccountManager.get(app()).peekAuthToken(di, AccountStore.AUTH_TOKEN_TYPE)), 1, "", true).toBlocking().first();
        UserProfileActivity blocked = profile(cyId);
        // Waits for the header and for the gallery's request to finish, so the no-dialog check
        // runs after the refused load has been answered.
        waitUntil("Cy's profile opens and its gallery is answered", () -> laidOut(blocked) && shows(blocked.getWindow().getDecorView(), "Cy, 36")
                && (gallery[0] = blocked.getSupportFragmentManager().findFragmentByTag("UserProfileDataFragment")
                        .getChildFragmentManager().findFragmentByTag("GalleryFragment")) != null
                && !((GalleryFragment) gallery[0]).isLoading());
        assertNull(blocked.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void theCountOfPhotosStaysWhenTheScreenTurns() throws Exception {
        String ed = member("ed@example.org", "Ed", User.Gender.MALE);
        String edId = userId(ed);
        // Two photos, so the count reads 2 both before and after recreation.
        addPhotos(ed, "Lake", "Wood");
        signedIn("fe@example.org", "Fe", User.Gender.FEMALE);

        Intent intent = new Intent(app(), UserProfileActivity.class)
                .putExtra("routable_url", "users/" + edId).putExtra("userId", edId);
        // Kept as a controller so that the same screen can be recreated below.
        ActivityController<UserProfileActivity> screen = Robolectric.buildActivity(UserProfileActivity.class, intent).setup();
        waitUntil("the profile shows the count of Ed's photos", () -> laidOut(screen.get()) && shows(gallery(screen.get()), "  2"));
        // recreate destroys and rebuilds the activity as a configuration change does, and the
        // count must show again on the new instance.
        screen.recreate();
        waitUntil("the turned profile shows the count of Ed's photos", () -> laidOut(screen.get()) && shows(gallery(screen.get()), "  2"));
    }

    /** The view of the profile's gallery, once it has one. */
    private static View gallery(UserProfileActivity profile) {
        // Either fragment may be missing, for example while the activity is being rebuilt, so each
        // lookup is null-checked and the method returns null instead of throwing.
        Fragment data = profile.getSupportFragmentManager().findFragmentByTag("UserProfileDataFragment");
        Fragment gallery = data == null ? null : data.getChildFragmentManager().findFragmentByTag("GalleryFragment");
        return gallery == null ? null : gallery.getView();
    }

    /**
     * Opens a profile with only the routable url and the user id, and setup resumes the activity
     * before it is returned.
     */
    private static UserProfileActivity profile(String userId) {
        Intent intent = new Intent(app(), UserProfileActivity.class)
                .putExtra("routable_url", "users/" + userId).putExtra("userId", userId);
        return Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    }
}

package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Another member's profile: the profile tab with the member's answers and verifications, asking for shared info. */
@RunWith(RobolectricTestRunner.class)
public class JobsUserProfileTest extends ApiServerTestBase {

    @Test
    public void showsTheAdvancedProfileAndAsksForSharedInfo() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        String bobId = userId(bob);
        api().setAdvancedProfile(bob, Collections.singletonMap("smoking", 3)).toBlocking().first();
        api().sendConfirmationEmail(bob).toBlocking().first();
        String mail = server.mail("bob@example.org");
        System.out.println("MAIL " + mail);
        String code = mail.replaceAll("(?s).*code: (\\w+).*", "$1");
        api().confirmEmail(bob, code).toBlocking().first();
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        app().getFeedService().signIn("ann@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        Intent intent = new Intent(app(), UserProfileActivity.class)
                .putExtra("routable_url", "users/" + bobId).putExtra("userId", bobId);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        try {
            waitUntil("the profile tab shows Bob's answer", () -> laidOut(profile)
                    && shows(profile.getWindow().getDecorView(), "Often"));
        } finally {
            dump(profile.getWindow().getDecorView(), "");
        }
        View email = profile.findViewById(R.id.emailv_verification_view);
        email.performClick();
        String annId = userId(ann);
        waitUntil("Bob has Ann's request", () -> api().getSharedInfoAccessMessage(bob, annId, "email", null, 0)
                .toBlocking().first().isSuccessful());
        for (int i = 0; i < 10; i++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(100); }
        laidOut(profile);
        dump(profile.getWindow().getDecorView(), "");
        System.out.println("DIALOG " + profile.getSupportFragmentManager().getFragments());
    }

    @Test
    public void showsAMembersPhotos() throws Exception {
        String bob = member("bob@example.org", "Bob", User.Gender.MALE);
        String bobId = userId(bob);
        addPhotos(bob, "Beach", "Hill");
        app().getFeedService().signIn("ann@example.org".equals("") ? null : signInAnn(), ScreensTestSupport.PASSWORD).toBlocking().first();

        Intent intent = new Intent(app(), UserProfileActivity.class)
                .putExtra("routable_url", "users/" + bobId).putExtra("userId", bobId);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        Fragment[] gallery = new Fragment[1];
        waitUntil("the profile shows Bob's photo count", () -> laidOut(profile)
                && (gallery[0] = profile.getSupportFragmentManager().findFragmentByTag("UserProfileDataFragment")
                        .getChildFragmentManager().findFragmentByTag("GalleryFragment")) != null
                && shows(gallery[0].getView(), "  2"));
        ((GalleryFragment) gallery[0]).getViewPager().findViewById(R.id.photo).performClick();
        Fragment[] full = new Fragment[1];
        View ph = ((GalleryFragment) gallery[0]).getViewPager().findViewById(R.id.photo);
        System.out.println("CLICK " + ph.hasOnClickListeners() + " " + profile.getSupportFragmentManager().findFragmentByTag("UserProfileDataFragment").isResumed());
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("FRAGS " + profile.getSupportFragmentManager().getFragments());
        try {
        waitUntil("the gallery opens full screen", () -> (full[0] = profile.getSupportFragmentManager()
                .findFragmentByTag("dialog")) != null && full[0].getView() != null
                && ((GalleryFragment) full[0]).getViewPager().getAdapter().getCount() == 2);
        } finally {
            dump(profile.getWindow().getDecorView(), "");
        }

        java.util.List<com.lansadex.android.model.Photo> photos = api().getPhotos(bob, bobId, 1, 20, null, 0).toBlocking().first().body().getResult().c();
        android.os.Bundle args = new com.lansadex.android.util.ArgsBundle().setPhoto(photos.get(1)).getBundle();
        args.putInt(ViewPhotoFragment.EXTRA_VIEW_OPTIONS, 4);
        Intent g = new Intent(app(), UserGalleryActivity.class).putExtras(args)
                .putExtra("routable_url", "users/" + bobId + "/photos/" + photos.get(1).getId());
        UserGalleryActivity ga = Robolectric.buildActivity(UserGalleryActivity.class, g).setup().get();
        try {
            waitUntil("the photo shows with its title", () -> laidOut(ga) && shows(ga.getWindow().getDecorView(), "Beach"));
        } finally {
            dump(ga.getWindow().getDecorView(), "");
        }
    }

    private static String signInAnn() {
        member("ann@example.org", "Ann", User.Gender.FEMALE);
        return "ann@example.org";
    }

    /** Sends photos titled so to the member's gallery on the server, as the app uploads them. */
    private static void addPhotos(String member, String... titles) throws Exception {
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
        for (String title : titles) {
            okhttp3.MultipartBody.Part file = okhttp3.MultipartBody.Part.createFormData("file", title + ".png",
                    okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), png.toByteArray()));
            api().addPhoto(member, okhttp3.RequestBody.create(okhttp3.MediaType.parse("text/plain"), title), false, null, null,
                    null, null, null, null, file).toBlocking().first();
        }
    }

    static void dump(View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "")
                + " shown=" + v.isShown() + " h=" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dump(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    private static boolean laidOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return true;
    }
}

package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.view.View;

import apiserver.ApiServerTestBase;

import com.lansadex.R;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;

import javax.imageio.ImageIO;

/** The member's own photos in the me tab: they show, and one is deleted from the selection's menu. */
@RunWith(RobolectricTestRunner.class)
public class JobsMyGalleryTest extends ApiServerTestBase {

    @Test
    public void showsAndDeletesMyPhotos() throws Exception {
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        String annId = userId(ann);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        for (String title : new String[] {"Beach", "Hill"}) {
            MultipartBody.Part file = MultipartBody.Part.createFormData("file", title + ".png",
                    RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
            api().addPhoto(ann, RequestBody.create(MediaType.parse("text/plain"), title), false, null, null,
                    null, null, null, null, file).toBlocking().first();
        }
        app().getFeedService().signIn("ann@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        MainActivity main = open(MainActivity.class, "me");
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the me tab shows my profile", () -> home.getCurrentFragment() instanceof MyProfileTabsFragment);
        MyProfileTabsFragment me = (MyProfileTabsFragment) home.getCurrentFragment();
        me.viewPager.setCurrentItem(1);
        MyGalleryFragment[] gallery = new MyGalleryFragment[1];
        waitUntil("my two photos show", () -> laidOut(main)
                && (gallery[0] = (MyGalleryFragment) me.getCurrentFragment()) != null
                && gallery[0].photos.size() == 2 && gallery[0].mRecyclerView.getChildCount() >= 2);

        gallery[0].onItemLongClick(gallery[0].mRecyclerView, gallery[0].mRecyclerView.getChildAt(0), 0);
        gallery[0].onActionItemClicked((android.view.ActionMode) null, new RoboMenuItem(R.id.action_photos_delete));
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil("the app asks to confirm", () -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("dialog")) != null && dialog[0].getView() != null);
        dialog[0].getView().findViewById(R.id.action_cancel).performClick();
        waitUntil("one photo is left on the server", () -> api().getPhotos(ann, annId, 1, 20, null, 0)
                .toBlocking().first().body().getResult().c().size() == 1);
        List<Photo> left = api().getPhotos(ann, annId, 1, 20, null, 0).toBlocking().first().body().getResult().c();
        assertEquals(1, gallery[0].photos.size());
        assertEquals(gallery[0].photos.get(0).getId(), left.get(0).getId());
    }

    /** Lays the screen out at a tall phone size (the pager gives its pages no height when unbounded), which makes lists bind their rows. */
    private static boolean laidOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return true;
    }
}

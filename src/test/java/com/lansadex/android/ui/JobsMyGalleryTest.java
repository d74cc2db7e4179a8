/*
 * Exercises the signed-in member's gallery page in the me tab against the test API server. Photos
 * are seeded through the API, the me tab's pager is moved to its gallery page, and the fragment's
 * click, long-click and menu handlers are called directly. Results are checked both in the
 * fragment's photos list and by reading the gallery back from the server. Uploads go through
 * NewPhotoActivity, whose result is passed back to MainActivity by hand, and Picasso's delayed
 * delivery is driven by idling the main looper.
 */
package com.lansadex.android.ui;

import static com.lansadex.android.ui.ScreensTestSupport.assertNoTextsOverlap;
import static com.lansadex.android.ui.ScreensTestSupport.laidOut;
import static com.lansadex.android.ui.ScreensTestSupport.api;
import static com.lansadex.android.ui.ScreensTestSupport.app;
import static com.lansadex.android.ui.ScreensTestSupport.member;
import static com.lansadex.android.ui.ScreensTestSupport.nextScreen;
import static com.lansadex.android.ui.ScreensTestSupport.open;
import static com.lansadex.android.ui.ScreensTestSupport.shows;
import static com.lansadex.android.ui.ScreensTestSupport.tap;
import static com.lansadex.android.ui.ScreensTestSupport.takePhoto;
import static com.lansadex.android.ui.ScreensTestSupport.userId;
import static com.lansadex.android.ui.ScreensTestSupport.waitUntil;
import static java.util.stream.Collectors.toSet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;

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
import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.imageio.ImageIO;

/** The member's own photos in the me tab: they show, are added from the files or the camera, and one is deleted from the selection's menu. */
@RunWith(RobolectricTestRunner.class)
public class JobsMyGalleryTest extends ApiServerTestBase {

    @Test
    public void showsAndDeletesMyPhotos() throws Exception {
        String ann = member("ann@example.org", "Ann", User.Gender.FEMALE);
        String annId = userId(ann);
        // Two photos are seeded before sign-in, so myGallery can wait for exactly two in the
        // fragment.
        addPhotos(ann, "Beach", "Hill");
        app().getFeedService().signIn("ann@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();

        MainActivity main = open(MainActivity.class, "me");
        MyGalleryFragment[] gallery = {myGallery(main, 2)};

        // Long-clicking the first row selects it, and the delete item is then sent straight to the
        // action handler with no ActionMode object.
        gallery[0].onItemLongClick(gallery[0].mRecyclerView, gallery[0].mRecyclerView.getChildAt(0), 0);
        gallery[0].onActionItemClicked((android.view.ActionMode) null, new RoboMenuItem(R.id.action_photos_delete));
        // Single-element holder: the lambda assigns the found dialog into it, which a plain local
        // could not take, since lambdas need effectively final locals.
        DialogFragment[] dialog = new DialogFragment[1];
        waitUntil("the app asks to confirm", () -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("dialog")) != null && dialog[0].getView() != null);
        dialog[0].getView().findViewById(R.id.action_cancel).performClick();
        // Polls the server until its gallery holds one photo; the one left there must then be the
        // one the fragment still lists.
        waitUntil("one photo is left on the server", () -> api().getPhotos(ann, annId, 1, 20, null, 0)
                .toBlocking().first().body().getResult().get().size() == 1);
        List<Photo> left = api().getPhotos(ann, annId, 1, 20, null, 0).toBlocking().first().body().getResult().get();
        assertEquals(1, gallery[0].photos.size());
        assertEquals(gallery[0].photos.get(0).getId(), left.get(0).getId());
    }

    @Test
    public void addsPhotosFromTheFilesAndTheCamera() throws Exception {
        String bea = member("bea@example.org", "Bea", User.Gender.FEMALE);
        app().getFeedService().signIn("bea@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();
        // A small picture: Robolectric's BitmapFactory reads a whole picture even for its size, past the 64 KB Picasso can rewind.
        File picture = new File(app().getCacheDir(), "picked.png");
        // A 40 by 30 black PNG written into the app's cache directory, so a file URI to it can be
        // returned as the picked picture.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", picture);
        MainActivity main = open(MainActivity.class, "me");
        MyGalleryFragment gallery = myGallery(main, 0);

        // With no photos yet, newPhoto clicks position 0, the add tile.
        NewPhotoActivity upload = newPhoto(gallery);
        // The storage permission is granted before the choose-file tap, so the tap leads straight
        // to the chooser.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        laidOut(upload);
        tap(upload.findViewById(R.id.action_choose_file));
        // Delivers to the upload screen the result the chooser would give: RESULT_OK with the
        // picture's file URI, matched to the intent the tap started.
        shadowOf(upload).receiveResult(nextScreen(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        upload(main, upload);
        NewPhotoActivity camera = newPhoto(gallery);
        // The second photo comes from the camera path through takePhoto; it is uploaded the same
        // way as the file.
        takePhoto(camera, camera.findViewById(R.id.action_photo));
        upload(main, camera);

        List<Photo> mine = api().getPhotos(bea, userId(bea), 1, 20, null, 0).toBlocking().first().body().getResult().get();
        assertEquals(2, mine.size());
        // After two uploads, the server's gallery and the fragment's list must hold the same two
        // ids; comparing sets ignores their order.
        assertEquals(mine.stream().map(Photo::getId).collect(toSet()), gallery.photos.stream().map(Photo::getId).collect(toSet()));

        NewPhotoActivity pick = newPhoto(gallery);
        laidOut(pick);
        tap(pick.findViewById(R.id.instagramConnectButton));
        // The connect buttons start separate picker screens, each opened from the intent it
        // started; their source buttons must be hidden.
        assertFalse("the Instagram picker shows no source buttons", open(nextScreen()).findViewById(R.id.action_photo).isShown());
        tap(pick.findViewById(R.id.facebookConnectButton));
        FbPhotoPickerActivity albums = open(nextScreen());
        // The albums list must be taller than half of the master box, so it fills the picker
        // rather than sharing it.
        assertTrue("the Facebook albums take the picker's room, without source buttons", laidOut(albums) && !albums.findViewById(R.id.action_photo).isShown()
                && albums.findViewById(R.id.cardList).getHeight() > albums.findViewById(R.id.master_box).getHeight() / 2);
    }

    @Test
    public void makesAPhotoTheMainOne() throws Exception {
        String cat = member("cat@example.org", "Cat", User.Gender.FEMALE);
        addPhotos(cat, "Beach", "Hill");
        app().getFeedService().signIn("cat@example.org", ScreensTestSupport.PASSWORD).toBlocking().first();
        MainActivity main = open(MainActivity.class, "me");
        MyGalleryFragment gallery = myGallery(main, 2);
        // Chooses a photo not flagged as main: index 1 when photo 0 is main, otherwise index 0
        // itself.
        int hill = gallery.photos.get(0).isMain() ? 1 : 0;
        String hillId = gallery.photos.get(hill).getId();

        // Clicking the chosen row opens a ViewPhotoFragment, which the wait finds by its TAG and
        // needs resumed before a menu item is sent to it.
        gallery.onItemClick(gallery.mRecyclerView, gallery.mRecyclerView.getChildAt(hill), hill);
        ViewPhotoFragment[] photo = new ViewPhotoFragment[1];
        waitUntil("the photo opens", () -> (photo[0] = (ViewPhotoFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ViewPhotoFragment.TAG)) != null && photo[0].isResumed());
        // The main-photo menu item is passed straight to the fragment's handler, with no menu on
        // screen.
        photo[0].onOptionsItemSelected(new RoboMenuItem(R.id.action_photo_main));
        DialogFragment[] dialog = new DialogFragment[1];
        // The confirming dialog is found under the tag "dialog" and must show the app's
        // main_photo_updated_info text.
        waitUntil("the app tells the main photo is set", () -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("dialog")) != null && shows(dialog[0].getView(), main.getString(R.string.main_photo_updated_info)));
        for (Photo mine : api().getPhotos(cat, userId(cat), 1, 20, null, 0).toBlocking().first().body().getResult().get()) {
            // Each photo's main flag must equal whether it is the chosen one, so the chosen photo
            // alone is main on the server.
            assertEquals(mine.getId().equals(hillId), mine.isMain());
        }
    }

    /** Sends photos titled so to the member's gallery on the server, as the app uploads them. */
    static void addPhotos(String member, String... titles) throws Exception {
        for (String title : titles) {
            // Each title is sent as the text part and, through png, as the file's name; false and
            // the nulls fill the other arguments.
            api().addPhoto(member, RequestBody.create(MediaType.parse("text/plain"), title), false, null, null,
                    null, null, null, null, png(title)).toBlocking().first();
        }
    }

    /** A small picture as the app sends one, in the form's file part. */
    static MultipartBody.Part png(String title) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        // The part is named "file" and carries title + ".png" as its file name, so "Beach" is sent
        // as Beach.png.
        return MultipartBody.Part.createFormData("file", title + ".png", RequestBody.create(MediaType.parse("image/png"), png.toByteArray()));
    }

    /** The new-photo screen the gallery's add tile opens. */
    private static NewPhotoActivity newPhoto(MyGalleryFragment gallery) throws Exception {
        // The add tile sits right after the photos, at position photos.size(): 0 with no photos, 2
        // with two; null is passed for the view.
        gallery.onItemClick(gallery.mRecyclerView, null, gallery.photos.size());
        // open builds the activity from the intent the click started.
        return open(nextScreen());
    }

    /** Uploads the picture the new-photo screen previews, and hands the screen's result back to the gallery. */
    private static void upload(MainActivity main, NewPhotoActivity upload) throws InterruptedException {
        ImageView preview = upload.findViewById(R.id.upload_photo_preview);
        // Picasso hands its decoded pictures on in batches after a delay, which Robolectric's clock only passes when told.
        waitUntil("the picture is previewed", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return preview.getDrawable() != null;
        });
        // Once a picture is previewed, the source buttons must no longer be shown.
        assertFalse("the preview hides the source buttons", upload.findViewById(R.id.action_photo).isShown());
        View box = upload.findViewById(R.id.photo_preview_box);
        // The preview box must start at the toolbar separator's bottom edge and be taller than 800
        // px, half of 1600.
        assertTrue("the preview takes the page under the toolbar", laidOut(upload)
                && box.getTop() == upload.findViewById(R.id.toolbar_separator).getBottom() && box.getHeight() > 1600 / 2);
        assertNoTextsOverlap(upload.getWindow().getDecorView());
        // The upload menu item is sent to the screen's handler directly; the screen finishes after
        // the upload, which the next wait watches for.
        upload.onOptionsItemSelected(new RoboMenuItem(R.id.action_upload));
        waitUntil("the upload screen closes", upload::isFinishing);
        // Robolectric does not route a finished activity's result back, so the start intent,
        // result code and result data are delivered to MainActivity by hand.
        shadowOf(main).receiveResult(upload.getIntent(), shadowOf(upload).getResultCode(), shadowOf(upload).getResultIntent());
    }

    /** The gallery page of the me tab once it shows the member's photos, count of them. */
    private static MyGalleryFragment myGallery(MainActivity main, int count) throws InterruptedException {
        // The gallery lives on the me tab's pager, so the helper first waits for MainFragment to
        // show MyProfileTabsFragment.
        MainFragment home = (MainFragment) main.getSupportFragmentManager().findFragmentByTag("MainFragment");
        waitUntil("the me tab shows my profile", () -> home.getCurrentFragment() instanceof MyProfileTabsFragment);
        MyProfileTabsFragment me = (MyProfileTabsFragment) home.getCurrentFragment();
        // Page 1 of the me tab's pager is the gallery page, read back through getCurrentFragment.
        me.viewPager.setCurrentItem(1);
        MyGalleryFragment[] gallery = new MyGalleryFragment[1];
        // The holder is filled inside the wait; it asks for exactly count photos and more bound
        // rows than photos, so with count 2 at least 3 children, counting the add tile.
        waitUntil("my photos show", () -> laidOut(main)
                && (gallery[0] = (MyGalleryFragment) me.getCurrentFragment()) != null && !gallery[0].isLoading()
                && gallery[0].photos.size() == count && gallery[0].mRecyclerView.getChildCount() > count);
        // Each time the gallery is reached, the helper also checks that no texts on the whole
        // screen overlap.
        assertNoTextsOverlap(main.getWindow().getDecorView());
        return gallery[0];
    }

    /** Lays the screen out at a tall phone size (the pager gives its pages no height when unbounded), which makes lists bind their rows. */}

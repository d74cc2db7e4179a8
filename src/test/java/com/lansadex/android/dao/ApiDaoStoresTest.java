/*
 * Checks that each store writes its part of the signed-in user to the database and reads it back
 * unchanged. Every test starts from a new DatabaseHelper wrapped by SqlBrite on the immediate
 * scheduler, so a store's query runs on the test thread and toBlocking().first() gets its value
 * without waiting. UserStore is the main subject. RemoteDaoImpl saves the app-wide interests,
 * profile fields and config that the user's rows refer to. PreferencesDaoImpl and ContentDaoImpl
 * cover settings and photos on the same database. Where a second save must overwrite rather than
 * add, the row count is read straight from SQLite instead of through a store.
 */
package com.lansadex.android.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Address;

import com.lansadex.android.model.AdvancedProfile;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.NotificationsSettings;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Session;
import com.lansadex.android.model.Settings;
import com.lansadex.android.model.User;
import com.lansadex.android.model.UserFilter;
import com.squareup.sqlbrite.SqlBrite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.schedulers.Schedulers;

/**
 * The stores the services keep the signed-in user in, on the app's own schema (DatabaseHelper) in
 * a real SQLite database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiDaoStoresTest {

    /**
     * Kept so count() can query the raw SQLite database and closeDatabase() can close it.
     */
    private DatabaseHelper helper;
    /**
     * The SqlBrite wrapper that each store under test is given through setDatabase.
     */
    private com.squareup.sqlbrite.BriteDatabase database;
    private UserStore users;

    @Before
    public void openDatabase() {
        // Built anew before every test, so no test reads rows another test left behind through
        // this helper.
        helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        // Schedulers.immediate() makes each query emit on the calling thread, which is what lets
        // the tests block on first() right after a save.
        database = SqlBrite.create().wrapDatabaseHelper(helper, Schedulers.immediate());
        users = new UserStore();
        users.setDatabase(database);
    }

    @After
    public void closeDatabase() {
        // Closes the connection this test's helper opened, before the next test builds its own.
        helper.close();
    }

    /**
     * Sets every field that savedUserComesBack... reads back, each with a value distinct enough
     * that a mixed-up column would fail an assertion.
     */
    private static User user(String id, String name) {
        User user = new User();
        user.setId(id);
        user.setName(name);
        user.setGender(User.Gender.FEMALE);
        user.setBirthDate(new Date(631152000000L));
        user.setOnlineStatus(User.OnlineStatus.OnMobile);
        Address city = new Address(Locale.ENGLISH);
        city.setUrl("c42");
        city.setCountryName("Berlin");
        user.setLocation(city);
        user.setCreditBalance(15);
        user.setPhone("+49 30 1234");
        return user;
    }

    /**
     * Counts rows with DatabaseUtils.queryNumEntries on the helper's readable database, bypassing
     * the stores, so a test can tell an update from a second insert.
     */
    private long count(String table) {
        return android.database.DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), table);
    }

    @Test
    public void savedUserComesBackAndASecondSaveUpdatesTheSameRow() {
        // The same id is saved twice with different names; the one row and the name "Anna" prove
        // the second save updated the row instead of adding one.
        users.saveUser(user("u1", "Ann"));
        users.saveUser(user("u1", "Anna"));

        User loaded = users.getUser("u1").toBlocking().first().get();
        assertEquals(1, count("user"));
        assertEquals("Anna", loaded.getName());
        assertEquals(User.Gender.FEMALE, loaded.getGender());
        assertEquals(new Date(631152000000L), loaded.getBirthDate().get());
        assertEquals(User.OnlineStatus.OnMobile, loaded.getOnlineStatus().get());
        assertEquals("Berlin", loaded.getLocation().get().getCountryName());
        assertEquals(15, loaded.getCreditBalance());
        assertEquals("+49 30 1234", loaded.getPhone());
        // An unknown id emits an empty Optional, not an error or no item at all.
        assertFalse(users.getUser("nobody").toBlocking().first().isPresent());

        // setFlag reports whether it found the user: true for the saved "u1", false for an id with
        // no row.
        assertTrue(users.setFlag(true, "u1"));
        assertFalse(users.setFlag(true, "nobody"));
    }

    @Test
    public void metaKeepsEachCounterInItsOwnColumn() {
        // Each counter gets a different value (2, 5, 3), so two swapped columns would show up. No
        // user row is saved first, so meta does not need one.
        User.Meta meta = new User.Meta();
        meta.setMatchesCount(2);
        meta.setLikeMeCount(5);
        meta.setFacebookInvitedCount(3);
        users.saveMeta(meta, "u1");

        User.Meta loaded = users.getMeta("u1").toBlocking().first().get();
        assertEquals(2, loaded.getMatchesCount());
        assertEquals(5, loaded.getLikeMeCount());
        assertEquals(3, loaded.getFacebookInvitedCount());
    }

    @Test
    public void filterJoinsItsInterestsWithTheAppsAndDeletingTheFilterClearsThem() {
        // The interests are first saved app-wide through RemoteDaoImpl; the filter's own interests
        // refer to these entries by id.
        RemoteDaoImpl metaDao = new RemoteDaoImpl();
        metaDao.setDatabase(database);
        metaDao.saveInterests(Arrays.asList(new BasicStringItem(1, "Sport"), new BasicStringItem(2, "Music")));
        UserFilter filter = new UserFilter();
        filter.setLookingFor(User.Gender.MALE);
        filter.setAge(25, 35);
        users.saveUserFilter(filter, "u1");
        users.saveInterest("u1", new BasicStringItem(1, "Sport"));
        users.saveInterest("u1", new BasicStringItem(2, "Music"));

        // Age 25 to 35 comes back split into ageFrom and ageTo, and the interests come back in the
        // order of their ids, so index 1 is "Music".
        UserFilter loaded = users.getUserFilter("u1").toBlocking().first().get();
        assertEquals(User.Gender.MALE, loaded.getLookingFor().get());
        assertEquals(Integer.valueOf(25), loaded.getAgeFrom());
        assertEquals(Integer.valueOf(35), loaded.getAgeTo());
        assertEquals(2, loaded.getInterests().size());
        assertEquals("Music", loaded.getInterests().get(1).getValue());

        // Deleting the filter still leaves getUserFilter emitting a present filter, only with its
        // interest list emptied.
        users.deleteUserFilter("u1");
        assertTrue(users.getUserFilter("u1").toBlocking().first().get().getInterests().isEmpty());
    }

    @Test
    public void advancedProfileComesBackThroughTheAppsFieldsAndValues() {
        // The app-wide definition of the "height" field, with its title and the values a user can
        // pick from.
        AdvancedProfile.ProfileField heights = new AdvancedProfile.ProfileField();
        heights.setKey("height");
        heights.setTitle("Height");
        heights.setValues(Arrays.asList(new BasicStringItem(2, "170 cm"), new BasicStringItem(3, "180 cm")));
        RemoteDaoImpl metaDao = new RemoteDaoImpl();
        metaDao.setDatabase(database);
        metaDao.saveAdvancedFields(Collections.singletonList(heights));

        // The user's own entry has only the key and the chosen value (id 3); it has no title of
        // its own.
        AdvancedProfile.ProfileField height = new AdvancedProfile.ProfileField();
        height.setKey("height");
        height.setValue(new BasicStringItem(3, "180 cm"));
        users.saveAdvancedFields("u1", Collections.singletonList(height));

        AdvancedProfile loaded = users.getAdvancedProfile("u1").toBlocking().first().get();
        // "Height" was only set on the app-wide definition, so this title proves the user's field
        // is loaded through it.
        assertEquals("Height", loaded.get("height").getTitle());
        assertEquals("180 cm", loaded.get("height").getValue().get().getValue());

        // After deleting, the profile is still present, but with no fields.
        users.deleteAdvancedFields("u1");
        assertTrue(users.getAdvancedProfile("u1").toBlocking().first().get().getFields().isEmpty());
    }

    @Test
    public void sessionIsKeptOnTheUserRow() {
        // The user row is saved first, because the session is stored on that row.
        users.saveUser(user("u1", "Ann"));
        Session session = new Session();
        session.setNumber(4);
        session.setSource(Session.Source.NOTIFICATION);
        session.setTimeStamp(new Date(1500000000000L));
        users.saveSession(session, "u1");

        Session loaded = users.getSession("u1").toBlocking().first();
        assertEquals(Integer.valueOf(4), loaded.getNumber());
        assertEquals(Session.Source.NOTIFICATION, loaded.getSource());
        assertEquals(new Date(1500000000000L), loaded.getTimeStamp());
        // For an unknown user, getLatestSession emits a session whose number is 0 rather than an
        // empty result.
        assertEquals(Integer.valueOf(0), users.getLatestSession("nobody").toBlocking().first().getNumber());
    }

    @Test
    public void settingsKeepOnlyThePartsTheServerSent() {
        // Settings go through PreferencesDaoImpl on the same database, holding only the
        // notifications part.
        PreferencesDaoImpl settingsDao = new PreferencesDaoImpl();
        settingsDao.setDatabase(database);
        NotificationsSettings notifications = new NotificationsSettings();
        notifications.setPushFrequency(NotificationsSettings.PushFrequency.Low);
        notifications.setNotificationsChatsOn(false);
        Settings settings = new Settings();
        settings.setNotificationsSettings(notifications);
        // Saved and then inserted once more for the same user; the count of 1 below shows the
        // second write did not add a row.
        settingsDao.saveSettings(settings, "u1");
        settingsDao.insertSettings(settings, "u1");

        Settings loaded = settingsDao.getSettings("u1").toBlocking().first().get();
        assertEquals(1, count("settings"));
        // Parts the settings object never carried come back null instead of filled with defaults.
        assertNull(loaded.getProfileOptions());
        assertNull(loaded.getChatBlockerSettings());
        assertEquals(NotificationsSettings.PushFrequency.Low, loaded.getNotificationsSettings().getPushFrequency());
        assertFalse(loaded.getNotificationsSettings().isNotificationsChatsOn());
        // Visitor notifications were never set, yet come back on, while chat notifications keep
        // the false they were given.
        assertTrue(loaded.getNotificationsSettings().isNotificationsVisitorsOn());
        assertFalse(settingsDao.getSettings("nobody").toBlocking().first().isPresent());
    }

    @Test
    public void aNewMainPhotoReplacesTheLastAndKeepsItsThumbnails() {
        // ContentDaoImpl takes the application's ContentResolver besides the database.
        ContentDaoImpl photos = new ContentDaoImpl(RuntimeEnvironment.getApplication().getContentResolver());
        photos.setDatabase(database);
        Photo first = new Photo();
        first.setId("p1");
        first.setMain(true);
        Map<String, Photo.Thumbnail> thumbnails = new HashMap<>();
        thumbnails.put("small", new Photo.Thumbnail("http://img/p1-s.jpg", 100, 80));
        thumbnails.put("large", new Photo.Thumbnail("http://img/p1-l.jpg", 800, 640));
        first.setThumbnails(thumbnails);
        // The photo row and its thumbnails are saved by separate calls; the thumbnails are keyed
        // by the photo id "p1", not by the user.
        photos.savePhoto(first, "u1");
        photos.saveThumbnails(first.getThumbnails(), "p1");
        Photo second = new Photo();
        second.setId("p2");
        second.setMain(true);
        // A second photo marked main for the same user; afterwards p1 is no longer main and p2 is,
        // listed in that order.
        photos.savePhoto(second, "u1");

        List<Photo> loaded = photos.getPhotos("u1").toBlocking().first();
        assertEquals(2, loaded.size());
        assertFalse(loaded.get(0).isMain());
        assertTrue(loaded.get(1).isMain());
        // The first photo still has both thumbnails with their url and height, so saving p2 as
        // main left them alone.
        assertEquals("http://img/p1-l.jpg", loaded.get(0).getThumbnails().get("large").getUrl());
        assertEquals(80, loaded.get(0).getThumbnails().get("small").getHeight());

        // Only the current main photo (p2) is deleted; p1 stays as the single remaining photo.
        photos.deleteMainPhoto("u1");
        assertEquals(Collections.singletonList("p1"),
                Collections.singletonList(photos.getPhotos("u1").toBlocking().first().get(0).getId()));
        assertEquals(1, photos.getPhotos("u1").toBlocking().first().size());
    }

    @Test
    public void configIsOneRowOverwrittenByEachMeta() {
        RemoteDaoImpl metaDao = new RemoteDaoImpl();
        metaDao.setDatabase(database);
        // Before any config is saved, getConfig emits an empty Optional.
        assertFalse(metaDao.getConfig().toBlocking().first().isPresent());
        AppMeta.Config config = new AppMeta.Config();
        config.termsUrl = "https://example.test/terms";
        config.chatMessageMaxLength = 500;
        metaDao.saveConfig(config);
        // The same config object is changed and saved again; the one row in app_meta holds the
        // values of the second save, with termsUrl carried over.
        config.chatMessageMaxLength = 1000;
        config.minProfileCompleteness = 60;
        metaDao.saveConfig(config);

        AppMeta.Config loaded = metaDao.getConfig().toBlocking().first().get();
        assertEquals(1, count("app_meta"));
        assertEquals("https://example.test/terms", loaded.termsUrl);
        assertEquals(1000, loaded.chatMessageMaxLength);
        assertEquals(60, loaded.getMinProfileCompleteness());
    }
}

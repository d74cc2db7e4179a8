/*
 * Runs the backend's JSON shapes through the Gson that AppModule provides, one shape per test. The
 * shapes are a page of nearby profiles with its next-page link, a photo without thumbnails, a last
 * page, a sign-up body written and read back, a message's location, and the push frequency code.
 * The last test feeds error and success responses to ApiErrorMapper and checks which exceptions
 * come out. Every test shares the one Gson built before it.
 */
package com.lansadex.android.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.IndexPageable;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.NotificationsSettings;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.net.ApiErrorMapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * The backend's JSON read and written through Gson with the adapters of net/, as the app's
 * module registers them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiDaoJsonTest {

    /**
     * Rebuilt before each test by appGson.
     */
    private Gson gson;

    /** The app's own Gson, with the adapters AppModule registers. */
    @Before
    public void appGson() {
        gson = new AppModule(null).provideGson();
    }

    /**
     * The server sends gender as a code, online status as a number, a private flag as a string and
     * the next page as a link with query parameters.
     */
    @Test
    public void aPageOfNearbyProfilesReadsItsUsersAndTheNextPage() {
        String json = "{\"result\":[{\"unlocked\":true,\"profile\":{\"id\":\"u7\",\"name\":\"Ann\",\"gender\":\"F\","
                + "\"online\":3,\"birthday\":\"1990-05-01\",\"location\":{\"id\":\"c42\",\"name\":\"Berlin\"},"
                + "\"mainPhoto\":{\"id\":\"p1\",\"isMain\":true,\"isPrivate\":\"false\","
                + "\"thumbnails\":{\"small\":{\"url\":\"http://img/p1.jpg\",\"width\":100,\"height\":80}}},"
                + "\"meta\":{\"matchesCount\":2,\"likeMeCount\":5}}}],"
                + "\"total\":41,\"links\":{\"next\":\"https://h/v1/users/nearby?page=3&limit=20\"},\"notifications\":[]}";

        // The TypeToken keeps the generic list type, which a plain class literal would lose.
        ApiResponse<List<MaskedProfile>> page = gson.fromJson(json,
                new TypeToken<ApiResponse<List<MaskedProfile>>>() {}.getType());

        User user = page.getResult().get().get(0).getUser();
        assertEquals("u7", user.getId());
        assertEquals(User.Gender.FEMALE, user.getGender());
        // The number 3 reads as OnMobile.
        assertEquals(User.OnlineStatus.OnMobile, user.getOnlineStatus().get());
        assertEquals("Berlin", user.getLocation().get().getCountryName());
        // The location object's id is kept as the Address url and its name as the country name.
        assertEquals("c42", user.getLocation().get().getUrl());
        Photo photo = user.getMainPhoto().get();
        assertTrue(photo.isMain());
        // The string "false" reads as a boolean.
        assertFalse(photo.isPrivate());
        assertEquals(80, photo.getThumbnails().get("small").getHeight());
        assertEquals(5, user.getMeta().get().getLikeMeCount());
        assertEquals(41, page.getTotal());
        // Page number and size are read from the next link's page=3 and limit=20.
        IndexPageable next = page.getNextPageRequest();
        assertEquals(3, next.getPageNumber());
        assertEquals(20, next.getPageSize());
    }

    @Test
    public void aPhotoWithoutThumbnailsHasNoUri() {
        // With no thumbnails there is no image to point to, so the uri is null.
        assertNull(gson.fromJson("{\"id\":\"p1\",\"isMain\":true}", Photo.class).toUri());
    }

    @Test
    public void aLastPageHasNoNextRequest() {
        ApiResponse<List<MaskedProfile>> page = gson.fromJson("{\"result\":[],\"links\":{\"next\":null}}",
                new TypeToken<ApiResponse<List<MaskedProfile>>>() {}.getType());
        // A null next link gives no next request, which marks the last page.
        assertNull(page.getNextPageRequest());
    }

    @Test
    public void aSignUpBodyWritesTheServersCodesAndReadsBack() {
        User user = new User();
        user.setName("Ann");
        user.setEmail("ann@example.test");
        user.setGender(User.Gender.FEMALE);
        user.setBirthDate(new Date(631152000000L));

        // Written and parsed as a tree to check each field's wire form.
        JsonObject body = JsonParser.parseString(gson.toJson(user)).getAsJsonObject();
        // The gender goes out as the server's code, not the enum name.
        assertEquals("F", body.get("gender").getAsString());
        assertEquals("ann@example.test", body.get("email").getAsString());

        User back = gson.fromJson(body, User.class);
        assertEquals(User.Gender.FEMALE, back.getGender());
        // The birth date comes back as the same instant, to the millisecond.
        assertEquals(new Date(631152000000L), back.getBirthDate().get());
        assertEquals("Ann", back.getName());
    }

    @Test
    public void aMessagesPlaceReadsBackWithItsPrecision() {
        Location place = new Location("gps");
        place.setLatitude(52.5);
        place.setLongitude(13.25);
        place.setAccuracy(12.5f);
        Message message = new Message();
        message.setText("Meet me here");
        message.setLocation(place);

        // Round trip through JSON; delta 0 requires the exact longitude and accuracy.
        Message back = gson.fromJson(gson.toJson(message), Message.class);
        assertEquals(13.25, back.getLocation().getLongitude(), 0);
        assertEquals(12.5f, back.getLocation().getAccuracy(), 0);
    }

    @Test
    public void pushFrequencyIsTheServersNumber() {
        // The frequency may come as a string or a number: "1" reads as Low, 0 as None.
        NotificationsSettings settings = gson.fromJson("{\"pushFrequency\":\"1\"}", NotificationsSettings.class);
        assertEquals(NotificationsSettings.PushFrequency.Low, settings.getPushFrequency());
        assertEquals(NotificationsSettings.PushFrequency.None,
                gson.fromJson("{\"pushFrequency\":0}", NotificationsSettings.class).getPushFrequency());
        // None is written back with the value 0.
        assertEquals("0", JsonParser.parseString(gson.toJson(gson.fromJson("{\"pushFrequency\":0}",
                NotificationsSettings.class))).getAsJsonObject().get("pushFrequency").getAsString());
    }

    @Test
    public void errorResponsesBecomeTheApisErrors() {
        // Turns a retrofit Response into an observable; error codes are thrown when it is read
        // with toBlocking().
        ApiErrorMapper<Boolean> mapper = new ApiErrorMapper<>(gson);
        MediaType json = MediaType.parse("application/json");

        try {
            // 401 becomes UnauthorizedException even with an empty error body.
            mapper.call(Response.<ApiResponse<Boolean>>error(401, ResponseBody.create(json, "{}"))).toBlocking().first();
            fail();
        } catch (UnauthorizedException expected) {
            // the caller drops the token and asks once more
        }
        try {
            // 422 with an error object becomes ApiError carrying the code, the message and each
            // field's input error.
            mapper.call(Response.<ApiResponse<Boolean>>error(422, ResponseBody.create(json,
                    "{\"error\":{\"message\":\"Name too short\",\"input\":{\"name\":\"too short\"}}}"))).toBlocking().first();
            fail();
        } catch (ApiError error) {
            assertEquals(422, error.getCode());
            assertEquals("Name too short", error.getMessage());
            assertEquals("too short", error.getInputErrorFor("name").get());
        }
        Response<ApiResponse<Boolean>> ok = Response.success(new ApiResponse<>(true));
        // A successful response passes through with its body intact.
        assertTrue(mapper.call(ok).toBlocking().first().body().getResult().get());
    }
}

/*
 * Signs a new member up through the app's real ApiAdapter, sets a password with the returned
 * token, and then signs in: first with a wrong password, which must give 401, and then with the
 * right one. With the new token it reads the profile and checks the name, the id and the
 * location's name as the server gives them back.
 */
package apiserver;

import android.location.Address;

import com.lansadex.android.MmApplication;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.net.ApiAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

/** The app's own ApiAdapter, as its component builds it, against the server in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class ApiServerSignUpTest extends ApiServerTestBase {

    @Test
    public void signsUpThenSignsInAndReadsMe() {
        // The adapter from the app's own component, which ApiServerTestBase has already pointed at
        // the local server.
        ApiAdapter api = ((MmApplication) RuntimeEnvironment.getApplication()).getAppComponent().apiAdapter();
        User user = new User();
        user.setEmail("ann@example.org");
        user.setName("Ann");
        user.setGender(User.Gender.FEMALE);
        user.setBirthDate(new GregorianCalendar(1990, 4, 1).getTime());
        Address berlin = new Address(Locale.ENGLISH);
        berlin.setUrl("berlin-de");
        user.setLocation(berlin);

        // toBlocking().first() waits for the single response; the result is an optional that must
        // hold the tokens.
        Authorization signedUp = api.register(user).toBlocking().first().body().getResult().get();
        // e-mail sign-up sets no password; the member gives one in the settings
        api.setPassword(signedUp.getAccessToken(), "secret1", null).toBlocking().first();

        assertEquals(401, api.login("password", "ann@example.org", "wrong").toBlocking().first().code());
        Authorization signedIn = api.login("password", "ann@example.org", "secret1").toBlocking().first().body().getResult().get();
        MaskedProfile me = api.getMe(signedIn.getAccessToken(), null).toBlocking().first().body().getResult().get();

        assertEquals("Ann", me.getUser().getName());
        // The profile's id and its user's id are the same.
        assertEquals(me.getId(), me.getUser().getId());
        // Only the location's url is sent; the name comes back filled in by the server.
        assertEquals("Berlin, Germany", me.getUser().getLocation().get().getCountryName());
    }
}

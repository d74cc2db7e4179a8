package com.lansadex.android.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.location.Address;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansadex.android.MmApplication;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.Authorization;
import com.lansadex.android.model.User;
import com.lansadex.android.net.ApiAdapter;
import com.lansadex.android.service.ApiService;
import com.squareup.picasso.Picasso;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

import rx.Observable;
import rx.Single;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * What the screen tests share: members made on the API server of stubs/ through the app's own
 * ApiAdapter, a member signed in on the device through the app's UserService, screens opened by
 * their url as the router opens them, and waiting for the answers that come back on other threads.
 */
final class ScreensTestSupport {

    static final String PASSWORD = "secret1";

    static {
        // A phone always has a default handler for uncaught exceptions (the crash reporter hands
        // on to it); the test JVM has none, so one that reports them stands in for it.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> error.printStackTrace());
    }

    private ScreensTestSupport() {
    }

    /**
     * A ResultReceiver made with a handler hands its result to that handler's thread, as on a
     * phone (Robolectric's own shadow calls it on the sender's thread).
     */
    @Implements(ResultReceiver.class)
    public static class ShadowPostingResultReceiver {

        @RealObject
        private ResultReceiver receiver;

        @Implementation
        protected void send(int resultCode, Bundle resultData) {
            Handler handler = ReflectionHelpers.getField(receiver, "mHandler");
            handler.post(() -> ReflectionHelpers.callInstanceMethod(receiver, "onReceiveResult",
                    ClassParameter.from(int.class, resultCode), ClassParameter.from(Bundle.class, resultData)));
        }
    }

    /**
     * With no token stored, AccountManager asks the account type's authenticator, bound through its
     * service, as on a phone (Robolectric's own shadow answers the stored token alone).
     */
    @Implements(AccountManager.class)
    public static class ShadowAuthenticatingAccountManager extends ShadowAccountManager {

        @Implementation
        @Override
        protected String blockingGetAuthToken(Account account, String authTokenType, boolean notifyAuthFailure) {
            String token = super.blockingGetAuthToken(account, authTokenType, notifyAuthFailure);
            if (token != null) {
                return token;
            }
            Intent bind = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(app().getPackageName());
            Class<? extends Service> daemon = ReflectionHelpers.loadClass(app().getClassLoader(),
                    app().getPackageManager().resolveService(bind, 0).serviceInfo.name).asSubclass(Service.class);
            // the service is bound on the main thread; the authenticator answers on the caller's, to
            // the holder of ACCOUNT_MANAGER (AccountManager's service)
            shadowOf(app()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
            FutureTask<IBinder> bound = new FutureTask<>(() -> Robolectric.buildService(daemon, bind).create().get().onBind(bind));
            new Handler(Looper.getMainLooper()).post(bound);
            Bundle[] answer = new Bundle[1];
            try {
                IAccountAuthenticator.Stub.asInterface(bound.get()).getAuthToken(new IAccountAuthenticatorResponse.Stub() {
                    public void onResult(Bundle result) {
                        answer[0] = result;
                    }

                    public void onRequestContinued() {
                    }

                    public void onError(int code, String message) {
                        throw new IllegalStateException(message);
                    }
                }, account, authTokenType, new Bundle());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return answer[0].getString(AccountManager.KEY_AUTHTOKEN);
        }
    }

    /**
     * Each test starts the application anew in the one test JVM, where a phone starts a new process:
     * there Picasso has no singleton yet when MmApplication.onCreate sets it (a second
     * Picasso.setSingletonInstance throws), so the one a former test set is cleared first.
     */
    @Implements(Application.class)
    public static class ShadowNewProcessApplication extends ShadowApplication {

        @Implementation
        protected void onCreate() {
            ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        }
    }

    static MmApplication app() {
        return (MmApplication) RuntimeEnvironment.getApplication();
    }

    static ApiAdapter api() {
        return app().getAppComponent().apiAdapter();
    }

    /** A member of the service (not signed in on this device), 36 years old; answers the access token. */
    static String member(String email, String name, User.Gender gender) {
        User user = new User();
        user.setEmail(email);
        user.setName(name);
        user.setGender(gender);
        GregorianCalendar born = new GregorianCalendar();
        born.add(GregorianCalendar.MONTH, -36 * 12 - 1);
        user.setBirthDate(born.getTime());
        Address berlin = new Address(Locale.ENGLISH);
        berlin.setUrl("berlin-de");
        user.setLocation(berlin);
        Authorization signedUp = api().register(user).toBlocking().first().body().getResult().get();
        api().setPassword(signedUp.getAccessToken(), PASSWORD, null).toBlocking().first();
        return signedUp.getAccessToken();
    }

    static String userId(String accessToken) {
        return api().getMe(accessToken, null).toBlocking().first().body().getResult().get().getId();
    }

    /** A member signed in on this device, as the sign-in screen does it. */
    static Account signedIn(String email, String name, User.Gender gender) {
        member(email, name, gender);
        return app().getFeedService().signIn(email, PASSWORD).toBlocking().first().first;
    }

    /** The screen the router opens for url, with the url in its intent. */
    static <A extends Activity> A open(Class<A> screen, String url) {
        Intent intent = new Intent(app(), screen).putExtra("routable_url", url);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <A extends Activity> A open(Intent intent) throws ClassNotFoundException {
        Class<A> screen = (Class<A>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Taps the link in a mail as a phone does: a VIEW of it, which the manifest's filters hand to
     * an activity of the app; that activity is started. Answers the screen it opens next.
     */
    static <A extends Activity> A openMailedLink(String mail) throws Exception {
        Matcher link = Pattern.compile("\\S+://\\S+").matcher(String.valueOf(mail));
        assertTrue("the mail holds a link: " + mail, link.find());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link.group())).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo taker = app().getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
        assertNotNull("an activity of the app takes " + link.group(), taker);
        open(view.setClassName(taker.activityInfo.packageName, taker.activityInfo.name));
        return open(nextScreen());
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            // the clock runs on while the user waits, a frame a pass, as it does on a phone
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** The next activity the app started; waits for it. */
    static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil("a next screen is started", () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Taps the screen's take-a-photo button with a camera app on the phone, and plays that app: it
     * writes a small picture where the intent asks and answers RESULT_OK.
     */
    static void takePhoto(Activity screen, View button) throws Exception {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(camera, capture);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // FileProvider keeps the folders of the first test's app for good; each test's app has its own.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        button.performClick();
        Intent shot = nextScreen();
        try (OutputStream out = app().getContentResolver().openOutputStream(shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, null);
    }

    /** Whether a shown TextView under root reads text. */
    static boolean shows(View root, String text) {
        if (root == null || !root.isShown()) {
            return false;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Taps as a finger does: a touch down and up at the shown view's centre, given to the window the view
     * lies in, so that the topmost view at that point takes it.
     */
    static void tap(View view) {
        tap(view, view.getWidth() / 2f);
    }

    /** Taps as tap(view) does, x pixels from the view's left edge (as on a bar's thumb). */
    static void tap(View view, float left) {
        assertTrue("the view to tap shows and has a size", view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + left, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails when two texts shown on the laid-out screen under root lie one on the other. */
    static void assertNoTextsOverlap(View root) {
        List<TextView> texts = new ArrayList<>();
        List<Rect> places = new ArrayList<>();
        shownTexts(root, texts, places);
        for (int i = 0; i < texts.size(); i++) {
            for (int j = 0; j < i; j++) {
                if (Rect.intersects(places.get(i), places.get(j))) {
                    fail("\"" + words(texts.get(i)) + "\" " + places.get(i) + " lies on \"" + words(texts.get(j)) + "\" " + places.get(j));
                }
            }
        }
    }

    private static CharSequence words(TextView text) {
        return text.getText().length() > 0 ? text.getText() : text.getHint();
    }

    /**
     * The shown texts under view and the part of each that its parents let show, in the laid-out
     * window (the screen's size is the one laidOut gives, not the test display's).
     */
    private static void shownTexts(View view, List<TextView> texts, List<Rect> places) {
        if (!view.isShown()) {
            return;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            ((View) parent).getLocationInWindow(at);
            if (!place.intersect(at[0], at[1], at[0] + ((View) parent).getWidth(), at[1] + ((View) parent).getHeight())) {
                return;
            }
        }
        if (place.isEmpty()) {
            return;
        }
        if (view instanceof TextView && words((TextView) view) != null && words((TextView) view).length() > 0) {
            texts.add((TextView) view);
            places.add(place);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts, places);
            }
        }
    }

    /** The phone is online, as a phone is: a connected Wi-Fi network, and the sticky CONNECTIVITY_ACTION. */
    static void online() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setBackgroundDataSetting(true);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, true));
        app().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** The screen's API as the phone has it offline for the one request: that request fails with a network error. */
    static ApiService offlineFor(ApiService online, String request) {
        return (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class<?>[]{ApiService.class},
                (proxy, method, args) -> !method.getName().equals(request) ? method.invoke(online, args)
                        : method.getReturnType() == Single.class ? Single.error(new NetworkException(new IOException("offline")))
                        : Observable.error(new NetworkException(new IOException("offline"))));
    }

    /** Lays the screen out at a phone's size, as its window would; answers true to sit in a wait. */
    static boolean laidOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        return true;
    }
}

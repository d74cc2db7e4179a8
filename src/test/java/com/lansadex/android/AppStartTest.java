package com.lansadex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServerTestBase;

import com.lansadex.android.ui.AuthActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start, as README's start command runs it: the API server on this machine, then the
 * manifest's application and its MAIN/LAUNCHER activity under Robolectric. With no account on the
 * device the launcher's "me" leads to the welcome screen, once: prints its texts and saves it as
 * target/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends ApiServerTestBase {

    @Test
    public void startWithNoAccountShowsTheWelcomeScreenOnce() throws Exception {
        MmApplication app = (MmApplication) RuntimeEnvironment.getApplication();
        assertNotNull("onCreate builds the component", app.getCachedAppComponent());
        assertNotNull("onCreate injects the application", app.getMessageService());

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, launcher.activityInfo.name);
        Activity start = open(main);

        // openDeepLink answers from the server on another thread, then finishes on the main one.
        Intent me = onlyScreenStarted(app);
        assertTrue("the launcher finishes", start.isFinishing());

        // With no account on the device, MainActivity opens "sign_out", the welcome screen; the
        // requests it still makes fail for want of an account and restart nothing.
        open(me);
        Intent welcome = onlyScreenStarted(app);
        assertEquals(AuthActivity.class.getName(), welcome.getComponent().getClassName());
        Activity screen = open(welcome);
        shadowOf(Looper.getMainLooper()).idle();
        View decor = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(decor);
        save(decor, new File("target/app-start.png"));
    }

    /**
     * Runs the main thread a frame a pass until the app starts a screen, and 5 s more for any other
     * start (a restart of the launcher), then hands out that one screen. The system's permission
     * request (MainActivity's nearby tab asks for the location) names no screen and is left out.
     */
    private static Intent onlyScreenStarted(MmApplication app) throws InterruptedException {
        List<Intent> screens = new ArrayList<>();
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            boolean none = screens.isEmpty();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null) {
                    screens.add(next);
                }
            }
            if (none && !screens.isEmpty()) {
                end = System.currentTimeMillis() + 5000;
            }
        }
        assertEquals("screens started: " + screens, 1, screens.size());
        return screens.get(0);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View decor, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}

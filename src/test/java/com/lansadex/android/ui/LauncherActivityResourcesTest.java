/*
 * Builds the launcher layout under the app theme and runs its progress animation without starting
 * LauncherActivity. It checks that the progress image holds the loaded animation and that the
 * animation repeats without end.
 */
package com.lansadex.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lansadex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen as LauncherActivity builds it: its layout, the progress view and the endless slide. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityResourcesTest {
    @Test
    public void launcherLayoutRunsItsProgressAnimation() {
        // The layout is inflated through a ContextThemeWrapper with AppTheme, so any theme
        // attributes it uses can resolve outside an activity.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.launcher, null);
        ImageView progress = (ImageView) root.findViewById(R.id.progress);
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.translate_inf_hr);
        progress.startAnimation(animation);
        // assertSame checks that the view holds the very animation object that was started, not a
        // copy.
        assertSame(animation, progress.getAnimation());
        // The repeat count is read from the animation as loaded from its resource.
        assertEquals(Animation.INFINITE, animation.getRepeatCount());
    }
}

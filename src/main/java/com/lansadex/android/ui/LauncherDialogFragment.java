/*
 * Shows the launcher layout as a dialog filling the screen, with a progress image that keeps
 * moving.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.lansadex.R;

/**
 * Full-screen wait shown while SettingsFragment signs out: the launcher screen with its running
 * progress, which the user cannot dismiss.
 */
public class LauncherDialogFragment extends AppCompatDialogFragment {
    public static final String TAG = "LauncherDialogFragment";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The full-screen black theme makes the dialog cover the whole window instead of appearing
        // as a floating box.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // Neither back nor a touch outside closes it; the code that shows it must dismiss it.
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.launcher, container, false);
        ImageView progress = (ImageView) view.findViewById(R.id.progress);
        // The animation starts each time the view is created, so it runs again after the view is
        // rebuilt.
        progress.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.translate_inf_hr));
        return view;
    }
}

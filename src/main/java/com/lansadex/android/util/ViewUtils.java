package com.lansadex.android.util;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Small helpers for views: backgrounds, gradients, work after layout.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }

    /**
     * Paints the view's whole area with the gradient.
     */
    public static void applyGradient(View view, GradientPaintDrawable gradient) {
        setBackground(view, gradient);
    }

    /**
     * Paints the toolbar's title text with the gradient, once the title is laid out.
     */
    public static void applyTitleGradient(Toolbar toolbar, GradientPaintDrawable gradient) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().equals(toolbar.getTitle())) {
                final TextView title = (TextView) child;
                runAfterMeasure(title, () -> {
                    title.getPaint().setShader(gradient.getShaderFactory().resize(title.getWidth(), title.getHeight()));
                    title.invalidate();
                });
            }
        }
    }

    /**
     * Runs action now if view has been measured, else after its next layout pass.
     */
    public static void runAfterMeasure(final View view, final Runnable action) {
        if (view.getMeasuredWidth() > 0 && view.getMeasuredHeight() > 0) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}

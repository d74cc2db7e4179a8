package com.lansadex.android.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * An animation that scales a view between full size and a minimum scale,
 * depending on the interpolated time.
 */
public class ResizeAnimation extends Animation {

    View     view;
    final float minScale;


    /**
     * @param view the view to scale
     * @param minScale the minimum scale to apply
     */
    public ResizeAnimation(View view, float minScale) {
        this.view = view;
        this.minScale = minScale;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Scale falls from 1 at interpolatedTime 0 to minScale at 1. With minScale 0.5 and time
        // 0.5: 0.5 + 0.5 × 0.5 = 0.75. Math.abs maps negative times onto the same curve.
        float scale = minScale + (1f - minScale) * (1 - Math.abs(interpolatedTime));
        view.setScaleX(scale);
        view.setScaleY(scale);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}

/*
 * Same first three stops as SunriseGradient; only the color of the last stop is different.
 */
package com.lansadex.android.util;

public class SunsetGradient extends GradientPaintDrawable {
    public SunsetGradient() {
        super();
        addColorStop(0xFFEC407A, 0f);
        addColorStop(0xFF00ABBF, 0.3f);
        addColorStop(0xFFFCD735, 0.7f);
        addColorStop(0xFF826786, 100f);
    }
}

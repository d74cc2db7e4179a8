/*
 * Four-stop gradient whose first and last stops use the same color, at positions 0 and 100.
 */
package com.lansadex.android.util;

public class SunriseGradient extends GradientPaintDrawable {
    public SunriseGradient() {
        super();
        addColorStop(0xFFEC407A, 0f);
        addColorStop(0xFF00ABBF, 0.3f);
        addColorStop(0xFFFCD735, 0.7f);
        addColorStop(0xFFEC407A, 100f);
    }
}

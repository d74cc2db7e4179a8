/*
 * A six-stop gradient from 0.05 to 0.95; the same color at 0.45 and 0.55 gives a flat band in the
 * middle.
 */
package com.lansadex.android.util;

public class RainbowGradient extends GradientPaintDrawable {
    public RainbowGradient() {
        super();
        addColorStop(0xFFAD739C, 0.05f);
        addColorStop(0xFF9B7792, 0.25f);
        addColorStop(0xFF826786, 0.45f);
        addColorStop(0xFF826786, 0.55f);
        addColorStop(0xFF8787A4, 0.75f);
        addColorStop(0xFF7A87BA, 0.95f);
    }
}

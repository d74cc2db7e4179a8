/*
 * A rectangular PaintDrawable filled with a linear gradient built from color stops in the order
 * they are added. Each addColorStop call grows two parallel arrays by one entry and installs a
 * shader factory. The factory builds a LinearGradient from the top-left to the bottom-right corner
 * of the current bounds, with REPEAT tiling, then asks for a redraw. It starts with no stops, and
 * LinearGradient needs at least two colors, so callers add two or more stops before it is drawn.
 */
package com.lansadex.android.util;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;

public class GradientPaintDrawable extends PaintDrawable {
    /**
     * colors[i] and positions[i] describe one stop, and the two arrays always have the same
     * length.
     */
    private int[] colors;
    private float[] positions;

    public GradientPaintDrawable() {
        super();
        setShape(new RectShape());
        colors = new int[0];
        positions = new float[0];
    }

    public void addColorStop(int color, float position) {
        int[] oldColors = colors;
        // Builds a new array one element longer and copies the old entries over; for example, the
        // third call turns length 2 into 3.
        colors = new int[colors.length + 1];
        if (oldColors.length > 0) {
            System.arraycopy(oldColors, 0, colors, 0, oldColors.length);
        }
        colors[colors.length - 1] = color;
        float[] oldPositions = positions;
        positions = new float[positions.length + 1];
        if (oldPositions.length > 0) {
            System.arraycopy(oldPositions, 0, positions, 0, oldPositions.length);
        }
        positions[positions.length - 1] = position;
        // The factory reads the colors and positions fields when resize runs, so it always uses
        // the latest arrays and the current width and height.
        setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(
                        0,
                        0,
                        width,
                        height,
                        colors,
                        positions,
                        Shader.TileMode.REPEAT);
            }
        });
        // Makes the view redraw so the new stop shows without waiting for a bounds change.
        invalidateSelf();
    }
}

/*
 * Picasso transformation that draws the source unscaled on a square canvas and strokes two circles
 * on top of it: a border just inside an outer ring.
 */
package com.lansadex.android.ui.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.squareup.picasso.Transformation;

public class TopTransform implements Transformation {

    float borderWidth, ringWidth;

    int ringColor, borderColor;

    public TopTransform(float borderWidth, int borderColor, float ringWidth, int ringColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
        this.ringWidth = ringWidth;
        this.ringColor = ringColor;
    }

    @Override public Bitmap transform(Bitmap source) {
        // The canvas side is the shorter source side plus twice the combined width, truncated
        // before doubling. For example, a 100x80 source with border 2.5 and ring 3 gives 80 + 5 *
        // 2 = 90.
        int size = Math.min(source.getWidth(), source.getHeight()) +
                       ((int)(borderWidth + ringWidth) * 2);
        Bitmap paintedBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(paintedBitmap);

        Paint pthBorder = new Paint();
        Paint pthRing = new Paint();
        Path emptyPicturePath = new Path();

        //draw img
        float center = paintedBitmap.getWidth() / 2.0F;
        // The source is not cropped, so in the example above its 100-pixel width runs past the
        // 90-pixel canvas and is clipped.
        canvas.drawBitmap(source, borderWidth + ringWidth, borderWidth + ringWidth, new Paint());

        //draw border
        pthBorder.reset();
        pthBorder.setAntiAlias(true);
        pthBorder.setStrokeWidth(borderWidth);
        pthBorder.setStyle(Paint.Style.STROKE);
        pthBorder.setColor(borderColor);

        // In the example the radius is 45 - (1.25 + 3) = 40.75, so the 2.5-wide stroke covers 39.5
        // to 42, just inside the ring.
        emptyPicturePath.addCircle(center, center, center - (borderWidth / 2 + ringWidth), Path.Direction.CW);
        canvas.drawPath(emptyPicturePath, pthBorder);

        //draw ring
        pthRing.reset();
        pthRing.setFlags(Paint.ANTI_ALIAS_FLAG);
        pthRing.setStrokeWidth(ringWidth);
        pthRing.setStyle(Paint.Style.STROKE);
        pthRing.setColor(ringColor);

        emptyPicturePath = new Path();
        // Radius 45 - 1.5 = 43.5 with a 3-wide stroke covers 42 to 45, which reaches the canvas
        // edge.
        emptyPicturePath.addCircle(center, center, center - (ringWidth / 2), Path.Direction.CW);
        canvas.drawPath(emptyPicturePath, pthRing);

        if (source != paintedBitmap) {
            source.recycle();
        }
        return paintedBitmap;
    }

    @Override public String key() {
        // All four settings go into the cache key, so results with different styles are cached
        // separately.
        return "top-transform - " + borderWidth + " - " + borderColor + " - " + ringWidth + " - " + ringColor;
    }
}

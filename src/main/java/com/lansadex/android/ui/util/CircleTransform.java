package com.lansadex.android.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Draws the source with its corners rounded by the given radius; a radius of half the image size
 * gives a circle. Pixels outside stay transparent.
 */
public class CircleTransform implements Transformation {

    private final float radius;

    public CircleTransform(float radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

        new Canvas(bitmap).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);

        // The source is recycled, so callers must not reuse it after transform returns.
        source.recycle();

        return bitmap;
    }

    @Override
    public String key() {
        return "circle-" + radius;
    }
}

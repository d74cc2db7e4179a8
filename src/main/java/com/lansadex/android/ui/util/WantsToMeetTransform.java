/*
 * Picasso transformation that cuts the centred square out of a bitmap and paints it as an
 * anti-aliased circle on a new bitmap. The source is recycled, as Picasso requires when a new
 * bitmap is returned.
 */
package com.lansadex.android.ui.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import com.squareup.picasso.Transformation;

public class WantsToMeetTransform implements Transformation {

    private Path mPath;

    public WantsToMeetTransform() {
        mPath = new Path();
    }

    @Override
    public String key() {
        // Picasso adds this string to the cache key of the transformed image.
        return "liked_you_transformer";
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        int x = (source.getWidth() - size) / 2;
        // Offsets of the centred square: a 90x150 source gives size 90, x = 0 and y = 30, so the
        // shader is shifted up by 30.
        int y = (source.getHeight() - size) / 2;

        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            Matrix matrix = new Matrix();
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }

        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(0xFF000000);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float radius = size / 2f;
        canvas.drawCircle(radius, radius, radius, paint);

        source.recycle();

        return bitmap;
    }
}

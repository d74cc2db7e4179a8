package d.a.a.a;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import com.squareup.picasso.Transformation;

/**
 * Small replacement for picasso-transformations' RoundedCornersTransformation under its
 * obfuscated name (not served here): a Picasso transformation that draws the picture inside a
 * rectangle with corners of the given radius, inset by the margin on every side.
 */
public class a_2 implements Transformation {
  private final int radius;

  private final int margin;

  public a_2(int radius, int margin) {
    this.radius = radius;
    this.margin = margin;
  }

  @Override
  public Bitmap transform(Bitmap source) {
    int width = source.getWidth();
    int height = source.getHeight();
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    canvas.drawRoundRect(new RectF(margin, margin, width - margin, height - margin), radius, radius, paint);
    source.recycle();
    return bitmap;
  }

  @Override
  public String key() {
    return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ")";
  }
}

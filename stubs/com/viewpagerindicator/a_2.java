/*
 * Draws one grey dot per pager page, the current one filled, redrawing when a page is selected;
 * nothing shows before setViewPager.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small replacement for ViewPagerIndicator's page indicator under its obfuscated name (not served
 * here): setViewPager follows a pager and draws one dot a page, the current one filled.
 */
public class a_2 extends View {
  private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private ViewPager pager;

  public a_2(Context context) {
    super(context);
  }

  public a_2(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setViewPager(ViewPager viewPager) {
    pager = viewPager;
    pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        invalidate();
      }
    });
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (pager == null || pager.getAdapter() == null) {
      return;
    }
    int count = pager.getAdapter().getCount();
    if (count == 0) {
      return;
    }
    float radius = Math.min(getHeight() / 2f, getWidth() / (count * 3f));
    float step = radius * 3;
    float x = (getWidth() - step * (count - 1)) / 2f;
    float y = getHeight() / 2f;
    paint.setColor(0xFF888888);
    for (int page = 0; page < count; page++) {
      paint.setStyle(page == pager.getCurrentItem() ? Paint.Style.FILL : Paint.Style.STROKE);
      canvas.drawCircle(x + page * step, y, radius * 0.8f, paint);
    }
  }
}

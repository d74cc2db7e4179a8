/*
 * Feeds a ViewPager with one inflated page per Highlight, each showing an optional icon and up to
 * two lines of text. Every page uses the same layout resource. instantiateItem fills the page from
 * the list entry at its position and returns the view itself as the page key, which
 * isViewFromObject then matches by identity. The list is held by reference, so the page count
 * follows its current size.
 */
package com.lansadex.android.ui.widget;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.lansadex.R;

import java.util.List;

public class HighlightsPageAdapter extends PagerAdapter {
  private List<Highlight> mHighlightList;
  private int mLayoutId;
  private float mPageWidth;

  public HighlightsPageAdapter(List<Highlight> highlightList, int layoutId, float pageWidth) {
    mHighlightList = Preconditions.checkNotNull(highlightList);
    mLayoutId = layoutId;
    mPageWidth = pageWidth;
  }

  public HighlightsPageAdapter(List<Highlight> highlightList, int layoutId) {
    this(highlightList, layoutId, 1.f);
  }

  @Override
  public int getCount() {
    return mHighlightList.size();
  }

  /**
   * Each page takes this fraction of the pager width. The two-argument constructor passes 1, a
   * full page, while a value such as 0.8 leaves part of the next page in view.
   */
  @Override
  public float getPageWidth(int position) {
    return mPageWidth;
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Inflated without a parent, so the layout root's own layout parameters are not applied; the
    // view is attached to the container further down.
    View v = LayoutInflater.from(container.getContext()).inflate(mLayoutId, null);
    Highlight highlight = mHighlightList.get(position);

    // The icon view is required, and a layout without android.R.id.icon fails here with a
    // NullPointerException; the background and text views are optional and are skipped when
    // absent.
    ImageView icon = Preconditions.checkNotNull((ImageView) v.findViewById(android.R.id.icon));
    View bg = v.findViewById(R.id.highlightBg);
    TextView text1 = (TextView) v.findViewById(android.R.id.text1);
    TextView text2 = (TextView) v.findViewById(android.R.id.text2);

    // An iconId of zero or less means no icon. INVISIBLE keeps the icon's space so the page layout
    // does not shift, unlike the GONE used below for empty texts.
    if (highlight.iconId > 0) {
      icon.setVisibility(View.VISIBLE);
      icon.setImageResource(highlight.iconId);
      if (bg != null) {
        bg.setVisibility(View.VISIBLE);
      }
    } else {
      icon.setVisibility(View.INVISIBLE);
      if (bg != null) {
        bg.setVisibility(View.INVISIBLE);
      }
    }
    if (text1 != null) {
      // A null or empty string hides the line with GONE, which collapses its space.
      if (!Strings.isNullOrEmpty(highlight.text1)) {
        text1.setText(highlight.text1);
        text1.setVisibility(View.VISIBLE);
      } else {
        text1.setVisibility(View.GONE);
      }
    }
    if (text2 != null) {
      if (!Strings.isNullOrEmpty(highlight.text2)) {
        text2.setText(highlight.text2);
        text2.setVisibility(View.VISIBLE);
      } else {
        text2.setVisibility(View.GONE);
      }
    }

    container.addView(v);
    return v;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // Views are not removed from the container here.
  }

  /**
   * Immutable data for one page; leaving text2 null hides the second line.
   */
  public static class Highlight {
    public final int iconId;
    public final String text1;
    public final String text2;

    public Highlight(int iconId, String text1) {
      this(iconId, text1, null);
    }

    public Highlight(int iconId, String text1, String text2) {
      this.iconId = Preconditions.checkNotNull(iconId);
      this.text1 = text1;
      this.text2 = text2;
    }
  }
}

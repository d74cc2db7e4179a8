package com.lansadex.android.ui.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.google.common.base.Preconditions;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Fragment adapter class for ViewPager with Lansadex specific extensions */
public abstract class LansadexFragmentPagerAdapter extends FragmentStatePagerAdapter {
  private final FragmentManager mFragmentManager;
  private WeakReference<Fragment> mCurrent;
  private WeakReference<Fragment> mPrevious;
  private final Map<String, Fragment> mFragments = new HashMap<>();

  protected LansadexFragmentPagerAdapter(FragmentManager fm) {
    super(fm);
    mFragmentManager = Preconditions.checkNotNull(fm);
  }

  /**
   * @param viewId View id of ViewPager control.
   * @param itemId Item id of ViewPager item to return a fragment for.
   * @return Fragment for ViewPager item or null if item id is invalid or not yet present.
   */
  public final Fragment findFragment(int viewId, int itemId) {
    return mFragments.get(makeFragmentName(viewId, itemId));
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Object item = super.instantiateItem(container, position);
    mFragments.put(makeFragmentName(container.getId(), position), (Fragment) item);
    return item;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    mFragments.remove(makeFragmentName(container.getId(), position));
    super.destroyItem(container, position, object);
  }

  /**
   * @param viewId View id of ViewPager control.
   * @param itemId Item id of ViewPager item to return a fragment for.
   * @return Unique fragment name for ViewPager item.
   */
  public final String makeFragmentName(int viewId, int itemId) {
    // For example, viewId 7 and itemId 2 give "android:switcher:7:2".
    return "android:switcher:" + viewId + ":" + itemId;
  }

  public abstract String getFragmentUrl(int position);

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    // Only a change of primary item moves current into previous. Repeated calls with the same
    // fragment leave previous as it was.
    if (getCurrent() != object) {
      mPrevious = mCurrent;
      // Weak references keep the adapter from holding fragments alive, so getCurrent and
      // getPrevious may return null once one is collected.
      mCurrent = new WeakReference<>((Fragment) object);
    }

    super.setPrimaryItem(container, position, object);
  }

  public Fragment getPrevious() {
    return mPrevious != null ? mPrevious.get() : null;
  }

  public Fragment getCurrent() {
    return mCurrent != null ? mCurrent.get() : null;
  }

  /** Page selection callback hook for fragment lifecycle notification */
  public interface ViewPagerFragmentListener {
    void onViewPageSelected();

    void onViewPageUnselected();
  }
}

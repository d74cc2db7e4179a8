/*
 * Supplies ViewPager pages that each show one Photo in a zoomable PhotoView, loaded through
 * Picasso, with an optional title footer below it. Each page is inflated from the given layout,
 * filled from the list by position and added to the container, and the view itself is the key
 * ViewPager uses for that page. The public mHideFooter flag is read each time a page is built, and
 * update() rewrites the footer of the current primary page in place.
 */
package com.lansadex.android.ui;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.model.Photo;
import com.lansadex.android.ui.widget.BasePagerAdapter;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The pager adapter, which provides the pages to the view pager widget.
 */
class ImagePagerAdapter extends BasePagerAdapter {

    public static final String TAG = ImagePagerAdapter.class.getSimpleName();
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    private List<Photo> mList;
    private final Picasso mPicasso;
    public boolean mHideFooter;
    /**
     * Tag attached to every Picasso request made here, so the caller can pause, resume or cancel
     * all image loads of this pager as one group.
     */
    private final Object mPicassoTag;
    private int mLayoutId;

    public ImagePagerAdapter(Context context, List<Photo> list, @LayoutRes int layoutRes, final Object picassoTag) {
        mList = Preconditions.checkNotNull(list);
        mLayoutId = layoutRes;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mPicasso = Picasso.with(mContext);
        mPicassoTag = picassoTag;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflated layout is expected to hold a PhotoView with id photo. Inflating without a
        // parent means the root's layout params are not applied.
        View view = mLayoutInflater.inflate(mLayoutId, null);
        final Photo photo = mList.get(position);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.photo);
        mPicasso.load(photo != null ? photo.toUri() : null).
                fit().centerInside().error(R.drawable.placeholder_broken_large).
                noPlaceholder().tag(mPicassoTag).into(imageView);

        final Optional<View> footer = Optional.fromNullable(view.findViewById(R.id.view_photo_footer));
        if (!mHideFooter) {
            setTitle(photo, view);
        } else {
            footer.get().setVisibility(View.GONE);
        }
        container.addView(view);

        // Return the root view.
        return view;
    }

    /**
     * Shows the footer and sets its text only when the photo has a non-empty title; an absent or
     * "" title hides the footer. A layout without a footer view is left unchanged.
     */
    private void setTitle(Photo photo, View view) {
        final Optional<View> footer = Optional.fromNullable(view.findViewById(R.id.view_photo_footer));
        TextView textView = (TextView) view.findViewById(R.id.text);
        if (footer.isPresent()) {
            if (photo.getTitle().isPresent() && !photo.getTitle().get().isEmpty()) {
                footer.get().setVisibility(View.VISIBLE);
                textView.setText(photo.getTitle().get());
            } else {
                footer.get().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void update(Photo item) {
        // Only the page reported as primary is refreshed; other pages keep their old title until
        // they are rebuilt.
        final View view = (View) getPrimaryItem();
        if (view != null) {
            setTitle(item, view);
        } else {
            Log.e(TAG, "no primary item!");
        }
    }

    @Override
    public int getItemPosition(final Object object) {
        // POSITION_NONE makes ViewPager destroy and re-create every page on notifyDataSetChanged,
        // so changes to the list are shown.
        return POSITION_NONE;
    }

}

/*
 * Supplies the pages of a ViewPager that shows a list of Photo objects, one inflated view per
 * position. The constructor fixes the list, the Picasso instance, the request tag and the display
 * mode. instantiateItem builds each page, picks a layout and placeholder from the full-screen flag
 * and the current user, and starts an asynchronous Picasso load into the page. setUser,
 * setImageClickListener and setCropImage only change fields that instantiateItem reads, so they
 * affect pages built after the call.
 */
package com.lansadex.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.BasePagerAdapter;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

class GalleryPagerAdapter extends BasePagerAdapter {
    public static final String TAG = "ImagePagerAdapter";

    /**
     * Holds the caller's list reference, so getCount and instantiateItem see later changes made to
     * that list.
     */
    private List<Photo> mList;
    private final LayoutInflater mLayoutInflater;
    private final Picasso mPicasso;
    /**
     * Passed to every Picasso request so callers can pause, resume or cancel this adapter's loads
     * as a group by the same tag.
     */
    private final Object mPicassoTag;
    private View.OnClickListener imageClickListener;
    private boolean mCropImage;
    private int mBlueBackground;
    private User mUser;
    private boolean mFullScreen;

    public GalleryPagerAdapter(Context aContext, List<Photo> aImages, Object aPicassoTag, User mUser, boolean fullScreen) {
        mList = Preconditions.checkNotNull(aImages);
        mLayoutInflater = LayoutInflater.from(aContext);
        mPicasso = Picasso.with(aContext);
        mPicassoTag = aPicassoTag;
        mCropImage = true;
        this.mUser = mUser;
        this.mFullScreen = fullScreen;
        // The colour is resolved once here, so instantiateItem does not look it up for each page.
        this.mBlueBackground = aContext.getResources().getColor(R.color.blue_background);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.view_gallery_item, container, false);
        Photo photo = mList.get(position);

        ViewStub stub = (ViewStub) itemView.findViewById(R.id.photo_stub);
        // The stub must get its layout before inflate(). Both layouts are expected to contain the
        // R.id.photo ImageView that is looked up next.
        stub.setLayoutResource(mFullScreen ? R.layout.view_gallery_item_photo : R.layout.view_gallery_item_image);
        stub.inflate();

        ImageView imageView = (ImageView) itemView.findViewById(R.id.photo);

        if(imageClickListener != null) {
            imageView.setOnClickListener(imageClickListener);
        }

        // fit() sizes the decoded image to the ImageView's measured bounds. centerCrop fills the
        // view and trims the overflow, while centerInside keeps the whole image visible.
        RequestCreator requestCreator = mPicasso.load(photo != null ? photo.toUri(): null).fit();
        requestCreator = mCropImage ? requestCreator.centerCrop() : requestCreator.centerInside();

        int noImage = mFullScreen ? R.drawable.no_photo_square_male : R.drawable.no_photo_square_male_medium;
        int noFemaleImage = mFullScreen ? R.drawable.no_photo_square_female : R.drawable.no_photo_square_female_medium;
        int errorDrawable = mFullScreen ? R.drawable.no_photo_square_broken : R.drawable.no_photo_square_broken_medium;
        // The placeholder depends on the user. With no user it is the broken-photo drawable, a
        // FEMALE user gets the female drawable, and any other user gets the male one. In
        // non-full-screen mode each is the medium variant; for example, a female user with
        // mFullScreen false gets no_photo_square_female_medium.
        noImage = mUser != null ? (User.Gender.FEMALE.equals(mUser.getUserItemGender()) ? noFemaleImage : noImage) : errorDrawable;

        if(mFullScreen) {
            itemView.setBackgroundColor(Color.BLACK);
        } else {
            itemView.setBackgroundColor(mBlueBackground);
        }

        // The placeholder shows while loading, and errorDrawable replaces it if the load fails.
        requestCreator.error(errorDrawable).tag(mPicassoTag).placeholder(noImage).into(imageView);

        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public void setUser(User mUser) {
        this.mUser = mUser;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setImageClickListener(View.OnClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setCropImage(boolean aCropImage) {
        this.mCropImage = aCropImage;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged. That
        // is how a new user or crop setting reaches pages already on screen.
        return POSITION_NONE;
    }
}

/*
 * Feeds a RecyclerView from a list of SocialPhoto objects, plus one trailing row built from a
 * loading layout while loading is on. getItemCount adds that row and getItemViewType marks the
 * position equal to the list size as it, so both follow mLoading. Photo rows bind through a
 * data-binding class, load a picture with Picasso and report taps to an optional listener.
 * getPhotos returns the same list object the constructor received.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.R;
import com.lansadex.android.databinding.PhotoViewBinding;
import com.lansadex.android.model.Image;
import com.lansadex.android.model.SocialPhoto;
import com.squareup.picasso.Picasso;

import java.util.List;

public class SocialPhotoAdapter extends RecyclerView.Adapter<SocialPhotoAdapter.PhotoViewHolder> {

    private final static int VIEW_TYPE_ALBUM = 1;
    private final static int VIEW_TYPE_LOADING = 2;


    private int mLoadingPosition;
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private List<SocialPhoto> mPhotos;
    private FeedAdapter.OnItemClickListener mOnPhotoClickListener;
    private boolean mLoading;

    public SocialPhotoAdapter(List<SocialPhoto> photos, Context context)
    {
        mPhotos = photos;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position)
    {
        // Position equal to the photo count is one past the last photo, which exists only when
        // getItemCount includes the loading row.
        if (mPhotos.size() == position)
        {
            return VIEW_TYPE_LOADING;
        }

        return VIEW_TYPE_ALBUM;
    }


    @Override
    public PhotoViewHolder onCreateViewHolder(final ViewGroup parent, int viewType)
    {
        if (viewType == VIEW_TYPE_LOADING)
        {
            ViewGroup loadingRow = (ViewGroup) mLayoutInflater.inflate(R.layout.profiles_list_grid_loading, parent, false);


            // The loading holder has no binding, so getBinding returns null for it;
            // onBindViewHolder touches the binding only for album rows.
            return new PhotoViewHolder(loadingRow);
        }

        return new PhotoViewHolder(PhotoViewBinding.inflate(mLayoutInflater, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder holder, final int position)
    {
        if (holder.getItemViewType() == VIEW_TYPE_ALBUM) {
            final SocialPhoto photo = mPhotos.get(position);
            if (photo != null && photo.images().size() != 0) {
                // Each image entry posts a Picasso load into the same ImageView, using a URL the
                // photo builds from that image's width and height.
                for (final Image image : photo.images()) {
                    final SocialPhotoAdapter adapter = this;
                    holder.fbPhotoViewBinding.image.post(() -> Picasso.with(adapter.mContext)
                            .load(photo.getUrl(image.width(), image.height()))
                            .placeholder(R.drawable.placeholder_img)
                            .into(holder.fbPhotoViewBinding.image));
                }
            }

            // The position is captured at bind time, so the listener gets the index this holder
            // had when last bound.
            holder.getBinding().image.setOnClickListener(v -> {
                if (mOnPhotoClickListener != null) {
                    mOnPhotoClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        return mPhotos.size() + (mLoading ? 1 : 0);
    }

    public void setLoading(boolean loading)
    {
        if (mLoading == false && loading == true)
        {
            notifyItemInserted(mPhotos.size());
        }
        else if (mLoading == true && loading == false)
        {
            // mLoadingPosition is the index the loading row got when loading began. Example:
            // loading starts with 10 photos, so it is 10; if the list reaches 12, 12 - 10 - 1 = 1
            // and row 10 is reported changed, but at 11 the row at 11 is reported removed.
            if (mPhotos.size() - mLoadingPosition - 1 >= 1)
            {
                notifyItemChanged(mLoadingPosition);
            }
            else
            {
                notifyItemRemoved(mPhotos.size());
            }
        }

        mLoading = loading;

        if (mLoading == true)
        {
            // Computed after mLoading is set, so the count includes the loading row and this
            // equals mPhotos.size().
            mLoadingPosition = getItemCount() - 1;
        }
    }


    public List<SocialPhoto> getPhotos()
    {
        return mPhotos;
    }

    public void setOnPhotoClickListener(FeedAdapter.OnItemClickListener onPhotoClickListener)
    {
        mOnPhotoClickListener = onPhotoClickListener;
    }


    public static class PhotoViewHolder extends RecyclerView.ViewHolder {

        private PhotoViewBinding fbPhotoViewBinding;

        public PhotoViewHolder(View itemView)
        {
            super(itemView);

        }

        public PhotoViewHolder(PhotoViewBinding photoViewBinding)
        {
            this(photoViewBinding.f());
            fbPhotoViewBinding = photoViewBinding;
        }

        public PhotoViewBinding getBinding()
        {
            return fbPhotoViewBinding;
        }

    }


    public interface OnItemClickListener
    {
        void onItemClick(View v, int position);
    }
}

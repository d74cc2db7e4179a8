/*
 * Lists Facebook albums in a RecyclerView, with an optional loading row appended after the last
 * album. getItemCount adds that row while mLoading is true, and getItemViewType marks it at index
 * mAlbums.size(). setLoading switches the flag and sends the matching insert, change or remove
 * notification. Album rows bind a title, a photo-count subtitle and a cover image; clicks on the
 * cover report the bound position to an OnItemClickListener.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.R;
import com.lansadex.android.databinding.AlbumViewBinding;
import com.lansadex.android.model.FacebookAlbum;
import com.lansadex.android.model.Image;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FbAlbumAdapter extends RecyclerView.Adapter<FbAlbumAdapter.AlbumViewHolder>{

    private static final int VIEW_TYPE_ALBUM = 1;
    private static final int VIEW_TYPE_LOADING = 2;
    private List<FacebookAlbum> mAlbums;
    private final Context mContext;
    private OnItemClickListener mOnAlbumClickListener;
    /**
     * While true, getItemCount is one larger than the album count, to make room for the loading
     * row.
     */
    private boolean mLoading;
    /**
     * Set to the loading row's index each time loading is turned on; setLoading later compares it
     * with the new album count.
     */
    private int mLoadingPosition;
    private final LayoutInflater mLayoutInflater;
    Picasso picasso;


    public FbAlbumAdapter(List<FacebookAlbum> albums, Context context, Picasso picasso) {
        this.mAlbums = albums;
        this.mContext = context;
        this.picasso = picasso;
        this.mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(final int position) {
        // The loading type is only reachable while mLoading adds the extra slot, since otherwise
        // the last index is mAlbums.size() - 1.
        if (mAlbums.size() == position) {
            return VIEW_TYPE_LOADING;
        } else {
            return VIEW_TYPE_ALBUM;
        }
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
       if (viewType == VIEW_TYPE_LOADING) {
            ViewGroup loadingView = (ViewGroup) mLayoutInflater.inflate(R.layout.profiles_list_grid_loading, parent, false);
            // A holder built from a plain view has no binding, so onBindViewHolder must not touch
            // fbAlbumViewBinding for this type.
            return new AlbumViewHolder(loadingView);
        } else {
            return new AlbumViewHolder(AlbumViewBinding.inflate(mLayoutInflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, final int position) {
        if (holder.getItemViewType() == VIEW_TYPE_ALBUM) {
            FacebookAlbum album = mAlbums.get(position);

            if (album.coverPhoto() != null && album.coverPhoto().images().size() != 0) {
                // Every non-null image URL is posted to the same image view in turn; Picasso
                // cancels an earlier request when a newer one targets the same view.
                for (Image image : album.coverPhoto().images()) {
                    final String url = album.coverPhoto().getUrl(image.width(), image.height());
                    if (url != null) {
                        holder.fbAlbumViewBinding.image.post(() -> Picasso.with(FbAlbumAdapter.this.mContext).load(url)
                                .placeholder(R.drawable.placeholder_img)
                                .into(holder.fbAlbumViewBinding.image));
                    }
                }
            }

            holder.fbAlbumViewBinding.setTitle(album.name());
            // The subtitle is set only when there are 1 or more photos. For 0 or fewer it is
            // cleared.
            if (album.photoCount() > 1) {
                holder.fbAlbumViewBinding.setSubtitle(mContext.getString(R.string.photo_plural_string, album.photoCount()));
            } else if (album.photoCount() == 1) {
                holder.fbAlbumViewBinding.setSubtitle(mContext.getString(R.string.photo_singular_string, album.photoCount()));
            } else {
                holder.fbAlbumViewBinding.setSubtitle(null);
            }

            holder.fbAlbumViewBinding.image.setOnClickListener(v -> {
                if (mOnAlbumClickListener != null) {
                    // The listener gets the position captured when the row was bound.
                    mOnAlbumClickListener.onItemClick(v, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mAlbums.size() + (mLoading ? 1 : 0);
    }

    public void setLoading(final boolean loading) {
        // For example, with 10 albums, turning loading on inserts the loading row at index 10 and
        // records 10. When loading turns off with 12 albums, 12 - 10 - 1 = 1, so index 10 is
        // reported as changed. With 10 or 11 albums the result is below 1, and the row at
        // mAlbums.size() is reported as removed.
        if (!mLoading && loading) {
            notifyItemInserted(mAlbums.size());
        } else if (mLoading && !loading) {
            if (mAlbums.size() - mLoadingPosition - 1 >= 1) {
                notifyItemChanged(mLoadingPosition);
            } else {
                notifyItemRemoved(mAlbums.size());
            }
        }
        // The flag is stored after the notifications are sent, so mLoadingPosition is computed
        // from the new item count.
        mLoading = loading;
        if (mLoading) {
            mLoadingPosition = getItemCount() - 1;
        }
    }

    public void setOnAlbumClickListener(final OnItemClickListener onAlbumClickListener) {
        mOnAlbumClickListener = onAlbumClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }



    /**
     * One holder type serves both rows; fbAlbumViewBinding is set only through the binding
     * constructor and stays null for the loading row.
     */
    public static class AlbumViewHolder extends RecyclerView.ViewHolder {

        private AlbumViewBinding fbAlbumViewBinding;

        public AlbumViewHolder(final View itemView) {
            super(itemView);
        }

        public AlbumViewHolder(final AlbumViewBinding fbAlbumViewBinding) {
            this(fbAlbumViewBinding.f());
            this.fbAlbumViewBinding = fbAlbumViewBinding;
        }

       }
    }

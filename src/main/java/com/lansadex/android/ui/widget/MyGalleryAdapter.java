/*
 * Shows a fixed grid of PHOTOS_COUNT photo slots followed by one info item, whatever the size of
 * the photo list. getItemViewType fills slots with photos while any remain, marks the remaining
 * slots as empty, and makes the last position the info item. onBindViewHolder loads each photo
 * into two image views and shows one of them depending on whether the position is in the selection
 * from RecyclerViewAdapter. Clicks on either image go through the holder to the listener set by
 * setOnUserItemClickListener, and the gender chooses the placeholder.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansadex.R;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.util.RecyclerViewAdapter;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class MyGalleryAdapter extends RecyclerViewAdapter<Photo, MyGalleryAdapter.ProfileViewHolder> {

    /**
     * Photo and empty slots share one layout; the info item has its own, see onCreateViewHolder.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int VIEW_TYPE_PHOTO = 1;
        int VIEW_TYPE_NO_PHOTO = 2;
        int VIEW_TYPE_INFO = 3;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewMode {
        int VIEW_MODE_EDIT = 1;
    }

    public static final String PICASSO_TAG = "news_image";
    /**
     * Number of photo slots; getItemCount adds one for the info item. Photos past this index are
     * never shown.
     */
    public static final int PHOTOS_COUNT = 6;
    private List<Photo> photos;
    private Picasso mPicasso;
    private User.Gender gender;
    private final Context context;
    private ProfilesAdapter.OnItemClickListener<Photo> mOnUserItemClickListener;

    /**
     * Picasso is obtained for the application context, and the given context is kept for the
     * dimension lookup in onBindViewHolder. Gender starts as UNKNOWN, which gets the male
     * placeholder until setGender is called.
     */
    public MyGalleryAdapter(List<Photo> photos, Context context) {
        this.photos = photos;
        mPicasso = Picasso.with(context.getApplicationContext());
        gender = User.Gender.UNKNOWN;
        this.context = context;
    }

    @Override
    public ProfileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ViewType.VIEW_TYPE_PHOTO || viewType == ViewType.VIEW_TYPE_NO_PHOTO) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.my_gallery_photo_item, parent, false);
            return new ProfileViewHolder(binding);
        } else if (viewType == ViewType.VIEW_TYPE_INFO) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.my_gallery_info_item, parent, false);
            return new ProfileViewHolder(binding);
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // E.g. with 4 photos: 0-3 are photos, 4-5 empty slots, 6 the info item. With 7 or more
        // photos only the first PHOTOS_COUNT are shown and the last position stays the info item.
        if (position < photos.size() && position < PHOTOS_COUNT) {
            return ViewType.VIEW_TYPE_PHOTO;
        } else if (position < getItemCount() - 1) {
            return ViewType.VIEW_TYPE_NO_PHOTO;
        }
        return ViewType.VIEW_TYPE_INFO;
    }

    @Override
    public void onBindViewHolder(ProfileViewHolder holder, int position) {
        // The info item skips the photo setup and only gets the final binding call.
        int viewType = holder.getItemViewType();

        ViewDataBinding binding = holder.getBinding();
        if (viewType == ViewType.VIEW_TYPE_PHOTO || viewType == ViewType.VIEW_TYPE_NO_PHOTO) {
            // Data binding variable id of the item click listener
            binding.setVariable(26, mOnUserItemClickListener);
            // Only FEMALE picks the female placeholder, so UNKNOWN and any other value get the
            // male one.
            int placeholder = gender == User.Gender.FEMALE ? R.drawable.placeholder_female_large : R.drawable.placeholder_male_large;

            // padding is used only as a flag here: a selected slot hides avatar and shows avatar2,
            // and an unselected slot does the reverse.
            boolean isSelected = getSelectedItemsPositions().contains(position);
            int padding = isSelected ? (int) context.getResources().getDimension(R.dimen.user_grid_item_padding) : 0;
            holder.avatar.setVisibility(padding == 0 ? View.VISIBLE : View.GONE);
            holder.avatar2.setVisibility(padding == 0 ? View.GONE : View.VISIBLE);

            if (viewType == ViewType.VIEW_TYPE_PHOTO) {
                Photo mainPhoto = photos.get(position);
                mPicasso.load(mainPhoto.toUri())
                        .fit().centerCrop()
                        .placeholder(placeholder)
                        .error(R.drawable.placeholder_broken_large)
                        .tag(PICASSO_TAG)
                        .into(holder.avatar);

                // The same photo goes into both views, so changing the selection just toggles
                // visibility without a new load.
                mPicasso.load(mainPhoto.toUri())
                        .fit().centerCrop()
                        .placeholder(placeholder)
                        .error(R.drawable.placeholder_broken_large)
                        .tag(PICASSO_TAG)
                        .into(holder.avatar2);
            } else {
                // Pending loads are cancelled so a recycled holder doesn't show a late image; the
                // empty slot then shows the limit icon unscaled.
                mPicasso.cancelRequest(holder.avatar);
                mPicasso.cancelRequest(holder.avatar2);
                holder.avatar.setScaleType(ImageView.ScaleType.CENTER);
                holder.avatar.setImageResource(R.drawable.ic_photo_limit);
            }

            // Copied into the holder on each bind, so a listener set later reaches existing rows
            // only after they rebind.
            holder.itemClickListener = mOnUserItemClickListener;
        }
        binding.b();
    }

    public void setOnUserItemClickListener(ProfilesAdapter.OnItemClickListener<Photo> onUserItemClickListener) {
        mOnUserItemClickListener = onUserItemClickListener;
    }

    public void setGender(User.Gender gender) {
        // No notify call is made, so the new placeholder appears only on the next bind.
        this.gender = gender;
    }

    public List<Photo> getPhotos() {
        return photos;
    }

    @Override
    public int getItemCount() {
        // Constant: 7 items whether the list holds 0 or 10 photos.
        return PHOTOS_COUNT + 1;
    }

    static class ProfileViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView avatar, avatar2;
        private ViewDataBinding viewDataBinding;
        ProfilesAdapter.OnItemClickListener<Photo> itemClickListener;

        ProfileViewHolder(View itemView) {
            super(itemView);
            this.avatar = (ImageView) itemView.findViewById(R.id.user_item_avatar);
            this.avatar2 = (ImageView) itemView.findViewById(R.id.user_item_avatar2);
            // A layout without user_item_avatar gets no click listeners; a layout that has it must
            // also contain user_item_avatar2.
            if (avatar != null) {
                avatar.setOnClickListener(this);
                avatar2.setOnClickListener(this);
            }
        }

        ProfileViewHolder(ViewDataBinding binding) {
            this(binding.getRoot());
            this.viewDataBinding = binding;
        }

        public ViewDataBinding getBinding() {
            return viewDataBinding;
        }

        @Override
        public void onClick(View v) {
            // No item is passed, only the current adapter position, which can be NO_POSITION (-1)
            // while the holder is being removed.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, null, getAdapterPosition());
            }
        }
    }
}

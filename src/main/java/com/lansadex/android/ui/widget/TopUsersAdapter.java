/*
 * Shows each MaskedProfile as a round user picture in a RecyclerView, loaded by the given Picasso
 * with a colored ring and a gender-based placeholder. The constructor reads the image size and
 * ring widths from resources once and keeps template placeholders; each bind makes mutable copies
 * and paints their ring in a position-picked color. addTopUsers merges new profiles in and
 * notifies only the inserted range, and picture taps go to an optional OnItemClickListener.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansadex.R;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.util.CircleTransform;
import com.lansadex.android.ui.util.TopTransform;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class TopUsersAdapter extends RecyclerView.Adapter<TopUsersAdapter.ViewHolder>
{
    /**
     * The only view type: getItemViewType always returns it, and both onCreateViewHolder and
     * onBindViewHolder throw IllegalArgumentException for any other.
     */
    private static final int TYPE_ITEM = Integer.MIN_VALUE;
    private final Picasso mPicasso;
    private final float radius;
    private final float innerStrokeWidth;
    private final float outerStrokeWidth;
    private LayerDrawable mFemalePlaceholder;
    private LayerDrawable mMalePlaceholder;
    private LayerDrawable mBrokenPlaceholder;
    private List<MaskedProfile> mTopUsers;
    private int[] colors = new int[]{-1294214, -6729569, -12811581, -16733249, -7683513, -2891944, -207051, -685499, -955545};


    TopUsersAdapter(Context context, List<MaskedProfile> topUsers, Picasso picasso)
    {
        mTopUsers = topUsers;
        mPicasso = picasso;

        Resources resources = context.getResources();
        // Half the image size dimension, passed as the radius to CircleTransform.
        radius = resources.getDimension(R.dimen.top_user_image_size) / 2f;
        innerStrokeWidth = resources.getDimension(R.dimen.top_user_image_stroke);
        outerStrokeWidth = resources.getDimension(R.dimen.top_user_image_second_stroke);
        mMalePlaceholder = (LayerDrawable) resources.getDrawable(R.drawable.nearby_placeholder_male);
        mFemalePlaceholder = (LayerDrawable) resources.getDrawable(R.drawable.nearby_placeholder_female);
        mBrokenPlaceholder = (LayerDrawable) resources.getDrawable(R.drawable.nearby_placeholder_no_photo);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        switch (viewType)
        {
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.top_user_item, parent, false);

                return new ViewHolder(view);
            default:
                throw new IllegalArgumentException("UNKNOWN view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        ImageView image = (ImageView) holder.image;
        switch (holder.getItemViewType())
        {
            case TYPE_ITEM:
                final MaskedProfile topUser = mTopUsers.get(position);
                final TopUsersAdapter adapter = this;
                image.setOnClickListener(v ->
                {
                    // The size check runs at tap time, so a tap whose position is past the current
                    // list end is ignored; the profile reported is the one captured at bind time.
                    if (adapter.mOnItemClickListener != null && mTopUsers.size() > position)
                    {
                        adapter.mOnItemClickListener.onClick(topUser);
                    }
                });
                Photo photo = topUser.getUser().getMainPhoto().orNull();
                // The modulus is colors.length - 1, i.e. 8 for nine colors: position 0 uses index
                // 1, position 6 index 7, and position 7 wraps to index 0.
                int color = colors[(position + 1) % (colors.length - 1)];
                LayerDrawable drawable = (LayerDrawable) (User.Gender.FEMALE.equals(topUser.getUser().getUserItemGender()) ? mFemalePlaceholder : mMalePlaceholder)
                        .getConstantState().newDrawable().mutate();
                LayerDrawable brokenPlaceholder = (LayerDrawable) mBrokenPlaceholder.getConstantState().newDrawable().mutate();

                // Layer 1 of each placeholder must be a GradientDrawable; its stroke gets the
                // outer ring width and row color so the placeholder ring matches the ring drawn on
                // the loaded picture.
                GradientDrawable innerCircle = (GradientDrawable) drawable.getDrawable(1);
                innerCircle.setStroke(Math.round(outerStrokeWidth), color);

                GradientDrawable innerCircleMale = (GradientDrawable) brokenPlaceholder.getDrawable(1);
                innerCircleMale.setStroke(Math.round(outerStrokeWidth), color);

                // The image is resized to the top_user_image_size dimension and center-cropped,
                // never scaled up, then cropped round and ringed with a white inner stroke and the
                // row-colored outer stroke; failed loads show the broken placeholder.
                mPicasso.load(photo != null ? photo.toUri() : null)
                        .resizeDimen(R.dimen.top_user_image_size, R.dimen.top_user_image_size).centerCrop()
                        .placeholder(drawable)
                        .onlyScaleDown().transform(new CircleTransform(radius))
                        .transform(new TopTransform(innerStrokeWidth, Color.WHITE, outerStrokeWidth, color))
                        .error(brokenPlaceholder)
                        .into(image);

                break;
            default:
                throw new IllegalArgumentException("UNKNOWN view type " + holder.getItemViewType());
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        return TYPE_ITEM;
    }


    @Override
    public int getItemCount()
    {
        return mTopUsers.size();
    }

    void addTopUsers(List<MaskedProfile> topUsers)
    {
        int oldSize = mTopUsers.size();
        Set<MaskedProfile> users = new LinkedHashSet<>(mTopUsers);
        // LinkedHashSet keeps the current order followed by new profiles in their given order; if
        // addAll adds nothing, the list is kept and the notified count is 0. Example: 5 profiles
        // plus [an existing one, B, C] gives 7 and notifies range (5, 2).
        if (users.addAll(topUsers))
        {
            // A new list replaces mTopUsers, so a list passed to the constructor or obtained
            // earlier from getTopUsers no longer tracks the adapter's contents.
            mTopUsers = new ArrayList<>(users);
        }
        // duplicates are dropped by the set, so only the really added items are announced
        notifyItemRangeInserted(oldSize, mTopUsers.size() - oldSize);
    }

    public List<MaskedProfile> getTopUsers()
    {
        return mTopUsers;
    }

    public interface OnItemClickListener
    {
        void onClick(MaskedProfile item);
    }

    private OnItemClickListener mOnItemClickListener;

    void setOnItemClickListener(OnItemClickListener listener)
    {
        mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        ImageView image;

        public ViewHolder(View itemView)
        {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.user_image);
        }
    }
}

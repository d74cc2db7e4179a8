/*
 * Shows each MaskedProfile as a player card row. getView takes the profile's User, reuses or
 * inflates a data-bound card kept in a ViewHolder tag, then sets the online and badge icons, the
 * binding variables and a subtitle click handler, and loads the main photo with a placeholder
 * chosen by gender. If setPicasso was not called first, a Picasso instance is made on the first
 * getView. The static setStatus helpers apply the same icon choices to other TextViews.
 */
package com.lansadex.android.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.databinding.PlayerCardBinding;
import com.lansadex.android.util.SunriseGradient;
import com.lansadex.android.util.ViewUtils;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PlayAdapter extends ArrayAdapter<MaskedProfile> {

    /**
     * getView reads rows from this list reference, not through getItem.
     */
    private List<MaskedProfile> mPlayers;
    private Picasso mPicasso;

    /**
     * May stay null; taps on the subtitle then do nothing.
     */
    private View.OnClickListener mNameClickListener;

    public PlayAdapter(Context context, List<MaskedProfile> players) {
        super(context, 0, players);
        mPlayers = players;
    }

    public List<MaskedProfile> getPlayersList() {
        return mPlayers;
    }

    /**
     * Stored as the row view's tag, so the image lookup and the binding happen once per inflated
     * row, not on every bind.
     */
    static class ViewHolder {

        final ImageView imageView;
        PlayerCardBinding binding;

        public PlayerCardBinding getViewBinding() {
            return binding;
        }

        ViewHolder(View view, PlayerCardBinding binding) {
            imageView = (ImageView) view.findViewById(R.id.playerImage);
            this.binding = binding;
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MaskedProfile profile = mPlayers.get(position);
        User player = profile.getUser();

        // For a user named Anna aged 27 this gives "Anna, 27".
        String nameAndAge = player.getName() + ", " + player.getAge();
        String location = "";
        // Empty when the user has no location; otherwise the country name plus a trailing space,
        // such as "France ".
        if (player.getLocation().isPresent()) {
            location = player.getLocation().get().getCountryName() + " ";
        }

        // If no Picasso instance provided, create a default one
        if (mPicasso == null) {
            this.setPicasso(Picasso.with(parent.getContext().getApplicationContext()));
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        //Get viewHolder for existing row if possible
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so a card is inflated and its
        // holder attached; otherwise the holder is read back from the tag.
        if (convertView == null) {

            PlayerCardBinding binding = DataBindingUtil.inflate(
                    inflater, R.layout.play_card_view, parent, false);
            convertView = binding.getRoot();

            viewHolder = new ViewHolder(convertView, binding);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ImageView imageView = viewHolder.imageView;
        PlayerCardBinding binding = viewHolder.getViewBinding();

        // An absent status becomes null, matches none of the checks and keeps the offline circle.
        User.OnlineStatus onlineStatus = player.getOnlineStatus().orNull();
        int onlineDrawable = R.drawable.offline_circle;
        if (User.OnlineStatus.Online.equals(onlineStatus)) {
            onlineDrawable = R.drawable.online_circle;
        } else if (User.OnlineStatus.Away.equals(onlineStatus)) {
            onlineDrawable = R.drawable.online_wait_circle;
        } else if (User.OnlineStatus.OnMobile.equals(onlineStatus)) {
            onlineDrawable = R.drawable.ic_small_online_mobile_offline;
        }


        // VIP wins over verified; 0 puts no drawable on the right side.
        int vipDrawable;
        if (player.isVip()) vipDrawable = R.drawable.vip;
        else if (player.isVerified()) vipDrawable = R.drawable.verified;
        else vipDrawable = 0;

        // The online icon goes on the left of the subtitle and the badge on the right.
        viewHolder.getViewBinding().subtitleText.setCompoundDrawablesWithIntrinsicBounds(onlineDrawable, 0, vipDrawable, 0);

        //Bind model object so its properties can be used in xml layout.
        binding.setVariable(48, player);
        binding.setVariable(18, nameAndAge);
        binding.setVariable(1, location);
        binding.b();

        // Set again on each bind, which replaces the handler on a recycled row; mNameClickListener
        // is read at click time, so a listener set later still takes effect.
        binding.subtitleText.setOnClickListener(v -> {
            if (mNameClickListener != null) {
                mNameClickListener.onClick(v);
            }
        });

        Photo photo = player.getMainPhoto().orNull();

        int placeholder;
        // UNKNOWN gives the broken placeholder, MALE the male one, and any other gender the female
        // one.
        if (player.getGender().equals(User.Gender.UNKNOWN))
            placeholder = R.drawable.placeholder_broken_large;
        else
            placeholder = player.getGender().equals(User.Gender.MALE) ? R.drawable.placeholder_male_large : R.drawable.placeholder_female_large;
        mPicasso
                .load(photo != null ? photo.toUri() : null)
                .placeholder(placeholder)
                .error(R.drawable.placeholder_broken_large).fit().centerCrop()
                .into(imageView);

        View toolbarSeparator = binding.toolbarSeparator;
        // The separator may be missing from the binding, so the gradient is applied only when it
        // exists.
        if (toolbarSeparator != null) ViewUtils.setBackground(toolbarSeparator, new SunriseGradient());

        // Color 0 is fully transparent, clearing any background left on a recycled row.
        convertView.setBackgroundColor(0);
        return convertView;
    }

    /**
     * Same left-side mapping as getView; a null or other status shows the offline circle.
     */
    public static void setStatus(TextView view, User.OnlineStatus status) {
        if (User.OnlineStatus.Online.equals(status)) {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_circle, 0, 0, 0);
        } else if (User.OnlineStatus.Away.equals(status)) {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.online_wait_circle, 0, 0, 0);
        } else if (User.OnlineStatus.OnMobile.equals(status)) {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_small_online_mobile_offline, 0, 0, 0);
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(R.drawable.offline_circle, 0, 0, 0);
        }
    }

    /**
     * Puts the VIP or verified badge on the right, with VIP taking precedence, and hides the view
     * when the user is neither.
     */
    public static void setStatus(TextView view, User player) {
        if (player.isVip()) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vip, 0);
        } else if (player.isVerified()) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.verified, 0);
        }
        view.setVisibility((player.isVip() || player.isVerified() ? View.VISIBLE : View.GONE));
    }

    /**
     * Sets the Picasso instance for loading images
     *
     * @param picasso instance of Picasso
     */
    public void setPicasso(Picasso picasso) {
        this.mPicasso = picasso;
    }

    /**
     * Read on every subtitle click, so it can be set or changed after rows are bound.
     */
    public void setNameClickListener(View.OnClickListener listener) {
        mNameClickListener = listener;
    }
}

/*
 * Adapts a drawer menu for a RecyclerView: position 0 is always a profile header and every later
 * position is a row of three menu shortcuts (followers, visitors, want-to-meet). getItemViewType
 * picks the layout, onCreateViewHolder inflates it, and onBindViewHolder fills it from the current
 * user or from the map of drawer items at that position. The user, the item list and five click
 * callbacks are held in fields. Callers can swap them through setters, then notify the adapter
 * themselves.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.model.DrawerItem;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.User;
import com.squareup.picasso.Picasso;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides views for the drawer menu RecyclerView: a profile header followed by menu rows.
 */
public class DrawerListAdapterRecycleView extends RecyclerView.Adapter<DrawerListAdapterRecycleView.DrawerItemViewHolder> {

    /**
     * Attached to the avatar image request; Picasso can pause, resume or cancel every request that
     * shares one tag.
     */
    public static final String PICASSO_TAG = "drawer_user_avatar";


    private Picasso mPicasso;
    private User mUser;
    /**
     * One element per adapter position. The element at position 0 only reserves the header slot
     * and its map is never read; each later element's map values hold the items for that menu row.
     */
    private List<LinkedHashMap<Integer, List<DrawerItem>>> mDrawerItemsList;
    /**
     * These callbacks are read from the fields when a click happens, not when the row is bound, so
     * a listener set or replaced after binding still applies; while a field is null, that click
     * does nothing.
     */
    private View.OnClickListener mOnSettingsItemClickListener;
    private View.OnClickListener mOnFollowersItemClickListener;
    private View.OnClickListener mOnVisitorsItemClickListener;
    private View.OnClickListener mOnWantToMeetItemClickListener;
    private View.OnClickListener mOnAvatarItemClickListener;


    /**
     * The user may be null, in which case the header row is not filled in.
     */
    public DrawerListAdapterRecycleView(List<LinkedHashMap<Integer, List<DrawerItem>>> drawerItemsList, Context context, User user) {
        mPicasso = Picasso.with(context.getApplicationContext());
        mDrawerItemsList = drawerItemsList;
        mUser = user;
    }

    @Override
    public DrawerItemViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The types come from getItemViewType and must match the ViewType constants; any other
        // value throws.
        switch (viewType) {
            case ViewType.VIEW_TYPE_PROFILE:
                ViewGroup profileView = (ViewGroup)inflater.inflate(R.layout.drawer_profile, parent, false);
                return new DrawerItemViewHolder(profileView);
            case ViewType.VIEW_TYPE_MENU_ICONS_LINEAR:
                ViewGroup menuLinear = (ViewGroup)inflater.inflate(R.layout.drawer_menu_linear, parent, false);
                return new DrawerItemViewHolder(menuLinear);
            default:
                throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(final DrawerItemViewHolder holder, final int position) {

        final DrawerListAdapterRecycleView adapter = this;
        final int holderItemViewType = holder.getItemViewType();
        // Header views are filled only when a user is set and the inflated layout supplied all
        // three views; otherwise the header keeps whatever it showed before.
        if (holderItemViewType == ViewType.VIEW_TYPE_PROFILE && mUser != null && holder.userName != null && holder.userLocation != null && holder.userAvatar != null) {
            holder.userName.setText(mUser.getName());
            // The location is an empty string unless getLocation().isPresent() is true.
            holder.userLocation.setText(mUser.getLocation().isPresent() ? mUser.getLocation().get().getCountryName() : "");
            final Photo userMainPhoto = mUser.getMainPhoto().orNull();
            // Calling FEMALE.equals on the gender avoids a NullPointerException: a null or
            // non-female gender falls through to the male placeholder.
            final int avatarPlaceholder = User.Gender.FEMALE.equals(mUser.getUserItemGender()) ? R.drawable.placeholder_female_large : R.drawable.placeholder_male_large;
            // A user without a main photo passes a null Uri, for which Picasso starts no request
            // and shows the placeholder.
            mPicasso.load(userMainPhoto != null ? userMainPhoto.toUri() : null)
                    .fit()
                    .centerCrop()
                    .placeholder(avatarPlaceholder)
                    .error(R.drawable.placeholder_broken_large)
                    .tag(PICASSO_TAG)
                    .into(holder.userAvatar);
            holder.imageButton.setOnClickListener(view -> {
                if (adapter.mOnSettingsItemClickListener != null) {
                    // The tag is the bound position, which for the header is always 0.
                    view.setTag(position);
                    adapter.mOnSettingsItemClickListener.onClick(view);
                }
            });

            // The avatar container is looked up on every bind; unlike the settings button, its
            // view gets no position tag before the callback runs.
            holder.itemView.findViewById(R.id.avatar_container).setOnClickListener(view -> {
                if (adapter.mOnAvatarItemClickListener != null) {
                    adapter.mOnAvatarItemClickListener.onClick(view);
                }
            });
        } else if (holderItemViewType == ViewType.VIEW_TYPE_MENU_ICONS_LINEAR) {

            // Every menu view is found by id on each bind; the holder caches none of them.
            View followersItem = holder.itemView.findViewById(R.id.followers_item);
            TextView followersLabel = (TextView) holder.itemView.findViewById(R.id.followers_label);
            followersItem.setOnClickListener(v -> {
                if (adapter.mOnFollowersItemClickListener != null) {
                    adapter.mOnFollowersItemClickListener.onClick(v);
                }
            });


            View visitorsItem = holder.itemView.findViewById(R.id.visitors_item);
            TextView visitorsLabel = (TextView) holder.itemView.findViewById(R.id.visitors_label);
            visitorsItem.setOnClickListener(v -> {
                if (adapter.mOnVisitorsItemClickListener != null) {
                    adapter.mOnVisitorsItemClickListener.onClick(v);
                }
            });

            View wantToMeetItem = holder.itemView.findViewById(R.id.wants_to_meet_item);
            wantToMeetItem.setOnClickListener(v -> {
                if (adapter.mOnWantToMeetItemClickListener != null) {
                    adapter.mOnWantToMeetItemClickListener.onClick(v);
                }
            });
            TextView wantToMeetLabel = (TextView) holder.itemView.findViewById(R.id.want_to_meet_label);

            TextView followersNotificationCount = (TextView) holder.itemView.findViewById(R.id.followers_notification_count);
            TextView visitorsNotificationCount = (TextView) holder.itemView.findViewById(R.id.visitors_notification_count);
            TextView wantToMeetNotificationCount = (TextView) holder.itemView.findViewById(R.id.want_to_meet_notification_count);
            List<DrawerItem> items;

            // Map keys are ignored; only the item lists are scanned. An item whose url matches one
            // of the three strings updates that shortcut, and any other url is skipped. If two
            // items share a url, the later one wins. For example, a list with followers count 3
            // and then followers count 0 leaves the followers badge showing "0" and hidden.
            for (final Map.Entry<Integer, List<DrawerItem>> drawer_menu : mDrawerItemsList.get(position).entrySet()) {
                items = drawer_menu.getValue();
                for (final DrawerItem item : items) {
                    // A switch on a String throws NullPointerException when the value is null, so
                    // every item url must be non-null.
                    switch (item.getUrl()) {
                        case "me/followers":
                            followersLabel.setText(item.getTitle());
                            followersNotificationCount.setText(String.valueOf(item.getNotificationCount()));
                            // The count text is written even when it is 0; for zero or negative
                            // counts the badge is only made INVISIBLE, so it keeps its space in
                            // the layout.
                            if (item.getNotificationCount() > 0)
                                followersNotificationCount.setVisibility(View.VISIBLE);
                            else followersNotificationCount.setVisibility(View.INVISIBLE);
                            break;
                        case "me/visitors":
                            visitorsLabel.setText(item.getTitle());
                            visitorsNotificationCount.setText(String.valueOf(item.getNotificationCount()));
                            if (item.getNotificationCount() > 0)
                                visitorsNotificationCount.setVisibility(View.VISIBLE);
                            else visitorsNotificationCount.setVisibility(View.INVISIBLE);
                            break;
                        case "me/play/likes_me":
                            wantToMeetLabel.setText(item.getTitle());
                            wantToMeetNotificationCount.setText(String.valueOf(item.getNotificationCount()));
                            if (item.getNotificationCount() > 0)
                                wantToMeetNotificationCount.setVisibility(View.VISIBLE);
                            else wantToMeetNotificationCount.setVisibility(View.INVISIBLE);
                    }
                }
            }

        }
    }

    public void setOnSettingsItemClickListener(View.OnClickListener onSettingsItemClickListener) {
        mOnSettingsItemClickListener = onSettingsItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The count includes the header slot, so a list of 2 maps shows the header plus one menu
        // row.
        return mDrawerItemsList.size();
    }


    /**
     * Neither this setter nor setDrawerItemsList notifies the adapter; the caller must call a
     * notify method for the change to appear.
     */
    public void setUser(User user) {
        mUser = user;
    }


    public void setDrawerItemsList(List<LinkedHashMap<Integer, List<DrawerItem>>> drawerItemsList) {
        mDrawerItemsList = drawerItemsList;
    }

    public void setOnFollowersItemClickListener(View.OnClickListener onFollowersItemClickListener) {
        mOnFollowersItemClickListener = onFollowersItemClickListener;
    }

    public void setOnVisitorsItemClickListener(View.OnClickListener onVisitorsItemClickListener) {
        mOnVisitorsItemClickListener = onVisitorsItemClickListener;
    }

    public void setOnWantToMeetItemClickListener(View.OnClickListener onWantToMeetItemClickListener) {
        mOnWantToMeetItemClickListener = onWantToMeetItemClickListener;
    }

    public void setOnAvatarItemClickListener(View.OnClickListener onAvatarItemClickListener) {
        mOnAvatarItemClickListener = onAvatarItemClickListener;
    }

    /**
     * Both layouts go through the same constructor. Views missing from the inflated layout come
     * back null from findViewById, which is why the header branch checks these fields before using
     * them.
     */
    public static class DrawerItemViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout linearMenu;
        public TextView userName;
        public TextView userLocation;
        public ImageView userAvatar;
        public ImageButton imageButton;

        public DrawerItemViewHolder(View view) {
            super(view);
            linearMenu = (LinearLayout) view.findViewById(R.id.linear_menu);
            userName = (TextView) view.findViewById(R.id.profileTitle);
            userLocation = (TextView) view.findViewById(R.id.profileSubtitle);
            userAvatar = (ImageView) view.findViewById(R.id.profileAvatar);
            imageButton = (ImageButton) view.findViewById(R.id.settings_button);
        }
    }

    /**
     * Source-only retention means the annotation leaves no trace at runtime; the two constants are
     * the only values onCreateViewHolder accepts.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int VIEW_TYPE_PROFILE = 1;
        int VIEW_TYPE_MENU_ICONS_LINEAR = 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position, even one past the list, is reported
        // as a menu row.
        if (position == 0) {
            return ViewType.VIEW_TYPE_PROFILE;
        } else {
            return ViewType.VIEW_TYPE_MENU_ICONS_LINEAR;
        }
    }
}

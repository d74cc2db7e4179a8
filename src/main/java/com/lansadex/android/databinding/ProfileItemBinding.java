/*
 * Abstract base for a profile tile binding. It stores ten views given by a subclass and declares
 * seven variables for it. UserThumbBinding assigns these variables through its setters and reads
 * them when it updates the views; this constructor only forwards its first three arguments to
 * ViewDataBinding and keeps the views.
 */
package com.lansadex.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.ProfilesAdapter;
import com.lansadex.android.ui.widget.SquaredImageView;

import java.util.Date;

public abstract class ProfileItemBinding extends android.databinding.ViewDataBinding {
     /**
      * These start as null. In UserThumbBinding's update pass, a null user leaves the lock icon
      * visible and a null subtitle hides the subtitle view.
      */
     protected Date date;
     protected MaskedProfile profile;
     protected User user;
     protected ProfilesAdapter.OnItemClickListener itemClickListener;
     protected Integer position;
     protected Boolean enabled;
     protected String subtitle;
    public final TextView userItemAvatar;
    public final SquaredImageView userItemAvatarImage;
    public final RelativeLayout userItemContainer;
    public final RelativeLayout userItemLegend;
    public final ImageView userItemOnlineStatusIcon;
    public final TextView userItemSubtitle;
    public final TextView userItemTitle;
    public final ImageView userProfileLockIcon;
    public final TextView userProfileLockLabel;
    public final RelativeLayout userThumbFooter;
        /**
         * Four TextView, three RelativeLayout and two ImageView parameters share types, so an
         * order slip still compiles. Keep the order matched to the casts in UserThumbBinding.
         */
        protected ProfileItemBinding(android.databinding.e_2 bindingComponent, View root, int localFieldCount
            , TextView userItemAvatar, SquaredImageView userItemAvatarImage, RelativeLayout userItemContainer, RelativeLayout userItemLegend, ImageView userItemOnlineStatusIcon, TextView userItemSubtitle, TextView userItemTitle, ImageView userProfileLockIcon, TextView userProfileLockLabel, RelativeLayout userThumbFooter
        ) {
        super(bindingComponent, root, localFieldCount);
                this.userItemAvatar = userItemAvatar;
        this.userItemAvatarImage = userItemAvatarImage;
        this.userItemContainer = userItemContainer;
        this.userItemLegend = userItemLegend;
        this.userItemOnlineStatusIcon = userItemOnlineStatusIcon;
        this.userItemSubtitle = userItemSubtitle;
        this.userItemTitle = userItemTitle;
        this.userProfileLockIcon = userProfileLockIcon;
        this.userProfileLockLabel = userProfileLockLabel;
        this.userThumbFooter = userThumbFooter;
        }
    
            }

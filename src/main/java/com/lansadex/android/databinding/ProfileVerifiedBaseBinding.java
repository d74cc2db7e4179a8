/*
 * Abstract data-binding base that keeps final references to the views of a verified-profile
 * header, plus four protected variable fields. The constructor hands the binding component, root
 * view and local field count to ViewDataBinding, then stores each view argument in the field of
 * the same name, so every view reference is fixed once construction ends. The class declares no
 * setters, so only subclasses or same-package code can write the variable fields.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.android.model.User;

/**
 * Holds the views and variables of the user_profile_verified layout: the follow and chat row, the
 * location badge, the last-online row and the verification icons.
 */
public abstract class ProfileVerifiedBaseBinding extends ViewDataBinding {

    /**
     * Declared as plain View rather than a widget type, so callers reach only View methods on it
     * without a cast.
     */
    public final View profileFollowAndChatContainer;
    public final TextView badgeView;
    public final RelativeLayout badgeContainer;
    public final ImageView userLocationImage;
    public final RelativeLayout userOnlineContainer;
    public final ImageView userOnlineImage;
    public final TextView onlineView;
    public final RelativeLayout userVerifiedContainer;
    /**
     * The seven userVerified ImageViews are passed in one after another and are easy to swap by
     * mistake, since they share a type.
     */
    public final ImageView userVerifiedFb;
    public final ImageView userVerifiedImage;
    public final ImageView userVerifiedMail;
    public final ImageView userVerifiedPhonenumber;
    public final ImageView userVerifiedPhoto;
    public final ImageView userVerifiedTwitter;
    public final ImageView userVerifiedVip;
    public final LinearLayout verifyContainer;
    public final LinearLayout verifyLin;
    // variables
    protected String displayName;
    /**
     * These variable fields start as null and keep that value until a subclass or same-package
     * code assigns them.
     */
    protected String onlineText;
    protected User user;
    protected String badgeText;

    /**
     * Views must be passed in exactly this parameter order, because each argument is stored into
     * the field of the same name by position. Swapping two ImageView arguments still compiles but
     * binds the wrong icons.
     */
    protected ProfileVerifiedBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View profileFollowAndChatContainer
        , TextView badgeView
        , RelativeLayout badgeContainer
        , ImageView userLocationImage
        , RelativeLayout userOnlineContainer
        , ImageView userOnlineImage
        , TextView onlineView
        , RelativeLayout userVerifiedContainer
        , ImageView userVerifiedFb
        , ImageView userVerifiedImage
        , ImageView userVerifiedMail
        , ImageView userVerifiedPhonenumber
        , ImageView userVerifiedPhoto
        , ImageView userVerifiedTwitter
        , ImageView userVerifiedVip
        , LinearLayout verifyContainer
        , LinearLayout verifyLin
    ) {
        // Java requires the super call first. Nothing here reads localFieldCount; it goes to
        // ViewDataBinding unchanged.
        super(bindingComponent, root, localFieldCount);
        this.profileFollowAndChatContainer = profileFollowAndChatContainer;
        this.badgeView = badgeView;
        this.badgeContainer = badgeContainer;
        this.userLocationImage = userLocationImage;
        this.userOnlineContainer = userOnlineContainer;
        this.userOnlineImage = userOnlineImage;
        this.onlineView = onlineView;
        this.userVerifiedContainer = userVerifiedContainer;
        this.userVerifiedFb = userVerifiedFb;
        this.userVerifiedImage = userVerifiedImage;
        this.userVerifiedMail = userVerifiedMail;
        this.userVerifiedPhonenumber = userVerifiedPhonenumber;
        this.userVerifiedPhoto = userVerifiedPhoto;
        this.userVerifiedTwitter = userVerifiedTwitter;
        this.userVerifiedVip = userVerifiedVip;
        this.verifyContainer = verifyContainer;
        this.verifyLin = verifyLin;
    }
}

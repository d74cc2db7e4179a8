/*
 * Abstract base for a chat row binding. It keeps fourteen views that a subclass passes in and
 * declares nine variables, among them the chat, user, message, date, flags and two click
 * listeners, for a subclass to assign and read. The constructor forwards its first three arguments
 * to ViewDataBinding and stores each view; nothing here reads or writes the variables.
 */
package com.lansadex.android.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.android.model.Chat;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.MyChatsAdapter;
import com.lansadex.android.ui.widget.RobotoTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Date;

public abstract class ChatItemBaseBinding extends android.databinding.ViewDataBinding {
     /**
      * Boxed types start as null, which is distinct from false for the two flags and from 0 for
      * position.
      */
     protected Boolean archivedFlag;
     protected User user;
     protected String message;
     protected Date date;
     protected Boolean readFlag;
     protected Integer position;
     protected Chat chat;
     protected MyChatsAdapter.OnChatItemClickListener longClickListener;
     protected MyChatsAdapter.OnChatItemClickListener itemClickListener;
    /**
     * These are final and set once in the constructor, so a row binding keeps the same views for
     * its whole life.
     */
    public final TextView statusView;
    public final ImageButton actionButton;
    public final TextView chatItemTimeCountView;
    public final RobotoTextView dateView;
    public final RobotoTextView messageView;
    public final RoundedImageView avatarImage;
    public final TextView timeView;
    public final RelativeLayout itemContainer;
    public final TextView badgeView;
    public final LinearLayout userItemUserInfo;
    public final RelativeLayout userThumbFooter;
    public final RobotoTextView nameView;
    public final ImageView iconView;
    public final RelativeLayout userTypeMessageLayout;
        /**
         * Arguments are positional, and several share a type: four TextView, three RobotoTextView
         * and three RelativeLayout. A caller that swaps two of the same type still compiles and
         * fills the wrong field.
         */
        protected ChatItemBaseBinding(android.databinding.e_2 bindingComponent, View root, int localFieldCount
            , TextView statusView, ImageButton actionButton, TextView chatItemTimeCountView, RobotoTextView dateView, RobotoTextView messageView, RoundedImageView avatarImage, TextView timeView, RelativeLayout itemContainer, TextView badgeView, LinearLayout userItemUserInfo, RelativeLayout userThumbFooter, RobotoTextView nameView, ImageView iconView, RelativeLayout userTypeMessageLayout
        ) {
        super(bindingComponent, root, localFieldCount);
                this.statusView = statusView;
        this.actionButton = actionButton;
        this.chatItemTimeCountView = chatItemTimeCountView;
        this.dateView = dateView;
        this.messageView = messageView;
        this.avatarImage = avatarImage;
        this.timeView = timeView;
        this.itemContainer = itemContainer;
        this.badgeView = badgeView;
        this.userItemUserInfo = userItemUserInfo;
        this.userThumbFooter = userThumbFooter;
        this.nameView = nameView;
        this.iconView = iconView;
        this.userTypeMessageLayout = userTypeMessageLayout;
        }
    
            }

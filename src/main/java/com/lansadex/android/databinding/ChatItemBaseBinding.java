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

/**
 * Abstract holder for a chat list row: fourteen views and the variables that a subclass binds to
 * them.
 */
public abstract class ChatItemBaseBinding extends android.databinding.ViewDataBinding {
     /**
      * The flags and the position are boxed, so each stays null until its setter runs.
      */
     protected Boolean archivedFlag;
     protected User user;
     protected String message;
     protected Date date;
     protected Boolean readFlag;
     protected Integer position;
     protected Chat chat;
     /**
      * Both listeners share one type, so swapping them compiles. Only the field name tells which
      * one handles long clicks.
      */
     protected MyChatsAdapter.OnChatItemClickListener longClickListener;
     protected MyChatsAdapter.OnChatItemClickListener itemClickListener;
    public final TextView chatItemTime;
    public final ImageButton chatItemTimeCloseButton;
    public final TextView chatItemTimeCountView;
    public final RobotoTextView chatUserName;
    public final RobotoTextView messageView;
    public final RoundedImageView userImage;
    public final TextView userItemMessageNew;
    public final RelativeLayout userItemRelativelayout1;
    public final TextView userItemUserActive;
    public final LinearLayout userItemUserInfo;
    public final RelativeLayout userThumbFooter;
    public final RobotoTextView userTimeNew;
    public final ImageView userTypeIconImage;
    public final RelativeLayout userTypeMessageLayout;
        /**
         * Parameters are alphabetical. The subclass passes views by position, and same-typed ones
         * (TextView, RobotoTextView, RelativeLayout) can be swapped without a compile error.
         */
        protected ChatItemBaseBinding(android.databinding.e_2 bindingComponent, View root, int localFieldCount
            , TextView chatItemTime, ImageButton chatItemTimeCloseButton, TextView chatItemTimeCountView, RobotoTextView chatUserName, RobotoTextView messageView, RoundedImageView userImage, TextView userItemMessageNew, RelativeLayout userItemRelativelayout1, TextView userItemUserActive, LinearLayout userItemUserInfo, RelativeLayout userThumbFooter, RobotoTextView userTimeNew, ImageView userTypeIconImage, RelativeLayout userTypeMessageLayout
        ) {
        super(bindingComponent, root, localFieldCount);
                this.chatItemTime = chatItemTime;
        this.chatItemTimeCloseButton = chatItemTimeCloseButton;
        this.chatItemTimeCountView = chatItemTimeCountView;
        this.chatUserName = chatUserName;
        this.messageView = messageView;
        this.userImage = userImage;
        this.userItemMessageNew = userItemMessageNew;
        this.userItemRelativelayout1 = userItemRelativelayout1;
        this.userItemUserActive = userItemUserActive;
        this.userItemUserInfo = userItemUserInfo;
        this.userThumbFooter = userThumbFooter;
        this.userTimeNew = userTimeNew;
        this.userTypeIconImage = userTypeIconImage;
        this.userTypeMessageLayout = userTypeMessageLayout;
        }
    
            }

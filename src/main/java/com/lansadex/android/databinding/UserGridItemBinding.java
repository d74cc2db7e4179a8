/*
 * Abstract binding for a user grid cell. It exposes the cell's eleven views as public final
 * fields, including the menu button, avatar, name, legend, title, status icon and several
 * containers. It also declares the variables that UserGridItemBindingImpl binds: title, masked
 * profile, position, badge flag, user, visit date and the click and long-click listeners. The
 * constructor forwards the setup to ViewDataBinding and stores the views; it binds no values
 * itself.
 */
package com.lansadex.android.databinding;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.ProfilesAdapter;

public abstract class UserGridItemBinding extends android.databinding.ViewDataBinding {
    public final android.widget.TextView statusContainer;
    public final android.widget.ImageButton menuButton;
    public final android.widget.LinearLayout titleRow;
    public final com.makeramen.roundedimageview.RoundedImageView avatarView;
    public final android.widget.TextView nameView;
    public final com.lansadex.android.ui.widget.RobotoTextView titleView;
    public final com.lansadex.android.ui.widget.RobotoTextView legendView;
    public final android.widget.ImageView statusIcon;
    public final android.widget.RelativeLayout statusBox;
    public final android.widget.RelativeLayout viewContainer;
    public final android.widget.RelativeLayout statusHolder;
    /**
     * The boxed Integer and Boolean variables can be null, and the concrete binding treats a null
     * showBadge as false through safeUnbox.
     */
    protected String mTitle;
    protected MaskedProfile mMaskedProfile;
    protected Integer mPosition;
    protected ProfilesAdapter.OnItemClickListener mLongClickListener;
    protected Boolean mShowBadge;
    protected User mUser;
    protected java.util.Date mVisitDate;
    protected ProfilesAdapter.OnItemClickListener mClickListener;

    /**
     * The view arguments arrive in a different order from the field declarations, and each one is
     * stored in the field of the same name, so a caller must match this parameter order exactly.
     */
    protected UserGridItemBinding(final android.databinding.DataBindingComponent bindingComponent, final android.view.View _root, final int localFieldCount
            , final android.widget.ImageButton menuButton
            , final com.makeramen.roundedimageview.RoundedImageView avatarView
            , final android.widget.TextView statusContainer
            , final android.widget.RelativeLayout statusBox
            , final android.widget.TextView nameView
            , final com.lansadex.android.ui.widget.RobotoTextView legendView
            , final android.widget.LinearLayout titleRow
            , final android.widget.RelativeLayout viewContainer
            , final com.lansadex.android.ui.widget.RobotoTextView titleView
            , final android.widget.ImageView statusIcon
            , final android.widget.RelativeLayout statusHolder
    ) {
        super(bindingComponent, _root, localFieldCount);
        this.statusContainer = statusContainer;
        this.menuButton = menuButton;
        this.titleRow = titleRow;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.titleView = titleView;
        this.legendView = legendView;
        this.statusIcon = statusIcon;
        this.statusBox = statusBox;
        this.viewContainer = viewContainer;
        this.statusHolder = statusHolder;
    }
}

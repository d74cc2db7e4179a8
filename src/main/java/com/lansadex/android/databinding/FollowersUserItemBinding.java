/*
 * Base binding for a followers list row. It holds eight variables (user, profile, two click
 * listeners, last-seen date, checked state, title and count) and eleven view references.
 * Subclasses supply the views through the constructor and implement setters that store each
 * variable and, for some, schedule the row to rebind.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.FollowersListAdapter;

import java.util.Date;

public abstract class FollowersUserItemBinding extends ViewDataBinding {
    // variables
    protected User user;
    /**
     * Passed together with the click listener to the row's click handler when bindings run.
     */
    protected MaskedProfile profile;
    protected FollowersListAdapter.OnItemClickListener longClickListener;
    protected FollowersListAdapter.OnItemClickListener clickListener;
    protected Date lastSeen;
    /**
     * Boxed; the subclass unboxes null to false before setting the checkbox.
     */
    protected Boolean checked;
    /**
     * A null title hides titleText; a non-null one shows it.
     */
    protected String title;
    protected Integer count;

    // views
    public final android.widget.CheckedTextView checkbox;
    /**
     * Final and set once in the constructor, so each field keeps referring to the view found in
     * the inflated row.
     */
    public final android.widget.TextView userData;
    public final com.makeramen.roundedimageview.RoundedImageView avatar;
    public final android.widget.RelativeLayout itemContainer;
    public final android.widget.RelativeLayout highlight;
    public final android.widget.TextView statusText;
    public final com.lansadex.android.ui.widget.RobotoTextView titleText;
    public final android.widget.TextView nameText;
    public final android.widget.RelativeLayout itemView;
    public final android.widget.TextView subtitleText;
    public final android.widget.RelativeLayout statusContainer;

    /**
     * Argument order is fixed by this signature; the subclass passes its array slots in that
     * order, for example the checkbox from slot 4.
     */
    protected FollowersUserItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
            , android.widget.CheckedTextView checkbox
            , android.widget.TextView userData
            , com.makeramen.roundedimageview.RoundedImageView avatar
            , android.widget.RelativeLayout itemContainer
            , android.widget.RelativeLayout highlight
            , android.widget.TextView statusText
            , com.lansadex.android.ui.widget.RobotoTextView titleText
            , android.widget.TextView nameText
            , android.widget.RelativeLayout itemView
            , android.widget.TextView subtitleText
            , android.widget.RelativeLayout statusContainer
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.checkbox = checkbox;
        this.userData = userData;
        this.avatar = avatar;
        this.itemContainer = itemContainer;
        this.highlight = highlight;
        this.statusText = statusText;
        this.titleText = titleText;
        this.nameText = nameText;
        this.itemView = itemView;
        this.subtitleText = subtitleText;
        this.statusContainer = statusContainer;

    }

}

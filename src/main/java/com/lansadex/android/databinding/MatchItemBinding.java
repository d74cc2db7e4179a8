/*
 * Holds the views of a match list item, plus the variables bound into it, for a subclass to fill
 * and bind. It matches the liked-you item but adds a match icon slot. The constructor passes the
 * component, root and local field count to ViewDataBinding and stores the eleven views it receives
 * in order.
 */
package com.lansadex.android.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.android.model.User;
import com.lansadex.android.ui.widget.MatchListAdapter;
import com.lansadex.android.ui.widget.SquaredImageView;

import java.util.Date;

public abstract class MatchItemBinding extends ViewDataBinding {
    /**
     * Bound variables, written by subclass setters and read when views are bound. All are object
     * types and may be null.
     */
    protected Date visitDate;
    protected User user;
    protected MatchListAdapter.OnItemClickListener itemClickListener;
    protected Integer position;
    protected Boolean visible;
    protected String userName;
    /**
     * Views are public final and are set once by the constructor. matchIcon is the only view not
     * present in the liked-you item.
     */
    public final ImageView matchIcon;
    public final TextView legendText;
    public final SquaredImageView thumbImage;
    public final RelativeLayout legendContainer;
    public final RelativeLayout thumbFooter;
    public final ImageView statusIcon;
    public final TextView visitDateText;
    public final TextView titleText;
    public final ImageView lockIcon;
    public final TextView dataText;
    public final RelativeLayout dataContainer;

    /**
     * The parameter order is not the field order. A subclass must pass views in exactly this
     * sequence, starting with matchIcon, or each cast lands in the wrong field.
     */
    protected MatchItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ImageView matchIcon, TextView legendText, SquaredImageView thumbImage, RelativeLayout legendContainer, RelativeLayout thumbFooter, ImageView statusIcon, TextView visitDateText, TextView titleText, ImageView lockIcon, TextView dataText, RelativeLayout dataContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.matchIcon = matchIcon;
        this.legendText = legendText;
        this.thumbImage = thumbImage;
        this.legendContainer = legendContainer;
        this.thumbFooter = thumbFooter;
        this.statusIcon = statusIcon;
        this.visitDateText = visitDateText;
        this.titleText = titleText;
        this.lockIcon = lockIcon;
        this.dataText = dataText;
        this.dataContainer = dataContainer;
    }
}

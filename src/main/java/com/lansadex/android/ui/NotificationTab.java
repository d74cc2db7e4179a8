/*
 * A tab view that inflates its layout into itself through data binding and looks up the icon,
 * label and count views. The host fragment uses its setters to set the icon, the label text and
 * colour, and the badge count.
 */
package com.lansadex.android.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;

public class NotificationTab extends RelativeLayout
{
    private TextView notificationCount;
    private ImageView imageView;
    private TextView label;
    Context context;
    protected ViewDataBinding viewDataBinding;

    public NotificationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init runs before the context field is assigned. It uses only getContext(), but
        // setTextColor and setText depend on the field, so they must not be called from init.
        init();
        this.context = context;
    }

    public NotificationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        this.context = context;
    }

    /**
     * Like the other constructors, this one sets context, which setTextColor and setText need.
     */
    public NotificationTab(Context context) {
        super(context);
        init();
        this.context = context;
    }

    public void init(){
        viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.tab_indicator_notification, this, true);
        imageView = (ImageView) findViewById(R.id.image);
        notificationCount = (TextView) findViewById(R.id.notification_count);
        label = (TextView) findViewById(R.id.label);
    }

    public void bindNavigationDrawer(int count){
        // Counts of zero or less hide the badge. It stays INVISIBLE rather than GONE, so it keeps
        // its space in the layout.
        notificationCount.setVisibility( (count <= 0) ? View.INVISIBLE : View.VISIBLE);

        String hundredPlus = " " + getContext().getString(R.string.plus_99) + " ";
        // Counts up to 100 are shown as written, so 100 shows "100". A count of 101 or more shows
        // the plus_99 string with a space on each side.
        notificationCount.setText( (count <= 100) ? String.valueOf(count) : hundredPlus);
    }

    public void setIcon(int resId){
        imageView.setImageResource(resId);
    }

    public void setTextColor(int color){
        // The color is a resource id, not a color value. It is resolved here through the stored
        // context.
        label.setTextColor(context.getResources().getColor(color));
    }

    public void setText(int resId){
        label.setText(context.getResources().getString(resId));
    }
}

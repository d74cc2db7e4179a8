/*
 * Compound RelativeLayout that inflates the user_profile_info layout into itself and shows a
 * user's name and age, with the name color taken from a styleable attribute. init runs first in
 * every constructor because it finds the name and container views that the other methods use.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.ViewDataBinding;
import android.databinding.f;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.AppResources;
import com.lansadex.android.model.User;

public class UserProfileInfoView extends RelativeLayout {
    protected ViewDataBinding viewDataBinding;

    private TextView name;
    private RelativeLayout user_item_container;

    public UserProfileInfoView(Context context) {
        super(context);
        init();
    }

    public UserProfileInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        getColorNameUser(context, attrs);
    }

    public UserProfileInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
        getColorNameUser(context, attrs);
    }

    public void init() {
        viewDataBinding = f.a(LayoutInflater.from(getContext()), R.layout.user_profile_info, this, true);
        name = (TextView) findViewById(R.id.user_item_title);
        user_item_container = (RelativeLayout) findViewById(R.id.user_item_container);

    }

    public void setUser(User user) {
        // 48: binding variable id of the user
        viewDataBinding.a(48, user);
        // The title is written directly as name, comma and age, for example a name followed by ",
        // 25"; user must not be null.
        name.setText(user.getName() + ", " + user.getAge());
        viewDataBinding.b();
    }


    /**
     * Reads index 0 of the UserProfileInfoView styleable as a color, defaulting to black; recycle
     * sits in finally so the TypedArray is released even if reading fails. Only the constructors
     * that take an AttributeSet call this, so a view built with just a Context keeps the layout's
     * own color.
     */
    public void getColorNameUser(final Context context, final AttributeSet attrs) {
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, AppResources.Styleable.UserProfileInfoView, 0, 0);
        try {
            int color = array.getColor(0, Color.BLACK);
            this.name.setTextColor(color);
        } finally {
            array.recycle();
        }
    }

    /**
     * Sets only the right margin and zeroes the other three; the container's layout params must be
     * RelativeLayout.LayoutParams, or the cast throws ClassCastException.
     */
    public void setViewMargin(int rightLevel){
        LayoutParams layoutParams = (RelativeLayout.LayoutParams) user_item_container.getLayoutParams();
        layoutParams.setMargins(0, 0, rightLevel, 0);
        user_item_container.setLayoutParams(layoutParams);
    }
}

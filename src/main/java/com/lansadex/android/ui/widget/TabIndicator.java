/*
 * Wraps a single tab icon image in a RelativeLayout, set up by a binding call with the
 * chat_notify_icon layout and this view as parent. Each constructor runs init before storing the
 * context, and setIcon and setIndicatorVisible act on the image found there.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.databinding.f;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lansadex.R;

public class TabIndicator extends RelativeLayout {

    protected ViewDataBinding viewDataBinding;
    private ImageView imageView;
    Context context;

    public TabIndicator(Context context)
    {
        super(context);
        init();
        this.context = context;
    }

    public TabIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
        this.context = context;
    }

    public TabIndicator(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init();
        this.context = context;
    }

    public void init(){
        viewDataBinding = f.a(LayoutInflater.from(getContext()), R.layout.chat_notify_icon, this,
                true);
        // The lookup runs on this view, so it finds the icon only if the layout's content sits
        // under this view.
        imageView = (ImageView) findViewById(R.id.tab_button);
    }

    public void setIcon(int id)
    {
        // Below Lollipop nothing happens, so the image keeps the drawable it already had.
        if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)imageView.setImageDrawable(context.getDrawable(id));
    }

    public void setIndicatorVisible(boolean visible){
        // The indicator state is expressed through the image's enabled state, not View visibility,
        // so the image stays on screen either way.
        imageView.setEnabled(visible);
    }
}

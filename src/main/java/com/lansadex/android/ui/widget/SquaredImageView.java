package com.lansadex.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class SquaredImageView extends AppCompatImageView
{

    public SquaredImageView(Context context )
    {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions get the width spec, so the view is as tall as it is wide, whatever
        // height the layout asks for.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}

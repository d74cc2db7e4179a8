package com.lansadex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class RoundedSquareImageView extends RoundedImageView
{

    public RoundedSquareImageView(Context context )
    {
        super(context);
    }

    public RoundedSquareImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Both dimensions get the width the parent offers (the measured width when it offers none),
        // so the view is as tall as it is wide, whatever height the layout asks for.
        int size = getDefaultSize(getMeasuredWidth(), widthMeasureSpec);
        setMeasuredDimension(size, size);
    }
}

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
        // Both dimensions get the width spec, so the view is as tall as it is wide, whatever
        // height the layout asks for.
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}

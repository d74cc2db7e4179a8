/*
 * Radio button that sets its typeface through the RobotoTextView helpers after the
 * AppCompatRadioButton constructor runs, reading a font attribute from XML when one is given.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

public class RobotoRadioButton
    extends AppCompatRadioButton{


    public RobotoRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        RobotoTextView.style(this, context, attrs);
    }


    public RobotoRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        RobotoTextView.style(this, context, attrs);
    }


    public RobotoRadioButton(Context context) {
        super(context);
        // Built from code with no attributes to read, so the default Roboto font is applied
        // directly.
        RobotoTextView.style(this, context);
    }
}

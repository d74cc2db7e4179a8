/*
 * Text view whose static style helpers load a font file from the app assets and set it as a
 * TextView's typeface; the Roboto button, check box, edit text and radio button call the same
 * helpers. The font comes from an integer attribute read through the RobotoTextView styleable, or
 * from ROBOTO_DEFAULT_FONT for views built from code. The integer selects a Font by its position
 * in the enum, so reordering Font changes which font each value picks. No font is loaded in the
 * layout editor preview.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.lansadex.android.AppResources;

public class RobotoTextView
        extends AppCompatTextView {

    /**
     * Font applied by the constructors and the style overload that take no attributes.
     */
    public static final Font ROBOTO_DEFAULT_FONT = Font.RobotoRegular;

    public RobotoTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        style(this, context, attrs);
    }


    public RobotoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        style(this, context, attrs);
    }


    public RobotoTextView(Context context) {
        super(context);

        style(this, context);
    }

    public static void style(TextView textView, Context context) {
        style(textView, context, ROBOTO_DEFAULT_FONT);
    }

    public static void style(TextView textView, Context context, AttributeSet attrs) {
        if (!textView.isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    AppResources.Styleable.RobotoTextView);
            // Walks only the attributes actually set; styleable index 0 is read as the font, kept
            // as an integer that is later used as a Font position.
            if (a.length() > 0) {
                int fontIndex = -1;
                int n = a.length();
                for (int i = 0; i < n; ++i) {
                    int attr = a.getIndex(i);
                    switch (attr) {
                        case 0:
                            fontIndex = a.getInt(attr, -1);
                            break;
                    }
                }

                // With no font attribute the typeface stays as the superclass left it; the default
                // font is not applied on this path.
                if (fontIndex != -1) {
                    style(textView, context, fontIndex);
                }
            }
            // Recycled whether or not a font was found, as the framework expects after
            // obtainStyledAttributes.
            a.recycle();
        }
    }

    public static void style(TextView tv, Context content, int fontIndex) {
        // Position lookup: 9 picks RobotoRegular and 0 picks RobotoBlack; any value outside 0 to
        // 17 throws ArrayIndexOutOfBoundsException.
        Font font = Font.values()[fontIndex];
        style(tv, content, font);
    }

    private static void style(TextView tv, Context content, Font font) {
        if (!tv.isInEditMode()) {
            // A new Typeface is created from the asset on every call; a null context or font
            // throws NullPointerException before any asset is read.
            Typeface typeface =
                    Typeface.createFromAsset(Preconditions.checkNotNull(content).getAssets(), Preconditions.checkNotNull(font).fileName);
            tv.setTypeface(typeface);
        }
    }

    public static enum Font {
        RobotoBlack("fonts/Roboto-Black.ttf"),
        RobotoBlackItalic("fonts/Roboto-BlackItalic.ttf"),
        RobotoBold("fonts/Roboto-Bold.ttf"),
        RobotoBoldItalic("fonts/Roboto-BoldItalic.ttf"),
        RobotoItalic("fonts/Roboto-Italic.ttf"),
        RobotoLight("fonts/Roboto-Light.ttf"),
        RobotoLightItalic("fonts/Roboto-LightItalic.ttf"),
        RobotoMedium("fonts/Roboto-Medium.ttf"),
        RobotoMediumItalic("fonts/Roboto-MediumItalic.ttf"),
        RobotoRegular("fonts/Roboto-Regular.ttf"),
        RobotoThin("fonts/Roboto-Thin.ttf"),
        RobotoThinItalic("fonts/Roboto-ThinItalic.ttf"),
        RobotoCondensedBold("fonts/RobotoCondensed-Bold.ttf"),
        RobotoCondensedBoldItalic("fonts/RobotoCondensed-BoldItalic.ttf"),
        RobotoCondensedItalic("fonts/RobotoCondensed-Italic.ttf"),
        RobotoCondensedLight("fonts/RobotoCondensed-Light.ttf"),
        RobotoCondensedLightItalic("fonts/RobotoCondensed-LightItalic.ttf"),
        RobotoCondensedRegular("fonts/RobotoCondensed-Regular.ttf");


        /**
         * Asset path, relative to the assets folder, handed to Typeface.createFromAsset.
         */
        public final String fileName;

        Font(String fileName) {
            this.fileName = fileName;
        }
    }
}

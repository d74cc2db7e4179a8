/*
 * Abstract binding that keeps three views a subclass hands in: a plain View, a LinearLayout and a
 * TextView. The first three constructor arguments go to ViewDataBinding, and the views are stored
 * once in final public fields.
 */
package com.lansadex.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AdvancedFieldBaseBinding extends android.databinding.ViewDataBinding {
    public final View advancedProfileDivider;
    public final LinearLayout advancedProfileDividerContainer;
    public final TextView fieldValue;
        protected AdvancedFieldBaseBinding(android.databinding.e_2 bindingComponent, View root, int localFieldCount
            , View advancedProfileDivider, LinearLayout advancedProfileDividerContainer, TextView fieldValue
        ) {
        super(bindingComponent, root, localFieldCount);
                this.advancedProfileDivider = advancedProfileDivider;
        this.advancedProfileDividerContainer = advancedProfileDividerContainer;
        this.fieldValue = fieldValue;
        }
    
            }

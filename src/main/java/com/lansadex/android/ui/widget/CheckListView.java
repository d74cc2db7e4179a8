/*
 * Lays out one CompoundButton per BasicStringItem, tagging each with its item and using the item
 * key as the view id, and reports check changes to a single listener. The item layout and
 * single-selection mode come from XML attributes in style; the layout id may also be set later
 * with setLayout or passed per call. In single-selection mode onCheckedChanged unchecks the other
 * buttons and refuses to leave nothing checked. getSelection rebuilds the checked items from the
 * children on each call, so the buttons are the only record of state.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.lansadex.android.AppResources;
import com.lansadex.android.model.BasicStringItem;

import java.util.List;

public class CheckListView extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

    private int mLayoutId;
    private boolean mSingleSelection;

    private OnItemCheckedChangeListener mListener;

    /**
     * Without attributes style is not called, so no layout id is set and multi-selection applies
     * until setLayout is used.
     */
    public CheckListView(Context context) {
        super(context);
    }

    public CheckListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        style(this, context, attrs);
    }

    public CheckListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        style(this, context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Only the layout preview adds these sample items; style skips edit mode, so the layout id
        // is normally unset here and a RobotoCheckBox is used instead.
        if (isInEditMode()) {
            List<BasicStringItem> list = Lists.newArrayList(new BasicStringItem(0, "Zero"),
                new BasicStringItem(1, "One"), new BasicStringItem(2, "Two"));

            for (BasicStringItem item : list) {
                if (mLayoutId > 0) {
                    add(item, mLayoutId);
                } else {
                    add(item, new RobotoCheckBox(getContext()));
                }
            }
        }
    }

    public void setLayout(int layoutId) {
        mLayoutId = layoutId;
    }

    public void addAll(List<BasicStringItem> items, int layoutId) {
        Preconditions.checkArgument(layoutId > 0, "invalid layout id");

        if (items != null) {
            for (BasicStringItem item : items) {
                add(item, layoutId);
            }
        }
    }

    private void add(BasicStringItem item, int layoutId) {
        // The root of the inflated layout must be a CompoundButton, or the cast throws.
        CompoundButton button = (CompoundButton) inflate(getContext(), layoutId, null);
        add(item, button);
    }

    private void add(BasicStringItem item, CompoundButton button) {
        button.setTag(item);
        // Using the key as the id lets setChecked find the button with findViewById; with
        // duplicate keys only the first match is found.
        button.setId(item.getKey());
        button.setText(item.getValue());
        button.setOnCheckedChangeListener(this);

        addView(button);
    }

    public void addAll(List<BasicStringItem> items) {
        Preconditions.checkState(mLayoutId > 0, "layout id not set");

        addAll(items, mLayoutId);
    }

    public void set(List<BasicStringItem> items) {
        // Views are removed before addAll checks its argument or state, so a failed check leaves
        // the list empty.
        removeAllViews();
        addAll(items);
    }

    public void set(List<BasicStringItem> items, int layoutId) {
        removeAllViews();
        addAll(items, layoutId);
    }
    
    public void setChecked(BasicStringItem item, boolean checked) {
        CompoundButton button = (CompoundButton) findViewById(item.getKey());
        if (button != null) {
            button.setChecked(checked);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        //NOTE: keep as tag for now; use id instead?
        BasicStringItem item = (BasicStringItem) button.getTag();
        // Example: with A checked, checking B enters here for B; the loop unchecks A, which
        // re-enters this method for A with isChecked false and finds B checked, so the listener
        // hears A false, then B true.
        if (mSingleSelection) {
            boolean selection = false;
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                if (v instanceof CompoundButton && v != button) {
                    CompoundButton v1 = (CompoundButton) v;
                    if (v1.isChecked()) {
                        if (isChecked) {
                            v1.setChecked(false);
                        }
                        selection = true;
                    }
                }
            }

            // Unchecking the only checked button re-checks it; that re-entry arrives with
            // isChecked true and reaches the listener, while the refused uncheck is never
            // reported.
            if (!isChecked && !selection) {
                //do not allow uncheck;
                //single selection; must be one;
                button.setChecked(true); 
            } else if (mListener != null) {
                mListener.onItemCheckedChanged(item, isChecked);
            }
        } else if (mListener != null) {
            mListener.onItemCheckedChanged(item, isChecked);
        }
    }

    public List<BasicStringItem> getSelection() {
        List<BasicStringItem> items = Lists.newArrayList();

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton && ((CompoundButton) child).isChecked()) {
                // A checked CompoundButton child with no item tag, such as one added with addView
                // directly, makes checkNotNull throw.
                items.add(Preconditions.checkNotNull((BasicStringItem) child.getTag()));
            }
        }

        return items;
    }

    public void setOnItemCheckedListener(OnItemCheckedChangeListener listener) {
        mListener = listener;
    }

    public static void style(CheckListView view, Context context, AttributeSet attributes) {
        if (!view.isInEditMode()) {
            // Indexes are positions within the CheckListView styleable: 0 is the item layout,
            // defaulting to -1, and 1 is single selection; the array is recycled after reading.
            final TypedArray array = context.obtainStyledAttributes(attributes, AppResources.Styleable.CheckListView);
            for (int i = 0; i < array.length(); i++) {
                int attr = array.getIndex(i);
                switch (attr) {
                    case 0: // item layout
                        view.mLayoutId = array.getResourceId(attr, -1);
                        break;
                    case 1: // single selection
                        view.mSingleSelection = array.getBoolean(attr, false);
                        break;
                }
            }
            array.recycle();
        }
    }

    public static interface OnItemCheckedChangeListener {
        void onItemCheckedChanged(BasicStringItem key, boolean state);
    }

}

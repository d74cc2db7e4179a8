/*
 * Gives a FrameLayout the Checkable contract, keeping the checked flag in a b_2 object and adding
 * state_checked to the drawable state so selectors can react to it. It can also derive one side
 * from the other: STRETCH_BY_WIDTH sets height to ratio times width, and STRETCH_BY_HEIGHT does
 * the reverse, with mode and ratio read from XML attributes.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

import com.c.a.a.b_2;
import com.lansadex.android.AppResources;

public class CheckableLayout extends FrameLayout implements Checkable {

	public final static String TAG = "CheckableLayout";

	public final static int STRETCH_BY_NONE = 0;
	public final static int STRETCH_BY_WIDTH = 1;
	public final static int STRETCH_BY_HEIGHT = 2;

	private final static int[] STATE_CHECKED = {
		android.R.attr.state_checked
	};

	private b_2 isChecked = new b_2(false);

	private int mStretchBy;
	private float mStretchRatio;

	public CheckableLayout(final Context context) {
		super(context);
		mStretchBy = STRETCH_BY_NONE;
		mStretchRatio = 0f;
	}

	public CheckableLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		style(context, attrs);
	}

	public CheckableLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mStretchRatio > 0f) {
        	if (mStretchBy == STRETCH_BY_WIDTH) {
        		int mode = MeasureSpec.getMode(widthMeasureSpec);
        		// Only EXACTLY and AT_MOST carry a usable size, and the derived spec keeps that
        		// mode. Example: ratio 0.5 with width EXACTLY 400 gives height EXACTLY 200.
        		if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
	        		int size = MeasureSpec.getSize(widthMeasureSpec);
	        		heightMeasureSpec = MeasureSpec.makeMeasureSpec(
        				Math.round(mStretchRatio * size), mode);
        		}
        	} else if (mStretchBy == STRETCH_BY_HEIGHT) {
        		final int mode = MeasureSpec.getMode(heightMeasureSpec);
        		if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
        			final int size = MeasureSpec.getSize(heightMeasureSpec);
        			widthMeasureSpec = MeasureSpec.makeMeasureSpec(
        				Math.round(mStretchRatio * size), mode);
        		}
        	}
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// One extra slot is reserved so mergeDrawableStates has room for state_checked.
		int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		// The null test covers a call made before field initializers have run, as when the
		// superclass constructor requests drawable state.
		if (isChecked != null && isChecked.getValue()) {
			mergeDrawableStates(drawableState, STATE_CHECKED);
		}
		return drawableState;
	}

	@Override
	public void setChecked(boolean checked) {
		// Redrawing happens only on an actual change, so repeated calls with the same value do no
		// work.
		if (isChecked.getValue() != checked) {
			isChecked.setValue(checked);
			refreshDrawableState();
		}
	}

	@Override
	public boolean isChecked() {
		return isChecked.getValue();
	}

	@Override
	public void toggle() {
		setChecked(!isChecked.getValue());
	}

	private void style(Context context, AttributeSet attrs) {
		if (!isInEditMode()) {
			final TypedArray array = context.obtainStyledAttributes(attrs,
				AppResources.Styleable.CheckableLayout);
			if (array.length() > 0) {
				for (int i = 0; i < array.length(); i++) {
					int attr = array.getIndex(i);
					switch (attr) {
					case 0: // stretch mode
						// Missing attributes keep STRETCH_BY_NONE and a ratio of 0, and a ratio of
						// 0 or less turns stretching off in onMeasure.
						mStretchBy = array.getInt(attr, STRETCH_BY_NONE);
						break;
					case 1: // stretch ratio
						mStretchRatio = array.getFloat(attr, 0f);
						break;
					}
				}
			}
			array.recycle();
		}
	}
	
	/**
	 * Return the checked state binding for reference.
	 * @return {@link b_2} checked state binding
	 */
	public b_2 getCheckedBinding() {
		// The same object is returned, so setting its value from outside changes isChecked but
		// skips the refreshDrawableState call that setChecked makes.
		return isChecked;
	}
}

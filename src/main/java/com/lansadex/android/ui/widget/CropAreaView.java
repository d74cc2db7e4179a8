/*
 * Draws a darkened overlay around a centered square crop window, built from four overlay strips
 * and white edge lines added as children in the constructor. The left and right strips span the
 * full height, while the top and bottom strips sit between them, so together they frame the
 * window. Strips start at zero size because the margin fields are still 0 during construction;
 * setSize later computes the margins from the visible bounds and resizes the strips. The top strip
 * also shows a centered instruction label.
 */
package com.lansadex.android.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.AppResources;

public class CropAreaView extends RelativeLayout {
	public static final String TAG = "CropAreaView";
	private static final int LINE_WIDTH = 4;
	private static final int DEFAULT_OVERLAY_COLOR = 0x99000000;

	/**
	 * These hold the pixel gaps between the view's edges and the crop square; setSize writes them
	 * and copies each one to its strip.
	 */
	public int mLeftCropMargin;
	public int mRightCropMargin;
	public int mTopCropMargin;
	public int mBottomCropMargin;

	private RelativeLayout mLeftView;
	private RelativeLayout mTopView;
	private RelativeLayout mRightView;
	private RelativeLayout mBottomView;

	int overlayColor;

	public CropAreaView(Context context) {
		super(context);
		resetAttributes(context);
		initWithAttributes(context, null);
	}

	public CropAreaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		resetAttributes(context);
		initWithAttributes(context, attrs);
	}

	public CropAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		resetAttributes(context);
		initWithAttributes(context, attrs);
	}

	/**
	 * Sets the default before attributes are read, so an absent overlay color attribute leaves it
	 * in place.
	 */
	private void resetAttributes(Context context) {
		overlayColor = DEFAULT_OVERLAY_COLOR;
	}

	@SuppressLint("NewApi")
	private void initWithAttributes(Context context, AttributeSet attrs) {
		if (!isInEditMode()) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					AppResources.Styleable.CropAreaView);
			if (a != null) {
				int attrCount = a.getIndexCount();
				for (int i = 0; i < attrCount; ++i) {
					int attr = a.getIndex(i);
					switch (attr) {
					// Index 2 of the CropAreaView styleable holds the overlay color; other indexes
					// are ignored here.
					case 2: // overlay color
						overlayColor = a.getInt(attr, DEFAULT_OVERLAY_COLOR);
						break;
					}
				}
				a.recycle();
			}
		}

		int vlm = RelativeLayout.LayoutParams.MATCH_PARENT;// vertical line height
		int lrm = LINE_WIDTH;// vertical line width
		View line1 = new View(getContext());
		line1.setBackgroundColor(Color.WHITE);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(lrm,
				vlm);
		lp.addRule(ALIGN_PARENT_LEFT, vlm);
		line1.setLayoutParams(lp);
		addView(line1);

		mLeftView = new RelativeLayout(getContext());
		mLeftView.setId(R.id.crop_area_left_view);

		// Width comes from mLeftCropMargin, which is 0 at this point, so the strip stays invisible
		// until setSize runs.
		lp = new RelativeLayout.LayoutParams(mLeftCropMargin, 0); // align parent
																	// left
		lp.addRule(ALIGN_PARENT_TOP, mLeftView.getId());
		lp.addRule(ALIGN_PARENT_LEFT, mLeftView.getId());
		lp.addRule(ALIGN_PARENT_BOTTOM, mLeftView.getId());
		mLeftView.setLayoutParams(lp);
		mLeftView.setBackgroundColor(overlayColor);
		addView(mLeftView);

		View line2 = new View(getContext());
		line2.setBackgroundColor(Color.WHITE);
		lp = new RelativeLayout.LayoutParams(lrm, vlm);
		lp.addRule(ALIGN_PARENT_RIGHT, vlm);
		line2.setLayoutParams(lp);
		addView(line2);

		mRightView = new RelativeLayout(getContext());
		mRightView.setId(R.id.crop_area_right_view);
		mRightView.setBackgroundColor(overlayColor);
		lp = new RelativeLayout.LayoutParams(mRightCropMargin, 0); // align
																	// parent
																	// right
		lp.addRule(ALIGN_PARENT_TOP, mRightView.getId());
		lp.addRule(ALIGN_PARENT_RIGHT, mRightView.getId());
		lp.addRule(ALIGN_PARENT_BOTTOM, mRightView.getId());
		mRightView.setLayoutParams(lp);
		mRightView.setBackgroundColor(overlayColor);
		addView(mRightView);

		int vlm2 = 4;
		View line3 = new View(getContext());
		line3.setBackgroundColor(Color.WHITE);

		// A full-width line vlm2 pixels high at the bottom of the top strip marks the crop
		// square's upper edge.
		lp = new RelativeLayout.LayoutParams(vlm, vlm2);
		lp.addRule(ALIGN_PARENT_BOTTOM);
		line3.setLayoutParams(lp);

		// Text size is read from an integer resource and applied in scaled pixels.
		int textSize = getContext().getResources().getInteger(
				R.integer.zoom_and_move_text_size);
		TextView label = new TextView(getContext());
		label.setTextColor(Color.WHITE);
		label.setText(R.string.upload_picture_zoom_and_move_string);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

		lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(CENTER_HORIZONTAL);
		lp.addRule(CENTER_VERTICAL);
		label.setLayoutParams(lp);

		mTopView = new RelativeLayout(getContext());
		mTopView.setId(R.id.crop_area_top_view);

		lp = new RelativeLayout.LayoutParams(0, mTopCropMargin); // horizontal
																	// width,
																	// align
																	// parent
																	// top
		lp.addRule(ALIGN_PARENT_TOP, mTopView.getId());
		// Anchoring between the left and right strips makes the top strip span exactly the crop
		// window's width, so the strips never overlap and no corner is darkened twice.
		lp.addRule(RIGHT_OF, mLeftView.getId());
		lp.addRule(LEFT_OF, mRightView.getId());

		mTopView.setLayoutParams(lp);
		mTopView.setBackgroundColor(overlayColor);
		mTopView.addView(label);
		mTopView.addView(line3);

		addView(mTopView);

		View line4 = new View(getContext());
		line4.setBackgroundColor(Color.WHITE);

		lp = new RelativeLayout.LayoutParams(vlm, vlm2);
		lp.addRule(ALIGN_PARENT_TOP);
		// This line sits at the top of the bottom strip, marking the crop square's lower edge.
		line4.setLayoutParams(lp);

		mBottomView = new RelativeLayout(getContext());
		mBottomView.setId(R.id.crop_area_bottom_view);

		lp = new RelativeLayout.LayoutParams(0, mBottomCropMargin); // horizontal
																	// width,
																	// align
																	// parent
																	// bottom
		lp.addRule(ALIGN_PARENT_BOTTOM, mBottomView.getId());
		lp.addRule(RIGHT_OF, mLeftView.getId());
		lp.addRule(LEFT_OF, mRightView.getId());
		mBottomView.setLayoutParams(lp);
		mBottomView.setBackgroundColor(overlayColor);
		mBottomView.addView(line4);

		addView(mBottomView);
	}

	public void setSize(int sizeSquared) {
		Rect bounds = new Rect();
		// Bounds are this view's visible rectangle in its own coordinates, so the result depends
		// on the view having been laid out.
		getLocalVisibleRect(bounds);
		// Integer halving trims odd sizes: 801 gives an offset of 400 and an 800-pixel square.
		int offsetX = sizeSquared / 2;
		int offsetY = offsetX;
		Rect cropBounds = new Rect(bounds.centerX() - offsetX, bounds.centerY() - offsetY, bounds.centerX() + offsetX, bounds.centerY() + offsetY);

		// Example: bounds 0,0,1080,1920 and size 800 give center 540,960 and crop
		// 140,560,940,1360, so the left and right margins are 140 and the top and bottom margins
		// 560.
		mLeftCropMargin = cropBounds.left - bounds.left;
		mLeftView.getLayoutParams().width = mLeftCropMargin;

		mTopCropMargin = cropBounds.top - bounds.top;
		mTopView.getLayoutParams().height = mTopCropMargin;

		mRightCropMargin = bounds.right - cropBounds.right;
		mRightView.getLayoutParams().width = mRightCropMargin;

		mBottomCropMargin = bounds.bottom - cropBounds.bottom;
		mBottomView.getLayoutParams().height = mBottomCropMargin;

		// Layout params were changed in place, so requestLayout is needed for the strips to take
		// their new sizes.
		invalidate();
		requestLayout();
	}
	
	/**
	 * Disable touch feedback forwarding.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false leaves touches unconsumed, so gestures pass on to the views beneath this
		// overlay.
		return false;
	}
}

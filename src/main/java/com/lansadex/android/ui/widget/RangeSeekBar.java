/*
 * Draws a grey track with the selected part and two circular thumbs in the bar color, and lets the
 * user drag either thumb. Both selections are kept as fractions in 0..1: toValue turns a fraction
 * into a value of the bounds' own Number type, toScreenX turns it into a pixel x, and
 * toNormalized(float) turns a touch x back. A touch down picks a thumb with thumbAt, each move
 * runs trackTouch, and up or cancel releases it. The setters and trackTouch clamp so the min
 * fraction never passes the max one.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar between two fixed bounds with two thumbs that select a range inside them. The listener hears
 * when a drag starts, each change while dragging and when the drag ends.
 */
public class RangeSeekBar<T extends Number> extends View {

    /**
     * Every callback gets the selection as values of the bounds' type, read after the change.
     */
    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);

        /**
         * Sent on a touch down that lands on a thumb, before the first trackTouch moves it.
         */
        void onStartTrackingTouch(RangeSeekBar<?> bar, T minValue, T maxValue);

        /**
         * Sent on up or cancel after the last trackTouch, once the pressed thumb is cleared.
         */
        void onStopTrackingTouch(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    /**
     * Values of mPressedThumb, naming which thumb a drag moves.
     */
    private static final int THUMB_NONE = 0;
    private static final int THUMB_MIN = 1;
    private static final int THUMB_MAX = 2;

    private final T mAbsoluteMin;
    private final T mAbsoluteMax;
    /**
     * Twelve density-independent pixels, e.g. 24 px at density 2; also the track's inset at each
     * end and half of a thumb's touch reach.
     */
    private final float mThumbRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** The selected values, as fractions from 0 (absolute min) to 1 (absolute max). */
    private double mNormalizedMin = 0d;
    /**
     * Must stay at or above mNormalizedMin.
     */
    private double mNormalizedMax = 1d;

    private int mBarColor = Color.GRAY;
    /**
     * Set on touch down, reset on up or cancel; the pressed thumb is drawn at full radius.
     */
    private int mPressedThumb = THUMB_NONE;
    private OnRangeSeekBarChangeListener<T> mListener;

    public RangeSeekBar(T absoluteMin, T absoluteMax, Context context) {
        super(context);
        mAbsoluteMin = absoluteMin;
        mAbsoluteMax = absoluteMax;
        mThumbRadius = 12 * context.getResources().getDisplayMetrics().density;
        setFocusable(true);
    }

    public void setBarColor(int color) {
        mBarColor = color;
        invalidate();
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mListener = listener;
    }

    public T getSelectedMinValue() {
        return toValue(mNormalizedMin);
    }

    public T getSelectedMaxValue() {
        return toValue(mNormalizedMax);
    }

    /** Clamped to the absolute bounds and to the selected max. */
    public void setSelectedMinValue(T value) {
        // E.g. bounds 0..100 with max at 0.5: setting 80 gives 0.8, held down to 0.5, so the min
        // reads back as 50.
        mNormalizedMin = Math.min(toNormalized(value), mNormalizedMax);
        invalidate();
    }

    /** Clamped to the absolute bounds and to the selected min. */
    public void setSelectedMaxValue(T value) {
        // E.g. bounds 0..100 with min at 0.6: setting 20 gives 0.2, raised to 0.6.
        mNormalizedMax = Math.max(toNormalized(value), mNormalizedMin);
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private T toValue(double normalized) {
        double min = mAbsoluteMin.doubleValue();
        // Linear between the bounds: 10..30 at 0.25 gives 15.0.
        double value = min + normalized * (mAbsoluteMax.doubleValue() - min);
        // The result's type follows the runtime class of the absolute min; any Number class not
        // tested here comes back as a Double.
        if (mAbsoluteMin instanceof Integer) {
            // Rounded, not truncated: 14.6 gives 15.
            return (T) Integer.valueOf((int) Math.round(value));
        }
        if (mAbsoluteMin instanceof Long) {
            return (T) Long.valueOf(Math.round(value));
        }
        if (mAbsoluteMin instanceof Float) {
            return (T) Float.valueOf((float) value);
        }
        return (T) Double.valueOf(value);
    }

    private double toNormalized(T value) {
        double min = mAbsoluteMin.doubleValue();
        double range = mAbsoluteMax.doubleValue() - min;
        // Equal bounds leave no range to divide by; every value then maps to 0.
        if (range == 0) {
            return 0d;
        }
        // E.g. bounds 10..30: 35 gives 1.25, clamped to 1.
        return Math.min(1d, Math.max(0d, (value.doubleValue() - min) / range));
    }

    private float toScreenX(double normalized) {
        // The track runs from one radius in to one radius short of the right edge: width 248,
        // radius 24, fraction 0.5 gives 24 + 0.5 × 200 = 124.
        return (float) (mThumbRadius + normalized * (getWidth() - 2 * mThumbRadius));
    }

    private double toNormalized(float screenX) {
        float width = getWidth() - 2 * mThumbRadius;
        // Before layout the width is 0, so this is 0 or less and every touch maps to 0.
        if (width <= 0) {
            return 0d;
        }
        // Inverse of toScreenX: with the numbers above, x 124 gives 0.5; touches beyond the ends
        // clamp to 0 or 1.
        return Math.min(1d, Math.max(0d, (screenX - mThumbRadius) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With no width limit the bar asks for 200 px; otherwise it takes the given size whether
        // exact or a maximum.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? 200 : MeasureSpec.getSize(widthMeasureSpec);
        // One thumb's diameter plus vertical padding, cut to the given height unless that is
        // unspecified.
        int height = Math.round(mThumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float minX = toScreenX(mNormalizedMin);
        float maxX = toScreenX(mNormalizedMax);

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.LTGRAY);
        // Track thickness is a third of the radius, centred vertically.
        canvas.drawRect(mThumbRadius, centerY - mThumbRadius / 6, getWidth() - mThumbRadius, centerY + mThumbRadius / 6, mPaint);
        mPaint.setColor(mBarColor);
        // The paint keeps the bar color, so both thumbs below share it.
        canvas.drawRect(minX, centerY - mThumbRadius / 6, maxX, centerY + mThumbRadius / 6, mPaint);

        // Thumbs not being dragged are drawn at 0.8 of the radius.
        canvas.drawCircle(minX, centerY, mPressedThumb == THUMB_MIN ? mThumbRadius : mThumbRadius * 0.8f, mPaint);
        canvas.drawCircle(maxX, centerY, mPressedThumb == THUMB_MAX ? mThumbRadius : mThumbRadius * 0.8f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no events.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mPressedThumb = thumbAt(event.getX());
                if (mPressedThumb == THUMB_NONE) {
                    // Not on a thumb: the view's default handling decides what this down returns.
                    return super.onTouchEvent(event);
                }
                setPressed(true);
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this, getSelectedMinValue(), getSelectedMaxValue());
                }
                // The thumb jumps to the touch point at once, so a values-changed callback follows
                // the start callback.
                trackTouch(event.getX());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPressedThumb != THUMB_NONE) {
                    trackTouch(event.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPressedThumb != THUMB_NONE) {
                    // Must run before the thumb is cleared: trackTouch moves the max fraction for
                    // anything but THUMB_MIN.
                    trackTouch(event.getX());
                    mPressedThumb = THUMB_NONE;
                    setPressed(false);
                    // Redraws the released thumb at its smaller size.
                    invalidate();
                    if (mListener != null) {
                        mListener.onStopTrackingTouch(this, getSelectedMinValue(), getSelectedMaxValue());
                    }
                }
                break;
        }
        // Every other event is consumed, including moves with no thumb pressed.
        return true;
    }

    /** The thumb within touch reach of x, the nearer one if both are. */
    private int thumbAt(float x) {
        float toMin = Math.abs(x - toScreenX(mNormalizedMin));
        float toMax = Math.abs(x - toScreenX(mNormalizedMax));
        // Reach is twice the radius: at radius 24 a touch counts within 48 px of a thumb's centre.
        if (toMin > mThumbRadius * 2 && toMax > mThumbRadius * 2) {
            return THUMB_NONE;
        }
        // Thumbs on top of each other at the right end: the min thumb is the one that can move.
        if (toMin == toMax) {
            // Equal distance anywhere else, including a touch midway between separated thumbs,
            // takes the max thumb, so thumbs stacked at the left end drag out to the right.
            return mNormalizedMin >= 1d ? THUMB_MIN : THUMB_MAX;
        }
        return toMin < toMax ? THUMB_MIN : THUMB_MAX;
    }

    private void trackTouch(float x) {
        double normalized = toNormalized(x);
        if (mPressedThumb == THUMB_MIN) {
            // The thumbs cannot cross: dragging the min past the max stops it on the max.
            mNormalizedMin = Math.min(normalized, mNormalizedMax);
        } else {
            mNormalizedMax = Math.max(normalized, mNormalizedMin);
        }
        invalidate();
        if (mListener != null) {
            // Sent on each move, even when the fraction did not change.
            mListener.onRangeSeekBarValuesChanged(this, getSelectedMinValue(), getSelectedMaxValue());
        }
    }
}

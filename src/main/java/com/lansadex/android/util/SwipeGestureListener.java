/*
 * Turns flings into left or right swipe callbacks: a fling counts only when its vertical drift
 * stays within maxVerticalOffset and both its horizontal travel and horizontal speed exceed the
 * configured minimums. onDown returns true so the GestureDetector keeps tracking the gesture and
 * can report the fling.
 */
package com.lansadex.android.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

	public interface SwipeListener {

		void onLeft();

		void onRight();
	}

	private final float minSwipeDistance;

	private final float maxVerticalOffset;

	private final float minSwipeVelocity;

	private final SwipeListener listener;

	public SwipeGestureListener(float minSwipeDistance, float maxVerticalOffset, float minSwipeVelocity,
								SwipeListener listener) {
		this.minSwipeDistance = minSwipeDistance;
		this.maxVerticalOffset = maxVerticalOffset;
		this.minSwipeVelocity = minSwipeVelocity;
		this.listener = listener;
	}

	/**
	 * With minSwipeDistance 100, a move from x 400 to x 250 travels 150 leftwards and calls onLeft
	 * if the speed is enough; from 250 to 400 calls onRight. Any exception is swallowed, and false
	 * is returned in every case, so the fling is never reported as consumed.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		try {
			if (Math.abs(e1.getY() - e2.getY()) > maxVerticalOffset) {
				return false;
			}
			float xOffsetFromE1 = e1.getX() - e2.getX();
			if (xOffsetFromE1 > minSwipeDistance && Math.abs(velocityX) > minSwipeVelocity) {
				listener.onLeft();
			} else {
				float xOffsetFromE2 = e2.getX() - e1.getX();
				if (xOffsetFromE2 > minSwipeDistance && Math.abs(velocityX) > minSwipeVelocity) {
					listener.onRight();
				}
			}
		} catch (Exception e) {
			// failures while handling a fling are ignored
		}
		return false;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}
}

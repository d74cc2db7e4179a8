/*
 * Feeds every touch event that reaches the RecyclerView through a GestureDetector. Single taps and
 * long presses over an item view are reported to the listener with that view and its adapter
 * position. onInterceptTouchEvent never claims an event, so scrolling and the items' own touch
 * handling continue as usual.
 */
package com.lansadex.android.ui.util;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on a RecyclerView's item views into item clicks and long clicks for
 * the listener, with the item's adapter position.
 */
public class ItemTouchListenerAdapter extends GestureDetector.SimpleOnGestureListener implements RecyclerView.OnItemTouchListener {

    public interface RecyclerViewOnItemClickListener {
        void onItemClick(RecyclerView parent, View view, int position);

        void onItemLongClick(RecyclerView parent, View view, int position);
    }

    private final RecyclerView mRecyclerView;
    private final RecyclerViewOnItemClickListener mListener;
    private final GestureDetector mGestureDetector;

    public ItemTouchListenerAdapter(RecyclerView recyclerView, RecyclerViewOnItemClickListener listener) {
        mRecyclerView = recyclerView;
        mListener = listener;
        mGestureDetector = new GestureDetector(recyclerView.getContext(), this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        mGestureDetector.onTouchEvent(e);
        // Returning false leaves the event with the RecyclerView and its children; the detector
        // only watches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap on empty space between or after items finds no child and reports nothing.
        View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view == null) {
            return false;
        }
        // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a view whose item
        // is being removed, and the listener receives that value unchanged.
        mListener.onItemClick(mRecyclerView, view, mRecyclerView.getChildAdapterPosition(view));
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View view = mRecyclerView.findChildViewUnder(e.getX(), e.getY());
        if (view != null) {
            mListener.onItemLongClick(mRecyclerView, view, mRecyclerView.getChildAdapterPosition(view));
        }
    }
}

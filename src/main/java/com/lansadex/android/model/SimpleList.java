/*
 * Combines an ArrayList with two observer groups: one for data-set changes and one for the
 * "current" position. Changing the list or the position notifies nobody by itself. Callers change
 * items and then call notifyDataSetChanged or notifyDataSetInvalidated, and call
 * setCurrentPosition followed by notifyCurrentPositionChanged. unregisterAllObservers clears both
 * groups at once.
 */
package com.lansadex.android.model;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.database.Observable;

import com.google.common.base.Preconditions;

import java.util.ArrayList;

/**
 * Basic {@link java.util.ArrayList} extension that implements {@link com.lansadex.android.model.ObservableListInterface} for
 * subscribing to data set changes as well as for getting item that was marked as "current"
 * Item can be marked as "current" with {@link #setCurrentPosition(int)}
 *
 * @param <T> type of items handled by list
 * @see com.lansadex.android.model.ObservableListInterface
 */
@Deprecated
public class SimpleList<T> extends ArrayList<T> implements ObservableListInterface<T> {

    public static final int POSITION_NONE = -1;

    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private final PositionObservable mPositionObservable = new PositionObservable();

    /**
     * Starts at POSITION_NONE and is not adjusted when items are removed, so it can exceed the
     * list size until it is set again.
     */
    private int mCurrentPosition = POSITION_NONE;

    @Deprecated
    private int mTotal;


    @Override
    public void notifyDataSetChanged() {
        mDataSetObservable.notifyChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        mDataSetObservable.unregisterObserver(observer);
    }

    @Override
    public int getCurrentPosition() {
        // Hides a position that is out of date: with mCurrentPosition 5 and size() 3, this returns
        // -1 instead of an index past the end.
        return mCurrentPosition < size() ? mCurrentPosition : POSITION_NONE;
    }

    @Override
    public void setCurrentPosition(int position) {
        // Setting the position it already holds skips validation and changes nothing; no observer
        // is told here in either case.
        if (position != mCurrentPosition) {
            if (position != POSITION_NONE) {
                // Throws IndexOutOfBoundsException unless 0 <= position < size(); every value
                // except -1 is checked, so -2 is rejected.
                Preconditions.checkElementIndex(position, size(), "invalid position");
            }
            mCurrentPosition = position;
        }
    }

    @Override
    public void notifyCurrentPositionChanged() {
        // Sends the stored position, not the clamped value that getCurrentPosition returns.
        mPositionObservable.notifyPositionChanged(mCurrentPosition);
    }

    @Override
    public void registerCurrentPositionObserver(CurrentPositionObserver observer) {
        mPositionObservable.registerObserver(observer);
    }

    @Override
    public void unregisterCurrentPositionObserver(CurrentPositionObserver observer) {
        mPositionObservable.unregisterObserver(observer);
    }

    public void unregisterAllObservers() {
        mDataSetObservable.unregisterAll();
        mPositionObservable.unregisterAll();
    }

    @Deprecated
    public void setTotal(int total) {
        mTotal = total;
    }

    @Deprecated
    public int getTotal() {
        return mTotal;
    }

    @Override
    public void replace(T item) {
        // Matches by equals, so an equal item replaces the first match in place: if indexOf finds
        // 2, set(2, item) leaves the size unchanged; with no match the item is appended.
        int index = indexOf(item);
        if (index != -1) {
            set(index, item);
        } else {
            add(item);
        }
    }

    public static class PositionObservable extends Observable<CurrentPositionObserver> {
        public void notifyPositionChanged(int position) {
            synchronized (mObservers) {
                // Walks the observers from last to first while holding the lock on the observer
                // list.
                for (int i = mObservers.size() - 1; i >= 0; i--) {
                    mObservers.get(i).onCurrentPositionChanged(position);
                }
            }
        }
    }
}

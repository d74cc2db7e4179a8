/*
 * A list that forwards every read, write and position call to an inner ObservableListInterface,
 * which setList can replace at any time. The facade owns its own data-set and position
 * observables. Two relay observers, attached to the current inner list, repeat that list's events
 * to them. A swap detaches the relays from the old list and attaches them to the new one, so
 * observers registered on the facade keep working without registering again.
 */
package com.lansadex.android.model;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.AbstractList;

/**
 * One list that stays the same object while the list behind it is swapped with setList. Its
 * observers stay registered across swaps and hear the changes of whichever list is behind it.
 *
 * @param <T> type of items handled by list
 */
@Deprecated
public class SimpleListFacade<T> extends AbstractList<T> implements ObservableListInterface<T> {

    private final DataSetObservable mDataSetObservable = new DataSetObservable();
    private final SimpleList.PositionObservable mPositionObservable = new SimpleList.PositionObservable();

    /**
     * Relay attached to the inner list in attach. Each inner change or invalidation is repeated to
     * this facade's observers.
     */
    private final DataSetObserver mListObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataSetObservable.notifyChanged();
        }

        @Override
        public void onInvalidated() {
            mDataSetObservable.notifyInvalidated();
        }
    };

    private final CurrentPositionObserver mPositionObserver = position -> mPositionObservable.notifyPositionChanged(position);

    private ObservableListInterface<T> mList;

    public SimpleListFacade() {
        this(new SimpleList<T>());
    }

    public SimpleListFacade(ObservableListInterface<T> list) {
        mList = list;
        attach();
    }

    public void setList(ObservableListInterface<T> list) {
        setList(list, true);
    }

    /**
     * Puts list behind this facade; with notify, this facade's data-set observers hear of it.
     */
    public void setList(ObservableListInterface<T> list, boolean notify) {
        // Compares by identity. Passing the current list again skips detach and attach, so the
        // relays never register twice on one list, but the notify step still runs.
        if (list != mList) {
            // Detaching before the reassignment stops the old list from feeding events into this
            // facade after the swap.
            detach();
            mList = list;
            attach();
        }
        if (notify) {
            notifyDataSetChanged();
        }
    }

    private void attach() {
        mList.registerDataSetObserver(mListObserver);
        mList.registerCurrentPositionObserver(mPositionObserver);
    }

    private void detach() {
        mList.unregisterDataSetObserver(mListObserver);
        mList.unregisterCurrentPositionObserver(mPositionObserver);
    }

    /**
     * Drops this facade's observers of both kinds.
     */
    public void unregisterAllObservers() {
        // Only the facade's own observables are cleared; the relays stay registered on the inner
        // list.
        mDataSetObservable.unregisterAll();
        mPositionObservable.unregisterAll();
    }

    @Override
    public T get(int index) {
        return mList.get(index);
    }

    @Override
    public int size() {
        return mList.size();
    }

    @Override
    public T set(int index, T element) {
        return mList.set(index, element);
    }

    @Override
    public void add(int index, T element) {
        // AbstractList builds add(element), addAll and similar methods on this one, so those calls
        // also reach the inner list.
        mList.add(index, element);
    }

    @Override
    public T remove(int index) {
        return mList.remove(index);
    }

    @Override
    public void setCurrentPosition(int position) {
        mList.setCurrentPosition(position);
    }

    @Override
    public int getCurrentPosition() {
        return mList.getCurrentPosition();
    }

    @Override
    public void notifyDataSetChanged() {
        // Reaches only observers registered on the facade, not other observers of the inner list.
        mDataSetObservable.notifyChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        mDataSetObservable.notifyInvalidated();
    }

    @Override
    public void notifyCurrentPositionChanged() {
        // Unlike the data-set notifications, this goes to the inner list. Facade observers hear it
        // only if that list notifies the position relay.
        mList.notifyCurrentPositionChanged();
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
    public void registerCurrentPositionObserver(CurrentPositionObserver observer) {
        mPositionObservable.registerObserver(observer);
    }

    @Override
    public void unregisterCurrentPositionObserver(CurrentPositionObserver observer) {
        mPositionObservable.unregisterObserver(observer);
    }

    @Override
    public void replace(T object) {
        mList.replace(object);
    }
}

/*
 * Extends List with a current position and two observer channels: DataSetObserver instances for
 * content changes or invalidation, and CurrentPositionObserver instances for position changes,
 * each told through its own notify method.
 */
package com.lansadex.android.model;

import android.database.DataSetObserver;

import java.util.List;

@Deprecated
public interface ObservableListInterface<T> extends List<T> {

  void setCurrentPosition(int position);

  int getCurrentPosition();

  void notifyDataSetChanged();

  void notifyDataSetInvalidated();

  void notifyCurrentPositionChanged();

  void registerDataSetObserver(final DataSetObserver observer);

  void unregisterDataSetObserver(final DataSetObserver observer);

  void registerCurrentPositionObserver(CurrentPositionObserver observer);

  void unregisterCurrentPositionObserver(CurrentPositionObserver observer);

  void replace(T object);

  interface CurrentPositionObserver {
    void onCurrentPositionChanged(final int position);
  }
}

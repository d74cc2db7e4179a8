package com.lansadex.android.model;

/**
 * Marks whether an instance is a parcelable child.
 */
public interface ParcelableChildInterface {

  /**
   * Implementations hold this flag. The interface defines no default value for it.
   */
  void setIsParcelableChild(boolean value);

  boolean isParcelableChild();
}

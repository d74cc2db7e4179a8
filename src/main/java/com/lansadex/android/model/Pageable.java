package com.lansadex.android.model;

/**
 * Defines available pageable fields
 */
public interface Pageable {

  /**
   * The one field every pageable must expose. PageImpl holds one as its next page.
   */
  int getPageSize();
}

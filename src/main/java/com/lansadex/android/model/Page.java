package com.lansadex.android.model;

import java.util.List;

/**
 * Page containing meta-data: has-next, has-content, has-previous.
 * @param <T> content type
 * @param <P> Pageable type
 */
public interface Page<T, P extends Pageable> {

  List<T> getContent();

  /**
   * @return all response data if available
   */
  @Deprecated
  ApiResponse<List<T>> getResponse();

  boolean hasContent();

  boolean hasPreviousPage();

  /**
   * Each implementation decides this. PageImpl ties it to a non-null next pageable.
   */
  boolean hasNextPage();

  P nextPageable();

  P previousPageable();

}

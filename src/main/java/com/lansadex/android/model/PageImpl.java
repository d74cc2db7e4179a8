/*
 * Wraps one page of results with an optional pageable for the next page; Gson reads that pageable
 * from the links key. Navigation only goes forward: hasPreviousPage is always false and
 * previousPageable always null.
 */
package com.lansadex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Page implementation
 *
 * @param <T> content type
 */
public class PageImpl<T, P extends Pageable> implements Page<T, P> {

  public static final String PAGE = "page";
  public static final String SIZE = "limit";

  @SerializedName("links") private P mNextPageable;
  private List<T> mResult;
  private ApiResponse<List<T>> mResponse;

  public PageImpl(List<T> result) {
    this(result, null);
  }

  public PageImpl(List<T> result, P nextPageable) {
    mResult = result;
    mNextPageable = nextPageable;
  }

  public PageImpl(ApiResponse<List<T>> response, List<T> result, P nextPageable) {
    this(result, nextPageable);
    mResponse = response;
  }

  @Override
  public ApiResponse<List<T>> getResponse() {
    return mResponse;
  }

  @Override
  public List<T> getContent() {
    return mResult;
  }

  @Override
  public boolean hasContent() {
    // A null list and an empty list both count as no content.
    return mResult != null && !mResult.isEmpty();
  }

  @Override
  public boolean hasPreviousPage() {
    return Boolean.FALSE;
  }

  @Override
  public boolean hasNextPage() {
    // A next page exists exactly when a next pageable was given or deserialized.
    return mNextPageable != null;
  }

  @Override
  public P nextPageable() {
    return mNextPageable;
  }

  @Override
  public P previousPageable() {
    return null;
  }

}

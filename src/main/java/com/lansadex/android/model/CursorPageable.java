/*
 * Adds a typed cursor to the paging contract of Pageable.
 */
package com.lansadex.android.model;

/**
 * Cursor Pagination
 */
public interface CursorPageable<T> extends Pageable {

    T getCursor();

}

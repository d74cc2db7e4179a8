/*
 * Immutable page request that carries a cursor of any type and a page size; the size-only
 * constructor leaves the cursor null.
 */
package com.lansadex.android.model;

/**
 * Cursor Pagination
 */
public class CursorPageRequest<T> implements CursorPageable<T> {

    private int mSize;
    private T mCursor;

    public CursorPageRequest(T cursor, int pageSize){
        mCursor = cursor;
        mSize = pageSize;
    }

    public CursorPageRequest(int pageSize) {
        this(null, pageSize);
    }

    @Override
    public T getCursor() {
        return mCursor;
    }

    @Override
    public int getPageSize() {
        return mSize;
    }

}

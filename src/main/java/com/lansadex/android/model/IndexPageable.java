/*
 * Declares parcelable page cursors that step forward and back, with a first page index of 1 and a
 * default size of 15.
 */
package com.lansadex.android.model;

import android.os.Parcelable;

public interface IndexPageable extends Parcelable, Pageable {

    int FIRST_PAGE_INDEX = 1;
    int DEFAULT_PAGE_SIZE = 15;

    IndexPageable next();
    IndexPageable previous();
    @Deprecated
    IndexPageable first();

    boolean hasPrevious();
    int getPageNumber();
}

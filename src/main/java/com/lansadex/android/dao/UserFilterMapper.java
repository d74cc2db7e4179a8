/*
 * Turns the rows of the query built in UserStore.loadFilter into a single UserFilter. A first pass
 * walks every row and collects one BasicStringItem from each row whose k and v columns both hold
 * values. The cursor is then rewound to the first row to read the filter's own columns, because
 * the join repeats them on every row. INSTANCE is the shared mapper that loadFilter passes to map,
 * and call casts its argument to a Query and delegates to mapFilter.
 */
package com.lansadex.android.dao;

import android.database.Cursor;

import com.lansadex.android.model.BasicStringItem;
import com.lansadex.android.model.UserFilter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import rx.functions.Func1;

public class UserFilterMapper implements Func1 {
    public static final UserFilterMapper INSTANCE;

    protected UserFilterMapper() {
    }

    /**
     * Returns through Optional.fromNullable on every path, even for an empty cursor; then the filter has no
     * interests and no other fields set.
     */
    public com.google.common.base.Optional<UserFilter> mapFilter(com.squareup.sqlbrite.SqlBrite.Query query) {
        Cursor cursor;
        cursor = query.run();
        try {
            ArrayList items = new ArrayList();
            UserFilter filter = new UserFilter();
            // Every joined row may carry one interest
            do {
                // A fresh cursor sits before the first row, so the first moveToNext lands on row
                // one. With three joined interests the loop adds three items, then exits when
                // moveToNext returns false.
                if (!cursor.moveToNext()) {
                    break;
                }
                // When a filter has no interests, the outer join still returns one row, with null
                // k and v. That row is skipped here and the interest list stays empty.
                if (CursorHelper.hasValue(cursor, "v") && CursorHelper.hasValue(cursor, "k")) {
                    Integer key = CursorHelper.readInteger(cursor, "k");
                    String value = CursorHelper.readString(cursor, "v");
                    items.add(new BasicStringItem(key.intValue(), value));
                }
            } while (true);
            filter.setInterests(items);
            // Rewinds after the loop has run off the end. moveToFirst returns false only for an
            // empty cursor, and then no filter column is read.
            if (cursor.moveToFirst()) {
                if (CursorHelper.hasValue(cursor, "lookingFor")) {
                    filter.setLookingFor(CursorHelper.readString(cursor, "lookingFor"));
                }
                if (CursorHelper.hasValue(cursor, "whoAreLookingFor")) {
                    filter.setWhoAreLookingFor(CursorHelper.readString(cursor, "whoAreLookingFor"));
                }
                if (CursorHelper.hasValue(cursor, "ageFrom")) {
                    filter.setAgeFrom(CursorHelper.readInteger(cursor, "ageFrom"));
                }
                if (CursorHelper.hasValue(cursor, "ageTo")) {
                    filter.setAgeTo(CursorHelper.readInteger(cursor, "ageTo"));
                }
                if (CursorHelper.hasValue(cursor, "dirty")) {
                    filter.setDirty(CursorHelper.readBoolean(cursor, "dirty"));
                }
                if (CursorHelper.hasValue(cursor, "timestamp")) {
                    Date value = null;
                    try {
                        // Text that does not match the pattern is replaced by the current time
                        // instead of failing the mapping.
                        value = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)).parse(
                                CursorHelper.readString(cursor, "timestamp"));
                    } catch (ParseException exception) {
                        value = new Date();
                    }
                    filter.seTimestamp(value);
                }
            }

            return com.google.common.base.Optional.fromNullable(filter);
        } finally {
            // The cursor is closed in finally, so it is released even if one of the reads throws.
            cursor.close();
        }
    }

    public Object call(Object obj) {
        return mapFilter((com.squareup.sqlbrite.SqlBrite.Query) obj);
    }

    static {
        INSTANCE = new UserFilterMapper();
    }
}

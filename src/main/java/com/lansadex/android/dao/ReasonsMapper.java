/*
 * Turns a SqlBrite query result into an AppMeta.Report whose reasons are the rows' integer key and
 * text value pairs. The shared instance serves as an RxJava Func1; call runs the query, walks
 * every row in order, and always closes the cursor before returning or throwing.
 */
package com.lansadex.android.dao;

import android.database.Cursor;

import com.lansadex.android.model.AppMeta;
import com.lansadex.android.model.BasicStringItem;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class ReasonsMapper implements Func1<com.squareup.sqlbrite.SqlBrite.Query, com.google.common.base.Optional<AppMeta.Report>> {

    public static final ReasonsMapper instance = new ReasonsMapper();

    /**
     * Protected so that callers use the shared instance, while subclasses can still extend it.
     */
    protected ReasonsMapper() {
    }

    @Override
    public com.google.common.base.Optional<AppMeta.Report> call(com.squareup.sqlbrite.SqlBrite.Query result) {
        return mapReasons(result);
    }

    public com.google.common.base.Optional<AppMeta.Report> mapReasons(com.squareup.sqlbrite.SqlBrite.Query result) {
        final Cursor cursor = result.run();
        try {
            final AppMeta.Report report = new AppMeta.Report();
            List<BasicStringItem> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Rows whose K or V column is missing or null are skipped, so readInteger cannot
                // return null before intValue is called.
                if (CursorHelper.hasValue(cursor, BasicStringItem.K) && CursorHelper.hasValue(
                        cursor, BasicStringItem.V)) {
                    Integer key = CursorHelper.readInteger(cursor, BasicStringItem.K);
                    String value = CursorHelper.readString(cursor, BasicStringItem.V);
                    list.add(new BasicStringItem(key.intValue(), value));
                }

            }
            report.setReasons(list);
            // report is never null here, so the Optional is always present. A query with no usable
            // rows yields a report with an empty reasons list.
            return com.google.common.base.Optional.fromNullable(report);
        } finally {
            // Runs on both the normal and the exception path, so the cursor is released either
            // way.
            cursor.close();

        }

    }

}

/*
 * Turns the result of an SqlBrite query into one Session by running the query, reading at most its
 * first row and then closing the cursor. As a Func1 it can be mapped over query emissions, and the
 * shared INSTANCE holds no fields, so one object serves every call.
 */
package com.lansadex.android.dao;

import android.database.Cursor;

import com.lansadex.android.model.Session;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.functions.Func1;

/**
 * Maps the session columns of a user row (as UserStore.saveSession writes them) to a Session; with
 * no row, or a column without value, Session's defaults stay.
 */
public class SessionMapper implements Func1<com.squareup.sqlbrite.SqlBrite.Query, Session> {
    public static final SessionMapper INSTANCE = new SessionMapper();

    protected SessionMapper() {
    }

    @Override
    public Session call(com.squareup.sqlbrite.SqlBrite.Query query) {
        Cursor cursor = query.run();
        try {
            Session session = new Session();
            // Only the first row is read, and any further rows are ignored.
            if (cursor.moveToNext()) {
                if (CursorHelper.hasValue(cursor, Session.SESSION_NUMBER)) {
                    session.setNumber(CursorHelper.readInteger(cursor, Session.SESSION_NUMBER));
                }
                // A stored number outside the range of Source's ordinals throws
                // ArrayIndexOutOfBoundsException here.
                if (CursorHelper.hasValue(cursor, Session.SESSION_SOURCE)) {
                    // saveSession stores the ordinal
                    session.setSource(Session.Source.values()[CursorHelper.readInteger(cursor, Session.SESSION_SOURCE)]);
                }
                if (CursorHelper.hasValue(cursor, Session.SESSION_TIMESTAMP)) {
                    try {
                        // A new formatter on each call avoids sharing a SimpleDateFormat, which is
                        // not thread-safe.
                        session.setTimeStamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                                .parse(CursorHelper.readString(cursor, Session.SESSION_TIMESTAMP)));
                    } catch (ParseException e) {
                        // A timestamp that does not parse becomes the current time instead of
                        // staying at the default.
                        session.setTimeStamp(new Date());
                    }
                }
            }
            return session;
        } finally {
            // Runs on every path, including when a read throws, so the cursor is never left open.
            cursor.close();
        }
    }
}

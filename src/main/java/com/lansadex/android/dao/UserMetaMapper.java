/*
 * Reads the first row of the query built by UserStore.loadMeta into a User.Meta of profile
 * counters. It returns that in an Optional, or Optional.absent when the result is empty. Each
 * counter is set only when CursorHelper.hasValue reports its column, so unset counters keep the
 * User.Meta defaults. A present timestamp is parsed from formatted text, with the current time as
 * the fallback. INSTANCE is the shared mapper that loadMeta passes to map, and call casts its
 * argument to a Query and delegates to mapMeta.
 */
package com.lansadex.android.dao;

import android.database.Cursor;

import com.lansadex.android.model.User;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import rx.functions.Func1;

public class UserMetaMapper implements Func1 {
    public static final UserMetaMapper INSTANCE;

    protected UserMetaMapper() {
    }

    public com.google.common.base.Optional<User.Meta> mapMeta(com.squareup.sqlbrite.SqlBrite.Query query) {
        Cursor cursor;
        cursor = query.run();
        try {
            // On a fresh cursor, moveToNext moves to the first row, and further rows are not read.
            // The finally block closes the cursor on both return paths.
            if (cursor.moveToNext()) {
                User.Meta meta = new User.Meta();
                if (CursorHelper.hasValue(cursor, "publicPhotoCount")) {
                    meta.setPublicPhotoCount(CursorHelper.readInteger(cursor, "publicPhotoCount"));
                }
                if (CursorHelper.hasValue(cursor, "profileCompleteness")) {
                    meta.setProfileCompleteness(CursorHelper.readInteger(cursor, "profileCompleteness"));
                }
                if (CursorHelper.hasValue(cursor, "matchesCount")) {
                    meta.setMatchesCount(CursorHelper.readInteger(cursor, "matchesCount"));
                }
                if (CursorHelper.hasValue(cursor, "likeMeCount")) {
                    meta.setLikeMeCount(CursorHelper.readInteger(cursor, "likeMeCount"));
                }
                if (CursorHelper.hasValue(cursor, "facebookInvitedCount")) {
                    meta.setFacebookInvitedCount(CursorHelper.readInteger(cursor, "facebookInvitedCount"));
                }
                if (CursorHelper.hasValue(cursor, "newVisitorCount")) {
                    // Some column names differ from their setters: newVisitorCount feeds
                    // setNewVisitorsCount and unreadChatCount feeds setUnreadChatsCount. saveMeta
                    // writes the same column names that are read here.
                    meta.setNewVisitorsCount(CursorHelper.readInteger(cursor, "newVisitorCount"));
                }
                if (CursorHelper.hasValue(cursor, "unreadChatCount")) {
                    meta.setUnreadChatsCount(CursorHelper.readInteger(cursor, "unreadChatCount"));
                }
                if (CursorHelper.hasValue(cursor, "unreadMessageCount")) {
                    meta.setUnreadMessageCount(CursorHelper.readInteger(cursor, "unreadMessageCount"));
                }
                if (CursorHelper.hasValue(cursor, "newFollowersCount")) {
                    meta.setNewFollowersCount(CursorHelper.readInteger(cursor, "newFollowersCount"));
                }
                if (CursorHelper.hasValue(cursor, "newWinkersCount")) {
                    meta.setNewWinkersCount(CursorHelper.readInteger(cursor, "newWinkersCount"));
                }
                if (CursorHelper.hasValue(cursor, "timestamp")) {
                    Date date = null;
                    try {
                        date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(
                                CursorHelper.readString(cursor, "timestamp"));
                    } catch (ParseException parseexception) {
                        date = new Date();
                    }
                    meta.seTimestamp(date);
                }
                return com.google.common.base.Optional.of(meta);
            }
        } finally {
            cursor.close();
        }
        return com.google.common.base.Optional.absent();
    }

    public Object call(Object obj) {
        return mapMeta((com.squareup.sqlbrite.SqlBrite.Query) obj);
    }

    static {
        INSTANCE = new UserMetaMapper();
    }
}

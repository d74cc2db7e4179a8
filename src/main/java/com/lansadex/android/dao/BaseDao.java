package com.lansadex.android.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Holds the database the DAOs share; the graph hands it in through setDatabase.
 */
public abstract class BaseDao implements Dao {

    private com.squareup.sqlbrite.BriteDatabase database;

    public void setDatabase(com.squareup.sqlbrite.BriteDatabase database) {
        this.database = database;
    }

    @Override
    public com.squareup.sqlbrite.BriteDatabase getDatabase() {
        return database;
    }

    /**
     * Updates the rows matching where; when none does, inserts values as a new row. Returns the
     * count of rows updated, or the new row id.
     */
    protected long insertOrUpdate(String table, ContentValues values, String where, String[] whereArgs) {
        int updated = database.update(table, values, where, whereArgs);
        if (updated > 0) {
            return updated;
        }
        return database.insert(table, values, SQLiteDatabase.CONFLICT_NONE);
    }
}

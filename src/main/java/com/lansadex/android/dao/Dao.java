package com.lansadex.android.dao;

/**
 * A store over the app's database; services open their transactions on it.
 */
public interface Dao {
    com.squareup.sqlbrite.BriteDatabase getDatabase();
}

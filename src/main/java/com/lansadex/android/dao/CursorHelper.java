/*
 * Reads typed values from the current row of an Android Cursor, returning null instead of throwing
 * when the column is absent from the result or holds SQL NULL. Each read method first calls
 * hasValue, which pairs the column lookup with the null test. Only after that check passes does it
 * fetch the value by index.
 */
package com.lansadex.android.dao;

import android.database.Cursor;

public final class CursorHelper {

    public static boolean hasColumn(Cursor cursor, String column){
        // getColumnIndex reports a column missing from the projection as -1 rather than throwing.
        return cursor.getColumnIndex(column)!=-1;
    }

    public static boolean hasValue(Cursor cursor, String column){
        return hasColumn(cursor, column) && !cursor.isNull(cursor.getColumnIndex(column));
    }

    public static Integer readInteger(Cursor cursor, String column){
        if(!hasValue(cursor,column)){
            return null;
        }else {
            return cursor.getInt(cursor.getColumnIndexOrThrow(column));
        }
    }

    public static Long readLong(Cursor cursor, String column){
        if(!hasValue(cursor,column)){
            return null;
        }else {
            return cursor.getLong(cursor.getColumnIndexOrThrow(column));
        }
    }

    public static String readString(Cursor cursor, String column){
        if(!hasValue(cursor,column)){
            return null;
        }else {
            return cursor.getString(cursor.getColumnIndexOrThrow(column));
        }
    }

    public static Boolean readBoolean(Cursor cursor, String column){
        if (!hasValue(cursor,column)){
            return null;
        }else {
            // Any stored integer other than 1 reads as false, so 0 and 2 both give false.
            return readInteger(cursor,column) == 1;
        }
    }
}

package com.squareup.b;

import android.content.ContentValues;
import android.database.Cursor;
import com.squareup.sqlbrite.BriteDatabase;
import rx.Observable;

/**
 * Stands in for SqlBrite's BriteDatabase under its obfuscated name: c() = newTransaction (its
 * c_2: a() = markSuccessful, b() = end); the queries and writes keep their plain names, and a
 * query's results come as c_2.b_2. Hands on to the com.squareup.sqlbrite.BriteDatabase it holds.
 */
public final class a_2 {
  private final BriteDatabase database;

  public a_2(BriteDatabase database) {
    this.database = database;
  }

  public c_2 c() {
    return new c_2(database.newTransaction());
  }

  public Observable<com.squareup.b.c_2.b_2> createQuery(String table, String sql, String... args) {
    return database.createQuery(table, sql, args).map(com.squareup.b.c_2.b_2::new);
  }

  public Cursor query(String sql, String... args) {
    return database.query(sql, args);
  }

  public long insert(String table, ContentValues values, int conflictAlgorithm) {
    return database.insert(table, values, conflictAlgorithm);
  }

  public int update(String table, ContentValues values, String whereClause, String... whereArgs) {
    return database.update(table, values, whereClause, whereArgs);
  }

  public int delete(String table, String whereClause, String... whereArgs) {
    return database.delete(table, whereClause, whereArgs);
  }

  /** A transaction: a() = markSuccessful, b() = end. */
  public static final class c_2 {
    private final BriteDatabase.Transaction transaction;

    c_2(BriteDatabase.Transaction transaction) {
      this.transaction = transaction;
    }

    public void a() {
      transaction.markSuccessful();
    }

    public void b() {
      transaction.end();
    }
  }
}

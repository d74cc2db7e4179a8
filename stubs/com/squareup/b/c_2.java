package com.squareup.b;

import android.database.Cursor;
import com.squareup.sqlbrite.SqlBrite;

/** Stands in for SqlBrite under its obfuscated name; only its Query (b_2) is named by the app. */
public final class c_2 {
  private c_2() {
  }

  /** A query's result: a() = run, the cursor. It is a SqlBrite.Query handing on to the one it holds. */
  public static final class b_2 extends SqlBrite.Query {
    private final SqlBrite.Query query;

    public b_2(SqlBrite.Query query) {
      this.query = query;
    }

    public Cursor a() {
      return run();
    }

    @Override
    public Cursor run() {
      return query.run();
    }
  }
}

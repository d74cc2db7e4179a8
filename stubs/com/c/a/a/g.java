package com.c.a.a;

import android.view.MenuItem;

/** Stands in for the binding library's menu item binder: the item is visible while the value is true. */
public class g {
  public g(final b_2 visible, final MenuItem item) {
    item.setVisible(visible.getValue());
    visible.listen(() -> item.setVisible(visible.getValue()));
  }
}

package com.c.a.a;

import android.view.View;

/** Stands in for the binding library's visibility binder: the view is shown while the value is true, else gone; a() = the view. */
public class x {
  private final View view;

  public x(final b_2 visible, View view) {
    this(visible.getValue(), view);
    visible.listen(() -> show(visible.getValue()));
  }

  public x(boolean visible, View view) {
    this.view = view;
    show(visible);
  }

  private void show(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public View a() {
    return view;
  }
}

package com.c.a.a;

import android.view.View;

/** Stands in for the binding library's view holder of a form's submit button; a() = the view. */
public class t {
  private final View view;

  public t(View view) {
    this.view = view;
  }

  public View a() {
    return view;
  }
}

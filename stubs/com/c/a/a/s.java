package com.c.a.a;

import android.view.View;
import android.widget.RadioGroup;

/** Stands in for the binding library's radio group field: holds the group; a() = the group. */
public class s {
  private final RadioGroup group;

  public s(RadioGroup group) {
    this.group = group;
  }

  public View a() {
    return group;
  }
}

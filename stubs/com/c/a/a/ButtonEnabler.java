package com.c.a.a;

import android.widget.Button;

/** Stands in for the binding library's button binder: the button is enabled while the value is true. */
public class ButtonEnabler {
  public ButtonEnabler(final BooleanValue enabled, final Button button) {
    button.setEnabled(enabled.getValue());
    enabled.listen(() -> button.setEnabled(enabled.getValue()));
  }
}

// Stands in for the app's view-binding library (see com.binding.observable.core), not served by any
// registry: t is the short name of its ButtonEnabler for a form's submit button, enabled to start
// with; a() = the button.
package com.c.a.a;

import android.view.View;
import com.binding.observable.core.ButtonEnabler;

public class t extends ButtonEnabler {

    public t(View view) {
        super(true, view);
    }

    public View a() {
        return getView();
    }
}

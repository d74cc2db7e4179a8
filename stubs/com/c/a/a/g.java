// Stands in for the app's view-binding library (see com.binding.observable.core), not served by any
// registry: g is the short name of its MenuItemEnabler (the item is enabled while the value is true).
package com.c.a.a;

import android.view.MenuItem;
import com.binding.observable.core.MenuItemEnabler;
import com.binding.observable.core.ObservableValue;

public class g extends MenuItemEnabler {

    public g(ObservableValue<Boolean> enabled, MenuItem item) {
        super(enabled, item);
    }
}

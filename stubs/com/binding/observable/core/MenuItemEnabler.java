// Stands in for the app's view-binding library (observable values and the binders that write them to
// views), not served by any registry; the sources import it under several package names
// (com.binding.*, com.bindings.*, com.reactive.binding.*, com.formbinding.*, ...), all pointed here.
package com.binding.observable.core;

import android.view.MenuItem;

/** Enables the menu item while the value it follows is true. */
public class MenuItemEnabler extends BooleanValue {

    private final MenuItem mItem;

    public MenuItemEnabler(ObservableValue<Boolean> enabled, MenuItem item) {
        super(false);
        mItem = item;
        item.setEnabled(false);
        isObserving(enabled);
    }

    @Override
    public void setValue(Boolean value, boolean force) {
        super.setValue(value, force);
        mItem.setEnabled(Boolean.TRUE.equals(getValue()));
    }
}

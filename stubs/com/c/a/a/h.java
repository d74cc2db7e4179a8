// Stands in for the app's view-binding library (see com.binding.observable.core), not served by any
// registry: h is the short name of its negation, true while the value it follows is false.
package com.c.a.a;

import com.binding.observable.core.BooleanValue;

public class h extends b_2 {

    public h(BooleanValue source) {
        super(false);
        isObserving(source.not());
    }
}

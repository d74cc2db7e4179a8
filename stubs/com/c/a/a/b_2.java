// Stands in for the app's view-binding library (see com.binding.observable.core), not served by any
// registry: b_2 is the short name of its BooleanValue, a true/false value for views to follow.
package com.c.a.a;

import com.binding.observable.core.BooleanValue;

public class b_2 extends BooleanValue {

    public b_2(boolean value) {
        super(value);
    }
}

// Stands in for the app's view-binding library (see com.binding.observable.core), not served by any
// registry: b_2 is the short name of its BooleanValue, a true/false value for views to follow, with
// a() = not, a(other) = or, b(other) = and under their short names too.
package com.c.a.a;

import com.binding.observable.core.BooleanValue;
import com.binding.observable.core.ObservableValue;

public class b_2 extends BooleanValue {

    public b_2(boolean value) {
        super(value);
    }

    public h a() {
        return new h(this);
    }

    public b_2 a(ObservableValue<Boolean> other) {
        b_2 result = new b_2(false);
        result.isObserving(or(other));
        return result;
    }

    public b_2 b(ObservableValue<Boolean> other) {
        b_2 result = new b_2(false);
        result.isObserving(and(other));
        return result;
    }
}

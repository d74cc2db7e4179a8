// Stands in for the app's view-binding library (see com.binding.observable.core), not served by any
// registry: k is the short name of its ValueHolder, a value that may be absent; b() = isPresent.
package com.c.a.a;

import com.binding.observable.core.ValueHolder;
import com.google.common.base.Optional;

public class k<T> extends ValueHolder<T> {

    public k(Optional<T> value) {
        super(value);
    }

    public boolean b() {
        return isPresent();
    }
}

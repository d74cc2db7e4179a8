// Stands in for the app's view-binding library (see com.binding.observable.core), not served by any
// registry: j holds a value that may be absent (b() = its k) and is true while the value is present.
package com.c.a.a;

import com.google.common.base.Optional;

public class j<T> extends b_2 {

    private final k<T> mValue;

    public j() {
        this(Optional.<T>absent());
    }

    public j(T value) {
        this(Optional.fromNullable(value));
    }

    public j(Optional<T> value) {
        super(false);
        mValue = new k<>(Optional.fromNullable(value.orNull()));
        isObserving(mValue.presentBinding());
    }

    public k<T> b() {
        return mValue;
    }
}

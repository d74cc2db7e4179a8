// Stands in for the app's view-binding library (see com.binding.observable.core), not served by any
// registry: j holds a value that may be absent (b() = its k) and is true while the value is present.
package com.c.a.a;

import com.google.a.a.i;
import com.google.a.a.Optional;

public class j<T> extends b_2 {

    private final k<T> mValue;

    public j() {
        this(Optional.<T>absent());
    }

    public j(T value) {
        this(Optional.fromNullable(value));
    }

    public j(i<T> value) {
        super(false);
        mValue = new k<>(Optional.fromNullable(value.d()));
        isObserving(mValue.presentBinding());
    }

    public k<T> b() {
        return mValue;
    }
}

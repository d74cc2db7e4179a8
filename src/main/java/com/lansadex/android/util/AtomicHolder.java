/*
 * AtomicReference that adds only constructors; the no-argument one starts at null.
 */
package com.lansadex.android.util;

import java.util.concurrent.atomic.AtomicReference;

public class AtomicHolder<V> extends AtomicReference<V> {
    public AtomicHolder(V value) { super(value); }

    public AtomicHolder() {}
}

/*
 * Provides single shared, stateless Func2 and Func3 instances that put their arguments into
 * android.support Pairs. The generic accessors return the raw instances under the caller's type
 * parameters. This works for any types because the functions only store the values and never look
 * at them.
 */
package com.lansadex.android.util;

import android.support.v4.util.Pair;

import rx.functions.Func2;
import rx.functions.Func3;

public class RxFunctions {

    @SuppressWarnings("unchecked")
    public static <T1, T2> Func2<T1, T2, Pair<T1, T2>> pairFunc() {
        // An unchecked conversion of the one raw instance, so no new object is created per call.
        return PAIR_FUNC;
    }

    /**
     * The result nests: (a, b, c) becomes Pair(a, Pair(b, c)), read as p.first, p.second.first and
     * p.second.second.
     */
    public static <T1, T2, T3> Func3<T1, T2, T3, Pair<T1, Pair<T2, T3>>> triplePairFunc() {
        return TRIPLE_PAIR_FUNC;
    }

    /**
     * Raw type, so a single instance can serve every type pair that pairFunc hands out.
     */
    private static final Func2 PAIR_FUNC = new Func2() {
        @Override
        public Object call(Object o, Object o2) {
            return createPair(o, o2);
        }

        @SuppressWarnings("unchecked")
        public Pair createPair(Object o, Object o2) {
            return Pair.create(o, o2);
        }
    };

    private static final Func2 FIRST_FUNC = new Func2<Object, Object, Object>() {
        @Override
        public Object call(Object o, Object o2) {
            return o;
        }
    };

    private static final Func3 TRIPLE_PAIR_FUNC = new Func3() {
        @Override
        public Object call(Object o, Object o2, Object o3) {
            return createTriplePair(o, o2, o3);
        }

        @SuppressWarnings("unchecked")
        public Pair createTriplePair(Object o, Object o2, Object o3) {
            return Pair.create(o, Pair.create(o2, o3));
        }
    };
}

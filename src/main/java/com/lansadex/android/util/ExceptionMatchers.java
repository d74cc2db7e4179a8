package com.lansadex.android.util;

/**
 * Tells whether a failure is of a kind, looking through the chain of causes.
 */
public final class ExceptionMatchers {

    private ExceptionMatchers() {
    }

    /**
     * True when throwable or one of its causes is an instance of type.
     */
    public static boolean matches(Throwable throwable, Class<? extends Throwable> type) {
        for (Throwable t = throwable; t != null; t = t.getCause() == t ? null : t.getCause()) {
            if (type.isInstance(t)) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for Play services' precondition helper, written from its callers.
package com.google.android.gms.common.internal;

public final class o {
    /** Returns the reference, or throws NullPointerException when it is null. */
    public static <T> T a(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}

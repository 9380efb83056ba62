// Stand-in for Firebase's event type, written from its callers: an event of a type carrying a payload.
package com.google.firebase.a;

public class a_2<T> {
    private final Class<T> type;
    private final T payload;

    public a_2(Class<T> type, T payload) {
        this.type = type;
        this.payload = payload;
    }

    /** The type that handlers subscribe to. */
    public Class<T> a() {
        return this.type;
    }

    public T b() {
        return this.payload;
    }
}

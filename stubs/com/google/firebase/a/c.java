// Stand-in for Firebase's event publishing interface, written from its callers.
package com.google.firebase.a;

public interface c {
    void a(a_2<?> event);
}

// Stand-in for Firebase's event handler interface, written from its callers.
package com.google.firebase.a;

public interface b<T> {
    void a(a_2<T> event);
}

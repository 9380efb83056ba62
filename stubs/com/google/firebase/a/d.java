// Stand-in for Firebase's event subscribing interface, written from its callers.
package com.google.firebase.a;

import java.util.concurrent.Executor;

public interface d {
    <T> void a(Class<T> type, Executor executor, b<? super T> handler);

    <T> void a(Class<T> type, b<? super T> handler);
}

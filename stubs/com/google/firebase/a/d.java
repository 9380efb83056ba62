// Stand-in for Firebase's event subscribing interface, written from its callers. The served
// com.google.firebase.events.Subscriber also declares unsubscribe, which EventBus does not have.
package com.google.firebase.a;

import com.google.firebase.events.EventHandler;

import java.util.concurrent.Executor;

public interface d {
    <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);

    <T> void subscribe(Class<T> type, EventHandler<? super T> handler);
}

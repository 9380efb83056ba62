package com.google.firebase.components;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class o
implements com.google.firebase.a.c,
com.google.firebase.a.d {
    private final Map<Class<?>, ConcurrentHashMap<com.google.firebase.a.b<Object>, Executor>> a = new HashMap<>();
    private Queue<com.google.firebase.a.a_2<?>> b = new ArrayDeque<>();
    private final Executor c;

    o(Executor defaultExecutor) {
        this.c = defaultExecutor;
    }

    public void a(com.google.firebase.a.a_2<?> event) {
        com.google.android.gms.common.internal.o.a(event);
        synchronized (this) {
            // events are queued until pending delivery is enabled
            if (this.b != null) {
                this.b.add(event);
                return;
            }
        }
        // Executors run outside the monitor, so a slow or re-entrant subscriber cannot block
        // publishing or registration.
        for (Map.Entry<com.google.firebase.a.b<Object>, Executor> entry : this.b(event)) {
            Executor executor = entry.getValue();
            Runnable runnable = () -> ((com.google.firebase.a.b) entry.getKey()).a(event);
            executor.execute(runnable);
        }
    }

    /**
     * Returns the live entry set of a ConcurrentHashMap. The caller iterates it outside the lock,
     * and concurrent registrations do not break that iteration. Lookup is an exact key match.
     */
    private synchronized Set<Map.Entry<com.google.firebase.a.b<Object>, Executor>> b(com.google.firebase.a.a_2<?> event) {
        ConcurrentHashMap<com.google.firebase.a.b<Object>, Executor> eventSubscribers = this.a.get(event.a());
        if (eventSubscribers == null) {
            return Collections.emptySet();
        }
        return eventSubscribers.entrySet();
    }

    @Override
    public synchronized <T> void a(Class<T> type, Executor executor, com.google.firebase.a.b<? super T> subscriber) {
        com.google.android.gms.common.internal.o.a(type);
        com.google.android.gms.common.internal.o.a(subscriber);
        com.google.android.gms.common.internal.o.a(executor);
        if (!this.a.containsKey(type)) {
            this.a.put(type, new ConcurrentHashMap<>());
        }
        // Registering the same subscriber again replaces its executor, so each subscriber is
        // delivered once per event.
        this.a.get(type).put((com.google.firebase.a.b<Object>) subscriber, executor);
    }

    @Override
    public <T> void a(Class<T> type, com.google.firebase.a.b<? super T> handler) {
        // Falls back to the executor given at construction.
        this.a(type, this.c, handler);
    }

    final void a() {
        Queue<com.google.firebase.a.a_2<?>> pending;
        synchronized (this) {
            if (this.b != null) {
                pending = this.b;
                // Nulled before the replay so the replayed calls to a(event) dispatch instead of
                // re-queueing. From here on, events from other threads go out directly and may
                // overtake ones still in the queue.
                this.b = null;
            } else {
                pending = null;
            }
        }
        if (pending != null) {
            for (com.google.firebase.a.a_2<?> event : pending) {
                this.a(event);
            }
        }
    }
}

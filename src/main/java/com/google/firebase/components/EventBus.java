/*
 * Delivers each published event to the handlers subscribed to exactly its class, each on the
 * executor registered with that handler. Until enablePublishingPendingEvents is called, publish
 * only queues events; that call takes the queue under the lock and replays it in order, after
 * which publish dispatches at once. The map and the queue are guarded by the bus's own lock, but
 * dispatch iterates a per-type concurrent map outside the lock, so a subscribe made during
 * delivery neither blocks nor breaks the loop.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

class EventBus
implements Publisher,
com.google.firebase.a.d {
    /**
     * One inner map per event class, keyed by handler. Subscribing a handler to a type twice keeps
     * one entry, and the later executor replaces the earlier one.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap = new HashMap<>();
    /**
     * Non-null means events are still being queued. It becomes null at the flush and is never set
     * back.
     */
    private Queue<Event<?>> pendingEvents = new ArrayDeque<>();
    private final Executor defaultExecutor;

    EventBus(Executor defaultExecutor) {
        this.defaultExecutor = defaultExecutor;
    }

    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized (this) {
            // events are queued until pending delivery is enabled
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }
        for (Map.Entry<EventHandler<Object>, Executor> entry : this.getHandlers(event)) {
            Executor executor = entry.getValue();
            // The raw cast lets an Event<?> be passed to an EventHandler<Object>.
            Runnable runnable = () -> ((EventHandler) entry.getKey()).handle(event);
            // The executor decides when the handler runs. With Runnable::run it runs inline,
            // before publish returns.
            executor.execute(runnable);
        }
    }

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
        // Exact class lookup, so a String event does not reach a CharSequence subscriber.
        ConcurrentHashMap<EventHandler<Object>, Executor> eventSubscribers = this.handlerMap.get(event.getType());
        if (eventSubscribers == null) {
            return Collections.emptySet();
        }
        // A live view of the concurrent map, iterated after the lock is released, so it may or may
        // not include later subscriptions.
        return eventSubscribers.entrySet();
    }

    @Override
    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> subscriber) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(subscriber);
        Preconditions.checkNotNull(executor);
        // The map for a type is created on its first subscription.
        if (!this.handlerMap.containsKey(type)) {
            this.handlerMap.put(type, new ConcurrentHashMap<>());
        }
        this.handlerMap.get(type).put((EventHandler<Object>) subscriber, executor);
    }

    @Override
    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        // Uses the executor given to the constructor.
        this.subscribe(type, this.defaultExecutor, handler);
    }

    /**
     * A second call finds the queue already null and does nothing.
     */
    final void enablePublishingPendingEvents() {
        Queue<Event<?>> pending;
        synchronized (this) {
            if (this.pendingEvents != null) {
                pending = this.pendingEvents;
                // Nulled before the replay so the replayed calls to publish(event) dispatch instead of
                // re-queueing. From here on, events from other threads go out directly and may
                // overtake ones still in the queue.
                this.pendingEvents = null;
            } else {
                pending = null;
            }
        }
        if (pending != null) {
            // Replays in publish order, outside the lock, through the now-direct path of publish.
            for (Event<?> event : pending) {
                this.publish(event);
            }
        }
    }
}

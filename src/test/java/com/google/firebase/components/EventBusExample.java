package com.google.firebase.components;

import com.google.firebase.events.Event;

/** Example: subscribes to String events, publishes one before and one after the queue is flushed. */
public class EventBusExample {
    public static void main(String[] args) {
        // Runnable::run delivers on the calling thread, so the output follows call order and the
        // first event prints only after the flush.
        EventBus bus = new EventBus(Runnable::run);
        bus.subscribe(String.class, event -> System.out.println("received: " + event.getPayload()));
        bus.publish(new Event<>(String.class, "published before the flush"));
        System.out.println("flushing the queue");
        bus.enablePublishingPendingEvents();
        bus.publish(new Event<>(String.class, "published after the flush"));
    }
}

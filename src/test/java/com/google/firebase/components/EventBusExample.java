package com.google.firebase.components;

import com.google.firebase.a.a_2;

/** Example: subscribes to String events, publishes one before and one after the queue is flushed. */
public class EventBusExample {
    public static void main(String[] args) {
        o bus = new o(Runnable::run);
        bus.a(String.class, event -> System.out.println("received: " + event.b()));
        bus.a(new a_2<>(String.class, "published before the flush"));
        System.out.println("flushing the queue");
        bus.a();
        bus.a(new a_2<>(String.class, "published after the flush"));
    }
}

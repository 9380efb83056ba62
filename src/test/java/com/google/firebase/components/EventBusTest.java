/*
 * Checks EventBus delivery with executors that either run each task inline or collect it for
 * later. An event published before enablePublishingPendingEvents reaches the handler only at that
 * call, ahead of events published afterwards. Types match exactly, and subscribing the same
 * handler twice to one type keeps a single entry that uses the later executor.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;

import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {
    private final List<Object> received = new ArrayList<>();
    private final EventHandler<Object> handler = event -> this.received.add(event.getPayload());

    @Test
    public void queuesUntilFlushedThenDeliversAtOnce() {
        EventBus bus = new EventBus(Runnable::run);
        bus.subscribe(String.class, this.handler);
        bus.publish(new Event<>(String.class, "early"));
        assertEquals(List.of(), this.received);
        bus.enablePublishingPendingEvents();
        bus.publish(new Event<>(String.class, "late"));
        assertEquals(List.of("early", "late"), this.received);
    }

    @Test
    public void deliversOnlyToTheExactTypeAndOnceToARepeatedSubscriber() {
        EventBus bus = new EventBus(Runnable::run);
        bus.enablePublishingPendingEvents();
        List<Runnable> onSecond = new ArrayList<>();
        bus.subscribe(CharSequence.class, this.handler);
        bus.subscribe(Integer.class, this.handler);
        // This replaces the inline executor for Integer, so the event below becomes one collected
        // task and nothing is received yet.
        bus.subscribe(Integer.class, onSecond::add, this.handler);
        bus.publish(new Event<>(String.class, "not a CharSequence subscriber's"));
        bus.publish(new Event<>(Integer.class, 7));
        assertEquals(List.of(), this.received);
        assertEquals(1, onSecond.size());
        // Running the collected task delivers 7.
        onSecond.get(0).run();
        assertEquals(List.of(7), this.received);
    }
}

package com.google.firebase.components;

import static org.junit.Assert.assertEquals;

import com.google.firebase.a.a_2;
import com.google.firebase.a.b;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class EventBusTest {
    private final List<Object> received = new ArrayList<>();
    private final b<Object> handler = event -> this.received.add(event.b());

    @Test
    public void queuesUntilFlushedThenDeliversAtOnce() {
        o bus = new o(Runnable::run);
        bus.a(String.class, this.handler);
        bus.a(new a_2<>(String.class, "early"));
        assertEquals(List.of(), this.received);
        bus.a();
        bus.a(new a_2<>(String.class, "late"));
        assertEquals(List.of("early", "late"), this.received);
    }

    @Test
    public void deliversOnlyToTheExactTypeAndOnceToARepeatedSubscriber() {
        o bus = new o(Runnable::run);
        bus.a();
        List<Runnable> onSecond = new ArrayList<>();
        bus.a(CharSequence.class, this.handler);
        bus.a(Integer.class, this.handler);
        bus.a(Integer.class, onSecond::add, this.handler);
        bus.a(new a_2<>(String.class, "not a CharSequence subscriber's"));
        bus.a(new a_2<>(Integer.class, 7));
        assertEquals(List.of(), this.received);
        assertEquals(1, onSecond.size());
        onSecond.get(0).run();
        assertEquals(List.of(7), this.received);
    }
}

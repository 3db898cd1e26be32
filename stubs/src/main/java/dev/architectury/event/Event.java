// Stand-in for Architectury's Event: the listeners registered for one game event, which the host calls.
package dev.architectury.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Event<T> {
    private final List<T> listeners = new CopyOnWriteArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public List<T> listeners() {
        return listeners;
    }
}

// Stand-in for NeoForge's IEventBus: listeners registered by event type; post runs those whose type matches the event.
package net.neoforged.bus.api;

import java.util.function.Consumer;

public interface IEventBus {
    void register(Object target);
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);
    <T extends Event> T post(T event);
}

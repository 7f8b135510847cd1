// Stand-in for Forge's IEventBus (host not available here).
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

/**
 * Forge's IEventBus also has unregister, addGenericListener and more addListener overloads.
 */
public interface IEventBus {
    void register(Object target);

    <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> type, Consumer<T> listener);

    boolean post(Event event);
}

// Stand-in for Forge's event bus (host not available here): dispatches @SubscribeEvent methods by event type, in priority order, honouring cancelling.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, EventPriority priority, boolean receiveCancelled, Consumer<Event> call) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    /** A Class registers its static handlers, any other object its instance handlers. */
    @Override
    public void register(Object target) {
        // Registering the same target twice adds its handlers twice here, whereas Forge's bus
        // ignores a target it already holds.
        boolean isClass = target instanceof Class<?>;
        Class<?> owner = isClass ? (Class<?>) target : target.getClass();
        for (Method m : owner.getDeclaredMethods()) {
            SubscribeEvent sub = m.getAnnotation(SubscribeEvent.class);
            // A handler with the wrong parameter count is skipped silently here; Forge's bus
            // rejects it with an IllegalArgumentException.
            if (sub == null || Modifier.isStatic(m.getModifiers()) != isClass || m.getParameterCount() != 1)
                continue;
            m.setAccessible(true);
            Object receiver = isClass ? null : target;
            java.lang.reflect.Type generic = m.getGenericParameterTypes()[0] instanceof java.lang.reflect.ParameterizedType pt ? pt.getActualTypeArguments()[0] : null;
            add(m.getParameterTypes()[0], sub.priority(), sub.receiveCanceled(), e -> {
                if (generic != null && e instanceof net.minecraftforge.eventbus.api.GenericEvent<?> g && !g.getGenericType().equals(generic))
                    return;
                try {
                    m.invoke(receiver, e);
                } catch (ReflectiveOperationException ex) {
                    Throwable cause = ex.getCause() != null ? ex.getCause() : ex;
                    if (cause instanceof RuntimeException re)
                        throw re;
                    if (cause instanceof Error err)
                        throw err;
                    throw new RuntimeException(cause);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends Event> void addListener(EventPriority priority, boolean receiveCancelled, Class<T> type, Consumer<T> listener) {
        add(type, priority, receiveCancelled, e -> listener.accept((T) e));
    }

    private void add(Class<?> type, EventPriority priority, boolean receiveCancelled, Consumer<Event> call) {
        listeners.add(new Listener(type, priority, receiveCancelled, call));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    /** Returns true when the event was cancelled. */
    @Override
    public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) {
            if (l.type().isInstance(event) && (!event.isCanceled() || l.receiveCancelled()))
                l.call().accept(event);
        }
        return event.isCanceled();
    }
}

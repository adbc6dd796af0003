// Stand-in of Forge's event bus (Forge 47), for running the mod outside the game. A class here,
// where Forge has an interface with a hidden implementation.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class IEventBus {
    private final Map<Class<?>, List<Consumer<Event>>> listeners = new HashMap<>();

    /** Registers the static @SubscribeEvent methods of a class, each for its parameter's type. */
    public void register(Class<?> target) {
        for (Method m : target.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(m.getModifiers())) continue;
            listeners.computeIfAbsent(m.getParameterTypes()[0], k -> new ArrayList<>()).add(e -> {
                try {
                    m.invoke(null, e);
                } catch (InvocationTargetException ex) {
                    if (ex.getCause() instanceof RuntimeException re) throw re;
                    throw new RuntimeException(ex.getCause());
                } catch (IllegalAccessException ex) {
                    throw new RuntimeException(ex);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.computeIfAbsent(type, k -> new ArrayList<>()).add(e -> listener.accept((T) e));
    }

    /** Calls the listeners of the event's own class; true when it was cancelled. */
    public boolean post(Event event) {
        for (Consumer<Event> l : listeners.getOrDefault(event.getClass(), List.of())) l.accept(event);
        return event.isCanceled();
    }
}

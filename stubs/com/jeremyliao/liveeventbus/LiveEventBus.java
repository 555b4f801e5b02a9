// Stand-in for LiveEventBus (its AAR needs androidx.lifecycle): one channel a type;
// post hands a value at once to each observer, in the order added.
package com.jeremyliao.liveeventbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class LiveEventBus<T> {
    private static final Map<Class<?>, LiveEventBus<?>> CHANNELS = new HashMap<>();
    private final List<Consumer<T>> observers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> LiveEventBus<T> get(Class<T> type) {
        return (LiveEventBus<T>) CHANNELS.computeIfAbsent(type, key -> new LiveEventBus<>());
    }

    public void post(T value) {
        observers.forEach(observer -> observer.accept(value));
    }

    /**
     * Observers can never be removed here, unlike the library's Observable, which offers
     * removeObserver.
     */
    public void observeForever(Consumer<T> observer) {
        observers.add(observer);
    }
}

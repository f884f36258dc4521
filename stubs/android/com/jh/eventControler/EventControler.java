/* Stand-in for the maker's framework: com.jh.eventControler.EventControler, the app-wide event bus (EventBus 2.x conventions). */
package com.jh.eventControler;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.EventBusException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Hands everything on to an EventBus of the running app, so subscribers' onEvent / onEventMainThread /
 * onEventBackgroundThread / onEventAsync methods receive the posted events.
 */
public class EventControler {
    private static final EventControler DEFAULT = new EventControler();

    public static EventControler getDefault() {
        return DEFAULT;
    }

    /**
     * Buses for subscriber classes that also hold other onEvent... methods (onEventSync, onEventPostPro, which the
     * message centre calls itself): EventBus 2.4 refuses those classes unless told to skip their check.
     */
    private final Map<Class<?>, EventBus> lenient = new ConcurrentHashMap<Class<?>, EventBus>();

    private volatile EventBus bus = new EventBus();

    private EventBus bus() {
        return bus;
    }

    /** A new Application is a new process: forgets the subscribers and sticky events of the last one. */
    public synchronized void reset() {
        bus = new EventBus();
        lenient.clear();
    }

    private List<EventBus> buses() {
        List<EventBus> all = new ArrayList<EventBus>();
        all.add(bus());
        all.addAll(lenient.values());
        return all;
    }

    private EventBus busOf(Object subscriber) {
        EventBus b = lenient.get(subscriber.getClass());
        return b != null ? b : bus();
    }

    /** Registers the subscriber; one with no onEvent methods, or already registered, is left as it is. */
    public void register(Object subscriber) {
        register(subscriber, false);
    }

    /** Registers the subscriber and delivers the last sticky event of each type it takes. */
    public void registerSticky(Object subscriber) {
        register(subscriber, true);
    }

    private synchronized void register(Object subscriber, boolean sticky) {
        if (subscriber == null || isRegistered(subscriber)) {
            return;
        }
        try {
            if (sticky) {
                busOf(subscriber).registerSticky(subscriber);
            } else {
                busOf(subscriber).register(subscriber);
            }
        } catch (EventBusException e) {
            if (lenient.containsKey(subscriber.getClass())) {
                return; // no onEvent* methods: nothing to deliver to
            }
            lenient.put(subscriber.getClass(), EventBus.builder().skipMethodVerificationFor(subscriber.getClass()).build());
            register(subscriber, sticky);
        }
    }

    public void unregister(Object subscriber) {
        if (subscriber != null && busOf(subscriber).isRegistered(subscriber)) {
            busOf(subscriber).unregister(subscriber);
        }
    }

    public boolean isRegistered(Object subscriber) {
        return subscriber != null && busOf(subscriber).isRegistered(subscriber);
    }

    public void post(Object event) {
        if (event != null) {
            for (EventBus b : buses()) {
                b.post(event);
            }
        }
    }

    public void postSticky(Object event) {
        if (event != null) {
            for (EventBus b : buses()) {
                b.postSticky(event);
            }
        }
    }
}

/*
 * Routes enum events to handler objects. add registers handlers and hands them any event that was
 * kept. notify calls each current handler through deliver, which looks up the public method named
 * after the event and runs it on the main thread.
 */
package com.jh.patrol.net;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The event bus behind the patrol screens' EventHandler classes: a handler subscribes to events
 * and gets each one through its public method named like the event (taking Object...), always on
 * the main thread. An event sent while nobody has ever subscribed to it is kept and handed to the
 * first subscribers.
 */
public class EventDispatcher {
    private final Map<Enum<?>, Set<Object>> handlers = new HashMap<>();
    /**
     * Holds at most one entry per event, so a later notify replaces the earlier parameters.
     */
    private final Map<Enum<?>, Object[]> pending = new HashMap<>();

    public synchronized void add(Enum<?>[] evts, Object handler) {
        if (evts == null || handler == null) {
            return;
        }
        for (Enum<?> evt : evts) {
            Set<Object> set = handlers.get(evt);
            if (set == null) {
                set = new LinkedHashSet<>();
                handlers.put(evt, set);
            }
            set.add(handler);
            // Only the first handler added for the event gets the kept event.
            Object[] params = pending.remove(evt);
            if (params != null) {
                deliver(evt, handler, params);
            }
        }
    }

    public synchronized void remove(Enum<?>[] evts, Object handler) {
        if (evts == null || handler == null) {
            return;
        }
        for (Enum<?> evt : evts) {
            Set<Object> set = handlers.get(evt);
            if (set != null) {
                set.remove(handler);
            }
            // An emptied set still counts as subscribed, so later notifies for that event are
            // dropped rather than kept.
            pending.remove(evt);
        }
    }

    public void notify(Enum<?> evt, Object... params) {
        List<Object> targets;
        synchronized (this) {
            Set<Object> set = handlers.get(evt);
            if (set == null) {
                pending.put(evt, params);
                return;
            }
            // Handlers are called outside the lock on a copy of the set, so a handler may add or
            // remove handlers while it runs.
            targets = new ArrayList<>(set);
        }
        for (Object handler : targets) {
            deliver(evt, handler, params);
        }
    }

    private static void deliver(Enum<?> evt, final Object handler, final Object[] params) {
        final Method method;
        try {
            Class<?> type = handler.getClass();
            // Invoking a public method found on a non-public class, such as an anonymous subclass,
            // fails the access check. The method taken from the public superclass still dispatches
            // to the override, and Object ends the loop.
            while (!Modifier.isPublic(type.getModifiers())) {
                type = type.getSuperclass();
            }
            method = type.getMethod(evt.name(), Object[].class);
        } catch (NoSuchMethodException e) {
            return;
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                try {
                    // Wrapping makes params the single Object... argument; errors from the handler
                    // are printed, not passed on.
                    method.invoke(handler, new Object[]{params});
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        };
        // On the main thread the handler runs at once, inside this call; from any other thread it
        // is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}

/*
 * Provides a publish and subscribe hub for store list and enforcement events, built on one static
 * EventDispatcher. Listeners subclass EventOldHandler, override the callbacks they need and
 * register for an array of Event values. notifyEvent hands its event and arguments to that
 * dispatcher. Each enum constant has a callback of the same name, and every callback here is
 * empty, so a subclass that does not override one gets no effect from it.
 */
package com.jh.precisecontrolcom.patrol.net;

import com.jh.patrol.net.EventDispatcher;

/**
 * Events of the patrol store list and the enforcement manager (see EventDispatcher). The first
 * argument of each is the state (0 success, 1 failure), the second the data.
 */
public class EventOldHandler {
    /**
     * Static, so every caller in the process shares one dispatcher and one set of registrations.
     */
    private static final EventDispatcher DISPATCHER = new EventDispatcher();

    public enum Event {
        onStoreListChanged,
        onStoreChoicedTrue,
        onStoreSearchBack,
        onLawFirstListFinished,
        onLawSecondListFinished,
        onLawThirdListFinished,
        onLawFourListFinished,
        onLawUpSuccessFinished,
        onLawShareSuccessFinished
    }

    public static void addEventHandler(Event[] evts, EventOldHandler handler) {
        DISPATCHER.add(evts, handler);
    }

    /**
     * Pass the same event array and handler used for addEventHandler so the same registrations are
     * removed.
     */
    public static void removeEventHandler(Event[] evts, EventOldHandler handler) {
        DISPATCHER.remove(evts, handler);
    }

    /**
     * The event and its arguments go straight to the dispatcher; paras may be empty.
     */
    public static void notifyEvent(Event evt, Object... paras) {
        DISPATCHER.notify(evt, paras);
    }

    public void onStoreListChanged(Object... paras) {
    }

    public void onStoreChoicedTrue(Object... paras) {
    }

    public void onStoreSearchBack(Object... paras) {
    }

    public void onLawFirstListFinished(Object... paras) {
    }

    public void onLawSecondListFinished(Object... paras) {
    }

    public void onLawThirdListFinished(Object... paras) {
    }

    public void onLawFourListFinished(Object... paras) {
    }

    public void onLawUpSuccessFinished(Object... paras) {
    }

    public void onLawShareSuccessFinished(Object... paras) {
    }
}

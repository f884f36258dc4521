package com.jh.patrol.net;

/**
 * Events of the patrol store-choice and enforcement lists (see EventDispatcher): subclasses
 * override the method of each event they subscribe to.
 */
public class EventHandler {
    private static final EventDispatcher DISPATCHER = new EventDispatcher();

    public enum Event {
        onLawChoiceedFinished,
        onStoreChoicedTrue
    }

    public static void addEventHandler(Event[] evts, EventHandler handler) {
        DISPATCHER.add(evts, handler);
    }

    public static void removeEventHandler(Event[] evts, EventHandler handler) {
        DISPATCHER.remove(evts, handler);
    }

    public static void notifyEvent(Event evt, Object... paras) {
        DISPATCHER.notify(evt, paras);
    }

    public void onLawChoiceedFinished(Object... paras) {
    }

    public void onStoreChoicedTrue(Object... paras) {
    }
}

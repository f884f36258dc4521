package com.jh.orgManage.utils;

import com.jh.patrol.net.EventDispatcher;

/**
 * Events of the organisation management (delivered on the main thread by an EventDispatcher):
 * subclasses override the method of each event they subscribe to.
 */
public class EventHandler {
    private static final EventDispatcher DISPATCHER = new EventDispatcher();

    public enum Event {
        onEmployeeInfoInitChanged,
        onEditEmployeeInfoChanged,
        onBatchDeletingEmployee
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

    public void onEmployeeInfoInitChanged(Object... args) {
    }

    public void onEditEmployeeInfoChanged(Object... args) {
    }

    public void onBatchDeletingEmployee(Object... args) {
    }
}

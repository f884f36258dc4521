package com.jh.precisecontrolcom.message.modle;

/**
 * Posted on EventControler when a task-engine message was stored while its list is on top; the list reloads from its table.
 */
public class OnTaskEngineRefreshEvent {
    private int type;

    public OnTaskEngineRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

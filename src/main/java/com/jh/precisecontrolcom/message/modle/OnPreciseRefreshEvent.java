package com.jh.precisecontrolcom.message.modle;

/**
 * Posted on EventControler when a self-inspection, abnormal or device message was stored while its list is on top (type 1 self-inspection, 2 the others); the list reloads from its table.
 */
public class OnPreciseRefreshEvent {
    private int type;

    public OnPreciseRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

package com.jh.precisecontrolcom.message.modle;

/**
 * Posted on EventControler when a key-drug warning was stored while its list is on top; the list reloads from its table.
 */
public class OnDoubtableRefreshEvent {
    private int type;

    public OnDoubtableRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

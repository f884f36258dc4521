package com.jh.supervisecom.message.modle;

/**
 * Posted on EventControler when a supervise push was stored, so the notice screen reloads.
 */
public class OnUserRefreshEvent {
    private int type;

    public OnUserRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

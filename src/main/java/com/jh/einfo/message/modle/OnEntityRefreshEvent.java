package com.jh.einfo.message.modle;

/** Posted when a pushed entity notice was stored, so that open notice lists read again. */
public class OnEntityRefreshEvent {
    private int type;

    public OnEntityRefreshEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int typeValue) {
        this.type = typeValue;
    }

}

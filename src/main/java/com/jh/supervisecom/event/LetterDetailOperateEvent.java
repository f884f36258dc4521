package com.jh.supervisecom.event;

/**
 * Posted on EventControler after a letter was handled: type 0 a store replied to it, type 1 the
 * user evaluated it. The letter lists reload on it.
 */
public class LetterDetailOperateEvent {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

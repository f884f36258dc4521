package com.jh.precisecontrolinterface.event;

/**
 * Asks the host screen to switch to a tab (type) for the store or task named by tag; posted
 * through EventControler.
 */
public class GoToTabEvent {
    private String tag;
    private int type;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

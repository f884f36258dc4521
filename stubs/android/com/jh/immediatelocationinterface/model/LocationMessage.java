/* Stand-in for another component's DTO: one immediate-location reminder message. */
package com.jh.immediatelocationinterface.model;

public class LocationMessage {
    private String title;
    private String msgTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Epoch milliseconds as text. */
    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }
}

/* Stand-in for another component's interface: the message centre asks receivers to delete a group. */
package com.jh.messagecentercomponentinterface.event;

/** Handed to each receiver's onEventPostPro until one answers true. */
public class MessageCenterDeleteEvent {
    private String json;

    public MessageCenterDeleteEvent() {
    }

    public MessageCenterDeleteEvent(String json) {
        this.json = json;
    }

    /** The deleted message's businessJson. */
    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

package com.jh.publiccomtactinterface.event;

/** Posted on the event bus when a searched contact was tapped: its group and its record (JSON). */
public class ContactSearchItemClickEvent {
    private String belongGroup;
    private String json;

    public String getBelongGroup() {
        return belongGroup;
    }

    public void setBelongGroup(String belongGroup) {
        this.belongGroup = belongGroup;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

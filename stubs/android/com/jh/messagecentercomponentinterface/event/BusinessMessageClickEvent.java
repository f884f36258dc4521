/* Stand-in for another component's interface: the message centre asks receivers to open a clicked group. */
package com.jh.messagecentercomponentinterface.event;

import android.content.Context;

/** Handed to each receiver's onEventPostPro until one answers true. */
public class BusinessMessageClickEvent {
    private Context context;
    private String json;

    public BusinessMessageClickEvent() {
    }

    public BusinessMessageClickEvent(Context context, String json) {
        this.context = context;
        this.json = json;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The clicked message's businessJson. */
    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}

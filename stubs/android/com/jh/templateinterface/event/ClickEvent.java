/* Stand-in for another component's interface: a click on a template item, handed to the component that owns it. */
package com.jh.templateinterface.event;

import android.content.Context;

public class ClickEvent {
    private Context context;
    private Object object;

    public ClickEvent() {
    }

    public ClickEvent(Context context, Object object) {
        this.context = context;
        this.object = object;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** The item's payload (for a news/live item, its JSON text). */
    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}

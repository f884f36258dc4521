/* Stand-in for another component's interface: the integral dialog was closed (posted on EventControler). */
package com.jh.integralinterface.dto;

public class DialogClickEvent {
    private boolean close;

    public DialogClickEvent() {
    }

    public DialogClickEvent(boolean close) {
        this.close = close;
    }

    /** True when the dialog was closed without its button. */
    public boolean isClose() {
        return close;
    }

    public void setClose(boolean close) {
        this.close = close;
    }
}

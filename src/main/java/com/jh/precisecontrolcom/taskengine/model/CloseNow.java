/*
 * Holds a single close flag, false by default, set by the one-argument constructor or
 * setCloseThis.
 */
package com.jh.precisecontrolcom.taskengine.model;

public class CloseNow {
    private boolean isCloseThis=false;

    public CloseNow() {
    }
    public CloseNow(boolean isCloseThis ) {
        this.isCloseThis=isCloseThis;
    }

    public boolean isCloseThis() {
        return isCloseThis;
    }

    public void setCloseThis(boolean closeThis) {
        isCloseThis = closeThis;
    }
}

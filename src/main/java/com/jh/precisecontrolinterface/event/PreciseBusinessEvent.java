package com.jh.precisecontrolinterface.event;

/**
 * Business event of the precise-control component: intFlag says what happened (1: a check item
 * was photographed/submitted), stFlag carries an optional text such as an id.
 */
public class PreciseBusinessEvent {
    private int intFlag;
    private String stFlag;

    public PreciseBusinessEvent() {
    }

    public PreciseBusinessEvent(int intFlag) {
        this.intFlag = intFlag;
    }

    public PreciseBusinessEvent(int intFlag, String stFlag) {
        this.intFlag = intFlag;
        this.stFlag = stFlag;
    }

    public int getIntFlag() {
        return intFlag;
    }

    public void setIntFlag(int intFlag) {
        this.intFlag = intFlag;
    }

    public String getStFlag() {
        return stFlag;
    }

    public void setStFlag(String stFlag) {
        this.stFlag = stFlag;
    }
}

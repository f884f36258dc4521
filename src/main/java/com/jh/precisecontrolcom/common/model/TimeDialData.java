package com.jh.precisecontrolcom.common.model;

/**
 * A time range of the shop map's dial (e.g. business hours), Start/End as HH:mm.
 */
public class TimeDialData {
    private String Start;
    private String End;
    private boolean Select;

    public String getStart() {
        return Start;
    }

    public void setStart(String start) {
        this.Start = start;
    }

    public String getEnd() {
        return End;
    }

    public void setEnd(String end) {
        this.End = end;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        this.Select = select;
    }
}

package com.jh.precisecontrolcom.patrolnew.net.dto;

/**
 * A task state of the filter (State -1 all).
 */
public class PatrolTaskStateDto {
    private String Name;
    private int State;
    private boolean Select;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        this.State = state;
    }

    public boolean isSelect() {
        return Select;
    }

    public void setSelect(boolean select) {
        this.Select = select;
    }
}

/*
 * Event carrying an elevator's new operating state and its position in a list. Both values are set
 * only in the constructor and have no setters.
 */
package com.jh.liveinterface.dto;

/**
 * 电梯状态修改后发出的事件：新状态与列表中的位置
 */
public class ElevatorStateEven {

    private int elevatorState; // 运营状态：1正常，0故障
    /**
     * Position in the list of the elevator whose state changed.
     */
    private int listItem;

    public int getElevatorState() {
        return elevatorState;
    }

    public int getListItem() {
        return listItem;
    }

    public ElevatorStateEven(int elevatorState, int listItem) {
        this.elevatorState = elevatorState;
        this.listItem = listItem;
    }
}

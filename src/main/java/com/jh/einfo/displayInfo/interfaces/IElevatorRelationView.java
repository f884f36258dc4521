package com.jh.einfo.displayInfo.interfaces;

import com.jh.einfo.displayInfo.tasks.dtos.results.ResRelationElevatorList;

/** The screen linking elevators to a maintenance unit: the elevators that may be linked. */
public interface IElevatorRelationView {
    void getElevatorRelationSuccess(ResRelationElevatorList result);

    void getElevatorRelationError(String errMsg);
}

/*
 * Callbacks of the elevator detail screens, with one success and one error method for each of
 * three requests: the basic record, extended information and factory information. Every error
 * arrives as a message string.
 */
package com.jh.einfo.displayInfo.interfaces;

import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorExtendInfo;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorInfo;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorOutFacotry;

/** The elevator detail screens (record, extended information, factory information). */
public interface IElevatorDetailsView {
    void getElevatorDetailsSuccess(ResElevatorInfo result);

    void getElevatorDetailsError(String errMsg);

    void getElevatorExtendSuccess(ResElevatorExtendInfo result);

    void getElevatorExtendError(String errMsg);

    void getElevatorOutFactorySuccess(ResElevatorOutFacotry result);

    void getElevatorOutFactoryError(String errMsg);
}

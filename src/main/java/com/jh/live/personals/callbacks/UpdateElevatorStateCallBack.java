/*
 * Results of the elevator state screen's two requests, stop reasons and the status update. Each
 * failure carries a network flag.
 */
package com.jh.live.personals.callbacks;

import com.jh.live.tasks.dtos.results.ResElevatorStatusDto;
import com.jh.live.tasks.dtos.results.ResElevatorStopReasonDto;

/**
 * Results of the elevator state screen.
 */
public interface UpdateElevatorStateCallBack {
    void ElevatorStopReasonSuccess(ResElevatorStopReasonDto result);

    void ElevatorStopReasonFaild(String msg, boolean isNetwork);

    void UpdateElevatorStatusSuccess(ResElevatorStatusDto result);

    void UpdateElevatorStatusFaild(String msg, boolean isNetwork);
}

/*
 * Callbacks for the elevator list request: the result on success, a message on failure.
 */
package com.jh.einfo.displayInfo.interfaces;

import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorCount;
import com.jh.einfo.displayInfo.tasks.dtos.results.ResElevatorList;

/** The elevator list screens. */
public interface IElevatorListView {
    void getElevatorListSuccess(ResElevatorList result);

    void getElevatorListError(String errorMsg);
}

package com.jh.einfo.displayInfo.interfaces;

import com.jh.einfo.displayInfo.tasks.dtos.results.ResRelatElevators;

/** The screen linking elevators to a maintenance unit: the result of linking. */
public interface IMainRelationView {
    void getMainRelationSuccess(ResRelatElevators result);

    void getMainRelationError(String errMsg);
}

/*
 * Receives the loaded patrol task list, or the error text when loading fails.
 */
package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolcom.patrol.model.res.ResPatrolTask;

/**
 * The task choice screen.
 */
public interface ISelectTaskView {
    void selectTaskSuccess(ResPatrolTask resPatrolTask);

    void selectTaskFail(String errMsg);
}

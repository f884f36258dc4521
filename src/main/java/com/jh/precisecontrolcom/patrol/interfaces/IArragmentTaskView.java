package com.jh.precisecontrolcom.patrol.interfaces;

import com.jh.precisecontrolcom.patrol.model.res.ResAppendPatrol;

/**
 * The arrange-task screen: results of adding a patrol sub-task and of adding stores to a task.
 */
public interface IArragmentTaskView {
    void arragmentTaskSuccess(ResAppendPatrol appendPatrol);

    void arragmentTaskFail(String error);

    void arragmentStoreTaskSuccess(ResAppendPatrol appendPatrol);

    void arragementStoreTaskFail(String error);
}

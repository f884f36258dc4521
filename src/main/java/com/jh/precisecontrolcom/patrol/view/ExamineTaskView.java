package com.jh.precisecontrolcom.patrol.view;

import com.jh.precisecontrolcom.patrol.model.res.ResTaskByDate;

/**
 * Receives a store's tasks of a day (see ExamineTaskPresenter).
 */
public interface ExamineTaskView {
    void examineTaskSuccess(ResTaskByDate result);

    void examineTaskFail(String errMsg);
}

package com.jh.precisecontrolcom.patrol.view;

import com.jh.precisecontrolcom.selfexamination.net.dto.TaskNameListDto;

/**
 * Receives the names of a store's self-inspection tasks of a day.
 */
public interface SelfExamineDateTaskView {
    void examineDateTaskSuccess(TaskNameListDto result);

    void examineDateTaskFail(String errMsg);
}

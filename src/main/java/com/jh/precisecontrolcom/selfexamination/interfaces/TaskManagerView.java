package com.jh.precisecontrolcom.selfexamination.interfaces;

import com.jh.precisecontrolcom.selfexamination.model.res.ResTaskManger;

/**
 * The list of self-inspection tasks the user manages (TaskMangerPresenter's view).
 */
public interface TaskManagerView {
    void taskMangerSuccess(ResTaskManger result);

    void taskManagerError(String errMsg);
}

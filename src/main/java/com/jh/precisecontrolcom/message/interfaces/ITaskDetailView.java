package com.jh.precisecontrolcom.message.interfaces;

import com.jh.precisecontrolcom.message.task.ResTaskDetailDto;

/**
 * A screen showing the patrol task a message names (PatrolTaskDetailPresent's view).
 */
public interface ITaskDetailView {
    void showProgress();

    void dismiss();

    void setMsgData(ResTaskDetailDto.DataBean data);
}

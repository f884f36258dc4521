package com.jh.precisecontrolcom.message.interfaces;

import com.jh.precisecontrolcom.message.message.MessageDTO;
import com.jh.precisecontrolcom.patrol.model.res.ResExamineInspect;

import java.util.List;

/**
 * The self-inspection message list (NotityPresenter's view).
 */
public interface INotiyView {
    /** isFail: nothing to show (isNet: because of the network). */
    void setNetState(boolean isFail, boolean isNet);

    void refreshData(List<MessageDTO> list);

    void requestInspectOptionDetailInfSuccess(ResExamineInspect obj);
}

package com.jh.precisecontrolcom.selfexamination.interfaces;

import com.jh.precisecontrolcom.selfexamination.model.res.ResSendRefromMessage;

/**
 * A screen that reminds a store of its rectification sheet (RefromMessagePresenter's view).
 */
public interface RefromMessageView {
    void refromMessageSuccess(ResSendRefromMessage result);

    void refromMessageError(String errMsg);
}

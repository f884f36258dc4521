package com.jh.precisecontrolcom.selfexamination.interfaces;

import com.jh.precisecontrolcom.selfexamination.model.res.ResRefromNum;

/**
 * A screen showing the rectification sheet counts per state (RefromNumPresenter's view).
 */
public interface RefromNumView {
    void refromNumSuccess(ResRefromNum result);

    void refromNumError(String errMsg);
}

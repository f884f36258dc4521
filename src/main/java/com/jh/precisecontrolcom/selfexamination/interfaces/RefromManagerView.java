package com.jh.precisecontrolcom.selfexamination.interfaces;

import com.jh.precisecontrolcom.selfexamination.model.res.ResRefromManger;

/**
 * A list of rectification sheets (RefromMangerPresenter's view).
 */
public interface RefromManagerView {
    void refromMangerSuccess(ResRefromManger result);

    void refromManagerError(String errMsg);
}

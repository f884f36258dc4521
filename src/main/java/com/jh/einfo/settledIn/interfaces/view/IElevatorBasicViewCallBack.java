/*
 * Gives the elevator basic form the same nine results as IElevatorBasicPresenterCallBack, with
 * matching names and types, so a presenter can forward each one unchanged.
 */
package com.jh.einfo.settledIn.interfaces.view;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.net.resp.ResElevatorTypeBean;
import com.jh.einfo.settledIn.net.resp.ResGetBasicBean;
import com.jh.einfo.settledIn.net.resp.ResGetBuildListBean;
import com.jh.einfo.settledIn.net.resp.ResGetSecondTypesByCodeBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;

/** The elevator basic-information form. */
public interface IElevatorBasicViewCallBack extends IBaseViewCallback {
    /**
     * Elevator types arrive with no failure method to pair with.
     */
    void getElevatorType(ResElevatorTypeBean obj);

    void saveBasicByEMSuccess(ResSaveByEMBean obj);

    void saveBasicByEMFail(String msg);

    void getBuildListSuccess(ResGetBuildListBean obj);

    void getBuildListFail(String msg);

    void getSecondTypesByCodeSuccess(ResGetSecondTypesByCodeBean obj);

    void getSecondTypesByCodeFail(String msg);

    /**
     * Receives only the nested DataBean.
     */
    void getBasicByEMSuccess(ResGetBasicBean.DataBean data);

    void getBasicByEMFail(String msg);
}

/*
 * Reports to a presenter each elevator basic-information reply: types, the save result, the
 * building list, second-level types by code and the stored basic data. Failures carry only a
 * message.
 */
package com.jh.einfo.settledIn.interfaces.presenter;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.ResElevatorTypeBean;
import com.jh.einfo.settledIn.net.resp.ResGetBasicBean;
import com.jh.einfo.settledIn.net.resp.ResGetBuildListBean;
import com.jh.einfo.settledIn.net.resp.ResGetSecondTypesByCodeBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;

/** Told the results of the elevator basic-information requests. */
public interface IElevatorBasicPresenterCallBack extends IBasePresenterCallback {
    /**
     * Has no failure method, unlike every other request in this interface.
     */
    void getElevatorType(ResElevatorTypeBean elevatorTypeBean);

    void saveBasicByEMSuccess(ResSaveByEMBean obj);

    void saveBasicByEMFail(String errMsg);

    void getBuildListSuccess(ResGetBuildListBean obj);

    void getBuildListFail(String errMsg);

    void getSecondTypesByCodeSuccess(ResGetSecondTypesByCodeBean obj);

    void getSecondTypesByCodeFail(String errMsg);

    /**
     * Receives the nested DataBean rather than the whole ResGetBasicBean reply.
     */
    void getBasicByEMSuccess(ResGetBasicBean.DataBean data);

    void getBasicByEMFail(String errMsg);
}

/*
 * Reports to a presenter the elevator extended-information replies: the save result, the brand
 * list, the purpose list and stored extended data, each with a message-only failure.
 */
package com.jh.einfo.settledIn.interfaces.presenter;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.ResGetElevatorBrandBean;
import com.jh.einfo.settledIn.net.resp.ResGetExtendByEMBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;

/** Told the results of the elevator extended-information requests. */
public interface IElevatorExpansionPresenterCallBack extends IBasePresenterCallback {
    void saveExtendByEMSuccess(ResSaveByEMBean obj);

    void saveExtendByEMFail(String errMsg);

    void getElevatorBrandSuccess(ResGetElevatorBrandBean obj);

    void getElevatorBrandFail(String errMsg);

    /**
     * Purpose results reuse ResGetElevatorBrandBean, the same type as the brand list.
     */
    void getElevatorPurpsSuccess(ResGetElevatorBrandBean obj);

    void getElevatorPurpsFail(String errMsg);

    /**
     * Receives the nested DataBean rather than the full reply.
     */
    void GetExtendByEMSuccess(ResGetExtendByEMBean.DataBean data);

    void GetExtendByEMFail(String errMsg);
}

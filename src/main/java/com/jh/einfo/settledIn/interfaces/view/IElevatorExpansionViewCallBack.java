/*
 * Gives the elevator extended form the same eight results as IElevatorExpansionPresenterCallBack,
 * names and types included.
 */
package com.jh.einfo.settledIn.interfaces.view;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.net.resp.ResGetElevatorBrandBean;
import com.jh.einfo.settledIn.net.resp.ResGetExtendByEMBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;

/** The elevator extended-information form. */
public interface IElevatorExpansionViewCallBack extends IBaseViewCallback {
    void saveExtendByEMSuccess(ResSaveByEMBean obj);

    void saveExtendByEMFail(String errMsg);

    void getElevatorBrandSuccess(ResGetElevatorBrandBean obj);

    void getElevatorBrandFail(String errMsg);

    /**
     * Purposes also arrive as ResGetElevatorBrandBean, so brand and purpose handlers read the same
     * type.
     */
    void getElevatorPurpsSuccess(ResGetElevatorBrandBean obj);

    void getElevatorPurpsFail(String errMsg);

    void GetExtendByEMSuccess(ResGetExtendByEMBean.DataBean data);

    void GetExtendByEMFail(String errMsg);
}

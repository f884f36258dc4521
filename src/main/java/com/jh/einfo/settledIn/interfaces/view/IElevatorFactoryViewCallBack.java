/*
 * Gives the elevator factory form the four save and load outcomes of
 * IElevatorFactoryPresenterCallBack, with the same names, types and message-only failures.
 */
package com.jh.einfo.settledIn.interfaces.view;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.net.resp.ResGetFactoryByEMBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;

/** The elevator factory-information form. */
public interface IElevatorFactoryViewCallBack extends IBaseViewCallback {
    void saveFactoryByEMSuccess(ResSaveByEMBean obj);

    void saveFactoryByEMFail(String errMsg);

    void getFactoryByEMSuccess(ResGetFactoryByEMBean.DataBean data);

    void getFactoryByEMFail(String errMsg);
}

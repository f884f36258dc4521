/*
 * Reports saving and loading an elevator's factory data. Saves return a whole ResSaveByEMBean, the
 * type the other elevator steps also use, while loads pass only the DataBean nested in
 * ResGetFactoryByEMBean.
 */
package com.jh.einfo.settledIn.interfaces.presenter;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.ResGetFactoryByEMBean;
import com.jh.einfo.settledIn.net.resp.ResSaveByEMBean;

/** Told the results of the elevator factory-information requests. */
public interface IElevatorFactoryPresenterCallBack extends IBasePresenterCallback {
    void saveFactoryByEMSuccess(ResSaveByEMBean obj);

    void saveFactoryByEMFail(String errMsg);

    void getFactoryByEMSuccess(ResGetFactoryByEMBean.DataBean data);

    void getFactoryByEMFail(String errMsg);
}

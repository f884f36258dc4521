/*
 * Reports an elevator record's status list to a presenter as nested DataBean entries, or an error
 * message alone on failure.
 */
package com.jh.einfo.settledIn.interfaces.presenter;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.settledIn.net.resp.ResGetElevatorStatusListBean;

import java.util.List;

/** Told the registration statuses of an elevator's record. */
public interface IBuildingmanagementPresenterCallBack extends IBasePresenterCallback {
    void getElevatorStatusListSuccess(List<ResGetElevatorStatusListBean.DataBean> data);

    void getElevatorStatusListFail(String errMsg);
}

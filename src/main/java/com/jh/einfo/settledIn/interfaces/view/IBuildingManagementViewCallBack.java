/*
 * Gives the elevator hub the same status list and message-only failure as
 * IBuildingmanagementPresenterCallBack, under matching method names.
 */
package com.jh.einfo.settledIn.interfaces.view;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.settledIn.net.resp.ResGetElevatorStatusListBean;

import java.util.List;

/** The elevator registration hub. */
public interface IBuildingManagementViewCallBack extends IBaseViewCallback {
    void getElevatorStatusListSuccess(List<ResGetElevatorStatusListBean.DataBean> data);

    void getElevatorStatusListFail(String errMsg);
}

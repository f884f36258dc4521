/*
 * Reports to a presenter each reply of the base-information step: the store's base info in an old
 * or new form, the submit result, a street lookup, community data by location and demo data. Every
 * failure carries a message and a no-network flag.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBasePresenterCallback;
import com.jh.einfo.bases.ResApplyCommentDto;
import com.jh.einfo.settledIn.entity.ResBusniessBaseInfo;
import com.jh.einfo.settledIn.entity.ResBusniessBaseInfoNew;
import com.jh.einfo.settledIn.net.resp.GetCommunityByLocationIdRes;
import com.jh.einfo.settledIn.net.resp.GetDemoListDto;

/** Told the results of the base-information step's requests. */
public interface IStoreBaseInfoCallback extends IBasePresenterCallback {
    void successed(ResBusniessBaseInfo data);

    void successed(ResBusniessBaseInfoNew data);

    void failed(String msg, boolean isNoNetWork);

    void submitSuccessed(ResApplyCommentDto data);

    void submitFailed(String msg, boolean isNoNetWork);

    /**
     * Success carries no data, so only the fact that the street lookup succeeded reaches the
     * callback.
     */
    void getStreetInfoSuccess();

    void getStreetInfoFail(String msg, boolean isNoNetWork);

    void getCommunityDataSuccess(GetCommunityByLocationIdRes data);

    void getCommunityDataFail(String msg, boolean isNoNetWork);

    void getDemoDataSuccess(GetDemoListDto data);

    void getDemoDataFail(String msg, boolean isNoNetWork);
}

/*
 * Lets the base-information screen receive the same replies as IStoreBaseInfoCallback, plus an
 * operate-type result that the presenter interface lacks. Community and demo results arrive here
 * under shorter method names than on the presenter side.
 */
package com.jh.einfo.settledIn.interfaces;

import com.jh.einfo.bases.IBaseViewCallback;
import com.jh.einfo.bases.ResApplyCommentDto;
import com.jh.einfo.settledIn.entity.ResBusniessBaseInfo;
import com.jh.einfo.settledIn.entity.ResBusniessBaseInfoNew;
import com.jh.einfo.settledIn.net.resp.GetCommunityByLocationIdRes;
import com.jh.einfo.settledIn.net.resp.GetDemoListDto;
import com.jh.einfo.settledIn.net.resp.StoreBaseInfoOprateRes;

/** The base-information step. */
public interface IStoreBaseInfoViewCallback extends IBaseViewCallback {
    void successed(ResBusniessBaseInfo data);

    void successed(ResBusniessBaseInfoNew data);

    void failed(String msg, boolean isNoNetWork);

    void submitSuccessed(ResApplyCommentDto data);

    void submitFailed(String msg, boolean isNoNetWork);

    /**
     * The operate-type reply appears only in this screen interface, not in IStoreBaseInfoCallback.
     */
    void getOperateTypeSuccess(StoreBaseInfoOprateRes data);

    void getOperateTypeFail(String msg, boolean isNoNetWork);

    /**
     * As on the presenter side, success passes no data.
     */
    void getStreetInfoSuccess();

    void getStreetInfoFail(String errMsg, boolean isNoNetWork);

    void getCommunitySuccess(GetCommunityByLocationIdRes res);

    void getCommunityFail(String errMsg, boolean isNoNetWork);

    void getDemoSuccess(GetDemoListDto res);

    void getDemoFail(String errMsg, boolean isNoNetWork);
}

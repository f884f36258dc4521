/*
 * Wraps the quick settle-in form for sending: AppId, UserId and StoreId say whose form it is, and
 * BaseInfo carries the store details. setBaseInfo keeps the bean passed in, not a copy, so edits
 * made to that bean later still show here.
 */
package com.jh.einfo.settledIn.net.req;

/** Submits the quick settle-in form. */
public class EasySettleInputRequest {
    private String AppId;
    private String UserId;
    private String StoreId;
    private EasySettleInputBaseInfoBean BaseInfo;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        this.UserId = userId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public EasySettleInputBaseInfoBean getBaseInfo() {
        return BaseInfo;
    }

    public void setBaseInfo(EasySettleInputBaseInfoBean baseInfo) {
        this.BaseInfo = baseInfo;
    }

}

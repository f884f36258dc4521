/*
 * Carries the query for operate types as five strings: AppId, UserId, OperateType, OperId and
 * StoreId. Each has a plain setter and getter with no checks or conversion, so any value left
 * unset is null when the request is read.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for the operate types (business kinds) under a category. */
public class GetBaseInfoOpreateReq {
    private String AppId;
    private String UserId;
    private String OperateType;
    private String OperId;
    private String StoreId;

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

    public String getOperateType() {
        return OperateType;
    }

    public void setOperateType(String operateType) {
        this.OperateType = operateType;
    }

    public String getOperId() {
        return OperId;
    }

    public void setOperId(String operId) {
        this.OperId = operId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

}

/*
 * Mutable holder of request fields: app, device, user and ad ids, an anonymity flag, product type,
 * ad page code, client type, visit type and ad position. Each has a plain getter and setter.
 */
package com.jh.autoconfigcomponent.network.requestbody;

/**
 * 广告图处理,提交数据
 *
 */
public class RequestStatisticsBean {

    private String AppId;
    private String DeviceId;
    private boolean IsAnon;
    /**
     * ProductType, VisitType and AdPosition are ints and IsAnon is a boolean, so when never set
     * they read 0 or false, the same as explicit values.
     */
    private int ProductType;

    public String getAdPageCode() {
        return AdPageCode;
    }

    public void setAdPageCode(String adPageCode) {
        AdPageCode = adPageCode;
    }

    /**
     * Declared below its accessors; Java does not depend on field declaration order for this.
     */
    private String AdPageCode;

    private String ADId;
    //设备标识
    private String ClientType;

    /**
     * Stored as given; nothing here checks the range.
     */
    private int VisitType;

    //位置
    private int AdPosition;

    public int getVisitType() {
        return VisitType;
    }

    public void setVisitType(int visitType) {
        VisitType = visitType;
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        ClientType = clientType;
    }

    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public String getADId() {
        return ADId;
    }

    public void setADId(String ADId) {
        this.ADId = ADId;
    }

    public int getAdPosition() {
        return AdPosition;
    }

    public void setAdPosition(int adPosition) {
        AdPosition = adPosition;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public boolean getIsAnon() {
        return IsAnon;
    }

    public void setIsAnon(boolean isAnon) {
        IsAnon = isAnon;
    }

    /**
     * Declared last, after the other accessors, but used the same way as the other fields.
     */
    private String UserId;

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}

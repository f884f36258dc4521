/*
 * Mutable holder for an advertising request: app id, anonymity flag, product type, ad page code,
 * client type and user id, each with a plain getter and setter.
 */
package com.jh.autoconfigcomponent.network.requestbody;

public class RequestAdverBean {

    private String AppId;
    /**
     * The primitive fields default to false and 0 when never set, so an unset value cannot be told
     * apart from an explicit false or 0.
     */
    private boolean IsAnon;
    private int ProductType;
    private String AdPageCode;
    //设备标识
    private String ClientType;
    //用户标识
    private String UserId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public boolean getIsAnon() {
        return IsAnon;
    }

    public void setIsAnon(boolean isAnon) {
        IsAnon = isAnon;
    }


    public int getProductType() {
        return ProductType;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public String getAdPageCode() {
        return AdPageCode;
    }

    public void setAdPageCode(String adPageCode) {
        AdPageCode = adPageCode;
    }

    public String getClientType() {
        return ClientType;
    }

    public void setClientType(String clientType) {
        ClientType = clientType;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }
}

/* Stand-in for another component's DTO: which ads are asked for. */
package com.jinhe.publicAdvertisementInterface.bean;

public class AdvertiseRequestDTO {
    private String AppId;
    private String UserId;
    private int ProductType;
    private boolean IsAnon;
    private String AdPageCode;
    private String ClientType;

    public void setAppId(String appId) {
        AppId = appId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public void setProductType(int productType) {
        ProductType = productType;
    }

    public void setIsAnon(boolean isAnon) {
        IsAnon = isAnon;
    }

    public void setAdPageCode(String adPageCode) {
        AdPageCode = adPageCode;
    }

    public void setClientType(String clientType) {
        ClientType = clientType;
    }
}

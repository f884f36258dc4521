/* Stand-in for another component's DTO: a visit of an ad. */
package com.jinhe.publicAdvertisementInterface.bean;

public class AdvertiseVisitDTO {
    private String AppId;
    private String UserId;
    private int ProductType;
    private boolean IsAnon;
    private String ADPageCode;
    private String ClientType;
    private String ADId;
    private String AdPosition;
    private String DeviceId;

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

    public void setADPageCode(String adPageCode) {
        ADPageCode = adPageCode;
    }

    public void setClientType(String clientType) {
        ClientType = clientType;
    }

    public void setADId(String adId) {
        ADId = adId;
    }

    public void setAdPosition(String adPosition) {
        AdPosition = adPosition;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }
}

/* Stand-in for another component's DTO: one ad. */
package com.jinhe.publicAdvertisementInterface.bean;

public class AdvertiseResponseDTO {
    private String ADId;
    private String AdPosition;
    private String ImageUrl;
    private String URL;

    public String getADId() {
        return ADId;
    }

    public String getAdPosition() {
        return AdPosition;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    /** The page the ad opens. */
    public String getURL() {
        return URL;
    }
}

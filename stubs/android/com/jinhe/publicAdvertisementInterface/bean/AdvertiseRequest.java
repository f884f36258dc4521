/* Stand-in for another component's DTO: the advertisement service's request wrapper {dto}. */
package com.jinhe.publicAdvertisementInterface.bean;

public class AdvertiseRequest {
    private AdvertiseRequestDTO dto;

    public AdvertiseRequestDTO getDto() {
        return dto;
    }

    public void setDto(AdvertiseRequestDTO dto) {
        this.dto = dto;
    }
}

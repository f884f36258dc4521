/* Stand-in for another component's DTO: the advertisement service's request wrapper {dto}. */
package com.jinhe.publicAdvertisementInterface.bean;

public class AdvertiseVisit {
    private AdvertiseVisitDTO dto;

    public AdvertiseVisitDTO getDto() {
        return dto;
    }

    public void setDto(AdvertiseVisitDTO dto) {
        this.dto = dto;
    }
}

package com.jh.einfo.settledIn.net.req;

/** Asks for the streets of a district. */
public class ReqGetSteetInfoEatDto {
    private String DistrictCode;

    public String getDistrictCode() {
        return DistrictCode;
    }

    public void setDistrictCode(String districtCode) {
        this.DistrictCode = districtCode;
    }

}

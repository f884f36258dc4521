package com.jh.einfo.settledIn.net.req;

/** Asks for the communities of a street. */
public class GetCommunityByLocationIdReq {
    private String LocationId;

    public String getLocationId() {
        return LocationId;
    }

    public void setLocationId(String locationId) {
        this.LocationId = locationId;
    }

}

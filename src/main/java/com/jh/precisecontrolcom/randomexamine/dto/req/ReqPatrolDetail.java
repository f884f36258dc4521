package com.jh.precisecontrolcom.randomexamine.dto.req;

/**
 * One random inspection, with the distance from the user's position.
 */
public class ReqPatrolDetail {
    private String AppId;
    private String PatrolId;
    private String LocationLatitude;
    private String LocationLongitude;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public String getPatrolId() {
        return PatrolId;
    }

    public void setPatrolId(String patrolId) {
        this.PatrolId = patrolId;
    }

    public String getLocationLatitude() {
        return LocationLatitude;
    }

    public void setLocationLatitude(String locationLatitude) {
        this.LocationLatitude = locationLatitude;
    }

    public String getLocationLongitude() {
        return LocationLongitude;
    }

    public void setLocationLongitude(String locationLongitude) {
        this.LocationLongitude = locationLongitude;
    }
}

/*
 * Carries an emId and a mapType as strings with plain accessors, the same pair that
 * ReqUnitHomeBaseInfoDto holds without its type field.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqUserPublicityDto implements Serializable {
    private String emId;
    private String mapType;

    public String getEmId() {
        return emId;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }
}

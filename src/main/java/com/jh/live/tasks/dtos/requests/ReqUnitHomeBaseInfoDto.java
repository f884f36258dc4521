/*
 * Carries emId, mapType and type, all strings, with plain accessors. It has the same emId and
 * mapType pair as ReqUserPublicityDto plus the extra type field.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqUnitHomeBaseInfoDto implements Serializable {
    private String emId;
    private String mapType;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

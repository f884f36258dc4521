/*
 * Carries an entityId and a mapType for a pharmacist certificates request. Both are strings with
 * plain accessors and stay null until set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqPharmacistCertsDto implements Serializable {
    private String entityId;
    private String mapType;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getMapType() {
        return mapType;
    }

    public void setMapType(String mapType) {
        this.mapType = mapType;
    }
}

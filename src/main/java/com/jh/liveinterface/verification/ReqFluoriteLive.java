/*
 * Request body that FluoriteLiveUtils.getLiveToken posts as it stands. It has five String
 * properties and no constructor logic, so any property left unset stays null.
 */
package com.jh.liveinterface.verification;

import java.io.Serializable;

public class ReqFluoriteLive implements Serializable {
    private String appKey;
    private String appSecret;
    private String equipmentId;
    private String uid;
    private String source;

    /**
     * Plain accessors with no validation: any value, including null or empty, is sent exactly as
     * set.
     */
    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}

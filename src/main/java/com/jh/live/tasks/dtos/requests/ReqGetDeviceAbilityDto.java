/*
 * Serializable request carrying one value, deviceAbilityHash, which is stored as given and is null
 * until set.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqGetDeviceAbilityDto implements Serializable {
    private String deviceAbilityHash;

    public String getDeviceAbilityHash() {
        return deviceAbilityHash;
    }

    public void setDeviceAbilityHash(String deviceAbilityHash) {
        this.deviceAbilityHash = deviceAbilityHash;
    }
}

/*
 * Serializable holder for one piece of equipment: an app id, an equipment id and a type, all
 * strings.
 */
package com.jh.live.impl.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class LiveEquipmentDto implements Serializable {
    /**
     * Gson reads either the camel-case name or the capitalized alternate, such as "appId" or
     * "AppId", and writes the camel-case name.
     */
    @SerializedName(value = "appId", alternate = {"AppId"})
    private String appId;
    @SerializedName(value = "equipmentId", alternate = {"EquipmentId"})
    private String equipmentId;
    @SerializedName(value = "equipmentType", alternate = {"EquipmentType"})
    private String equipmentType;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(String equipmentType) {
        this.equipmentType = equipmentType;
    }
}

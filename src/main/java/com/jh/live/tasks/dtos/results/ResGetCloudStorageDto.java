/*
 * Holds a cloud storage status entry for one device: its mac, a number and a service flag. All
 * three are strings read from lowerCamel or UpperCamel keys.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResGetCloudStorageDto implements Serializable {
    @SerializedName(value = "mac", alternate = {"Mac"})
    private String mac;
    @SerializedName(value = "no", alternate = {"No"})
    private String no;
    /**
     * This is a string rather than a boolean, so callers compare its text, and the key keeps the
     * spelling isServiceing.
     */
    @SerializedName(value = "isServiceing", alternate = {"IsServiceing"})
    private String isServiceing;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getIsServiceing() {
        return isServiceing;
    }

    public void setIsServiceing(String isServiceing) {
        this.isServiceing = isServiceing;
    }
}

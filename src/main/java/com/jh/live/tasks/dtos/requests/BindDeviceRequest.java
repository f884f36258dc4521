/*
 * Request body for binding a device to a store, filled through setters. Wherever a field-based
 * serializer such as Gson writes it, the keys are the field names, not the accessor names. Those
 * differ here for the store id and the serial.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 给门店绑定一台晨检仪（按序列号）；字段名与晨检仪列表的记录一致（storId、serial、title），新绑定的未删除（Isdel 为"0"）
 */
public class BindDeviceRequest {
    /**
     * Set through setStoreId and read through getStoreId, but the field is spelled storId, so a
     * field-based serializer writes storId.
     */
    private String storId;
    private String AppId;
    private String AppName;
    private String UserId;
    /**
     * Set and read through setSn and getSn, while the field itself is named serial.
     */
    private String serial;
    private String title;
    private String Isdel = "0";

    public String getStoreId() {
        return storId;
    }

    public void setStoreId(String value) {
        this.storId = value;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String value) {
        this.AppId = value;
    }

    public String getAppName() {
        return AppName;
    }

    public void setAppName(String value) {
        this.AppName = value;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String value) {
        this.UserId = value;
    }

    public String getSn() {
        return serial;
    }

    public void setSn(String value) {
        this.serial = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getIsdel() {
        return Isdel;
    }

    public void setIsdel(String value) {
        this.Isdel = value;
    }
}

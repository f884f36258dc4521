/*
 * Request whose only field is the app id. It is filled from AppSystem when constructed and can be
 * replaced through setAppId.
 */
package com.jh.live.tasks.dtos.requests;

/**
 * 食品安全管控数据请求：门店id拼在地址后，请求体不带字段
 */
public class LiveFoodSafeControlRequest {
    private String AppId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }
    public LiveFoodSafeControlRequest() {
        AppId = com.jh.common.app.application.AppSystem.getInstance().getAppId();
    }
}

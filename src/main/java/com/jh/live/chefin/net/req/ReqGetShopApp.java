/*
 * Single-field request bean carrying an AppId, with one getter and one setter.
 */
package com.jh.live.chefin.net.req;

/**
 * 按门店的应用id取它所属的商城应用
 */
public class ReqGetShopApp {
    private String AppId;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }
}

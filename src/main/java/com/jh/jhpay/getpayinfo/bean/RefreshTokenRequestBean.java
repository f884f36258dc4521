/*
 * Holds the refresh token and user id sent in a token refresh request; each setter stores its
 * value and each getter returns it unchanged.
 */
package com.jh.jhpay.getpayinfo.bean;

/**
 * 刷新token请求实体类
 *
 */
public class RefreshTokenRequestBean {
    private String RefreshToken;
    private String UserId;

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String mRefreshToken) {
        this.RefreshToken = mRefreshToken;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String mUserId) {
        this.UserId = mUserId;
    }
}

/*
 * Holds the result of a token refresh: the new token and refresh token, their expiry times as
 * strings, a success flag and a message. PayHttpUtils reads only the token from it.
 */
package com.jh.jhpay.getpayinfo.bean;

/**
 * 刷新token返回实体类
 *
 */
public class RefreshTokenResponseBean {
    private String Token;
    private String RefreshToken;
    private boolean IsSuccess;
    private String RefresheEpireTime;
    private String TokenExpireTime;
    private String Message;

    public String getToken() {
        return Token;
    }

    public void setToken(String mToken) {
        this.Token = mToken;
    }

    public String getRefreshToken() {
        return RefreshToken;
    }

    public void setRefreshToken(String mRefreshToken) {
        this.RefreshToken = mRefreshToken;
    }

    public String getTokenExpireTime() {
        return TokenExpireTime;
    }

    public void setTokenExpireTime(String mTokenExpireTime) {
        this.TokenExpireTime = mTokenExpireTime;
    }

    /**
     * The getter is named isIsSuccess because the field itself is IsSuccess; the flag is false
     * until set.
     */
    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean mIsSuccess) {
        this.IsSuccess = mIsSuccess;
    }

    public String getRefresheEpireTime() {
        return RefresheEpireTime;
    }

    public void setRefresheEpireTime(String mRefresheEpireTime) {
        this.RefresheEpireTime = mRefresheEpireTime;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String mMessage) {
        this.Message = mMessage;
    }
}

/*
 * Wraps the access-token response: code and msg report the outcome, and the nested DataBean
 * carries the token and its expiry.
 */
package com.jh.live.tasks.dtos.results;

/**
 * 萤石开放平台的accessToken（code为"200"表示成功）
 */
public class ResEZiveTokenDto {

    private String code;
    private String msg;
    /**
     * This stays null when the response has no data object, so check code before reading the
     * token.
     */
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * token
     */
    public static class DataBean {

        private String accessToken;
        /**
         * Kept as a long with no unit fixed here, so compare it with a clock of the same unit.
         */
        private long expireTime;

        public String getAccessToken() {
            return accessToken;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }
    }
}

/*
 * Serializable request that keeps all its values in one nested commonParam object holding store,
 * app, org, user and clientType strings. The caller builds a CommonParamBean, fills it and hands
 * it to setCommonParam; until then commonParam is null. A field-based serializer writes the body
 * as a single commonParam key with those five values inside.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqDailyPatrolDto implements Serializable {
    private CommonParamBean commonParam;

    public CommonParamBean getCommonParam() {
        return commonParam;
    }

    public void setCommonParam(CommonParamBean commonParam) {
        this.commonParam = commonParam;
    }

    /**
     * Same shape as ReqCommonStoreParamDto.CommonParamBean but a distinct type, so it is filled
     * and set here on its own.
     */
    public static class CommonParamBean implements Serializable {
        private String storeId;
        private String appId;
        private String orgId;
        private String userId;
        private String clientType;

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getClientType() {
            return clientType;
        }

        public void setClientType(String clientType) {
            this.clientType = clientType;
        }

    }
}

/*
 * Wraps one nested RequestDto under property requestDto. RequestDto holds five string identifiers:
 * app id, shop app id, store app id, store id and org id. Callers fill a RequestDto and pass it to
 * setRequestDto.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;

public class ReqLiveStoreToBossAreaDto implements Serializable {
    private RequestDto requestDto;

    public RequestDto getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(RequestDto requestDto) {
        this.requestDto = requestDto;
    }

    /**
     * Static nested class implementing Serializable, so it can be created on its own and
     * serialized along with the outer object. Every field is a String that stays null until set.
     */
    public static class RequestDto implements Serializable {
        private String appId;
        private String shopAppId;
        private String storeAppId;
        private String storeId;
        private String orgId;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getShopAppId() {
            return shopAppId;
        }

        public void setShopAppId(String shopAppId) {
            this.shopAppId = shopAppId;
        }

        public String getStoreAppId() {
            return storeAppId;
        }

        public void setStoreAppId(String storeAppId) {
            this.storeAppId = storeAppId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

    }
}

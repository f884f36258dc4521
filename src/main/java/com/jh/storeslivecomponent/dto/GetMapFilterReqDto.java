/*
 * Builds the body for the filter request, with the app id and cache flag under requestDto. Unset
 * fields leave AppId null and RefCache 0.
 */
package com.jh.storeslivecomponent.dto;

/** Asks for the store-map filter configuration of the app (RefCache 1: rebuild the server's cache). */
public class GetMapFilterReqDto {
    private RequestDto requestDto;

    public RequestDto getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(RequestDto requestDto) {
        this.requestDto = requestDto;
    }

    /**
     * Inner object serialized under "requestDto"; RefCache is an int, so 0 unless set.
     */
    public static class RequestDto {
        private String AppId;
        private int RefCache;

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public int getRefCache() {
            return RefCache;
        }

        public void setRefCache(int refCache) {
            RefCache = refCache;
        }
    }
}

/*
 * Wraps the actual request in a nested requestDto, so the outer object has just one field. The
 * inner object carries app, user and area ids, a store-name filter, paging values, a count switch,
 * and the chosen condition blocks as ChooseConditionRes.BookBlockList entries.
 */
package com.jh.intelligentcommunicate.dto.request;

import com.jh.intelligentcommunicate.dto.result.ChooseConditionRes;
import java.util.List;

/**
 * Request for the stores matching the chosen conditions (one page, or all when isCount asks for the count).
 */
public class ChooseStoreReq {
    /**
     * The field, its type and the accessors all use the lower-case name requestDto. Inside this
     * class, requestDto used as a type means the nested class.
     */
    private requestDto requestDto;

    public requestDto getRequestDto() {
        return requestDto;
    }

    public void setRequestDto(requestDto requestDtoValue) {
        this.requestDto = requestDtoValue;
    }
    public ChooseStoreReq() {
    }
    
    public ChooseStoreReq(requestDto requestDto) {
        this.requestDto = requestDto;
    }

    /**
     * Static, so it can be built without an instance of the outer class.
     */
    public static class requestDto {
        private String appId;
        private String userId;
        private String areaCode;
        private String storeName;
        /**
         * An int switch rather than a boolean. In a new instance it starts at 0, as pageIndex and
         * pageSize do, until set.
         */
        private int isCount;
        private int pageIndex;
        private int pageSize;
        /**
         * Typed with the response class, so condition blocks read from the conditions response can
         * be put here without conversion.
         */
        private List<ChooseConditionRes.BookBlockList> list;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appIdValue) {
            this.appId = appIdValue;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userIdValue) {
            this.userId = userIdValue;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(String areaCodeValue) {
            this.areaCode = areaCodeValue;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeNameValue) {
            this.storeName = storeNameValue;
        }

        public int getIsCount() {
            return isCount;
        }

        public void setIsCount(int isCountValue) {
            this.isCount = isCountValue;
        }

        public int getPageIndex() {
            return pageIndex;
        }

        public void setPageIndex(int pageIndexValue) {
            this.pageIndex = pageIndexValue;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSizeValue) {
            this.pageSize = pageSizeValue;
        }

        public List<ChooseConditionRes.BookBlockList> getList() {
            return list;
        }

        public void setList(List<ChooseConditionRes.BookBlockList> listValue) {
            this.list = listValue;
        }
    }
}

/*
 * Pairs an application id and a store id with an integer indicator code for a store consumption
 * query.
 */
package com.jh.live.tasks.dtos.requests;

import com.jh.live.tasks.dtos.BaseDto;

public class ReqGetStoreConsumeIndexSubDto extends BaseDto {

    /**
     * 应用Id
     */
    private String AppId;
    /**
     * 门店id
     */
    private String StoreId;
    /**
     * 指标标识
     */
    private int IndexCode;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        StoreId = storeId;
    }

    /**
     * IndexCode is a primitive, so an unset request reports 0 rather than null; a caller that
     * forgets setIndexCode still sends a value.
     */
    public int getIndexCode() {
        return IndexCode;
    }

    public void setIndexCode(int indexCode) {
        IndexCode = indexCode;
    }
}

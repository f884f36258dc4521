/*
 * Holds the application id, store id and benefit code for a store permission lookup, on top of
 * BaseDto. All three are null until set, and none is validated here.
 */
package com.jh.live.tasks.dtos.requests;

import com.jh.live.tasks.dtos.BaseDto;

/**门店权限查询请求参数
 * */
public class ReqGetStoreAccess extends BaseDto {

    private String AppId;
    private String StoreId;
    private String BenefitCode;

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

    public String getBenefitCode() {
        return BenefitCode;
    }

    public void setBenefitCode(String benefitCode) {
        BenefitCode = benefitCode;
    }
}

/*
 * Carries merchant-entry licence details in its Data field, typed as GetStoreEnterLicenceResp, on
 * top of BaseResDto.
 */
package com.jh.einfo.settledIn.net.resp;

/**
 * 获取商家入驻证照信息
 * 
 * 
 */
public class GetStoreEnterLicenceNewResp extends BaseResDto {
    private GetStoreEnterLicenceResp Data;

    public GetStoreEnterLicenceResp getData() {
        return Data;
    }

    public void setData(GetStoreEnterLicenceResp data) {
        Data = data;
    }

}

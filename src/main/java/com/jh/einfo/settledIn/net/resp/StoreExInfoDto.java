/*
 * Adds a Data payload to BaseResDto and reuses the request type ReqSubmitBusinessExInfoNew for it,
 * so one class describes both.
 */
package com.jh.einfo.settledIn.net.resp;

import com.jh.einfo.settledIn.net.req.ReqSubmitBusinessExInfoNew;

public class StoreExInfoDto extends BaseResDto {

    private ReqSubmitBusinessExInfoNew Data;

    public ReqSubmitBusinessExInfoNew getData() {
        return Data;
    }

    public void setData(ReqSubmitBusinessExInfoNew data) {
        Data = data;
    }
}

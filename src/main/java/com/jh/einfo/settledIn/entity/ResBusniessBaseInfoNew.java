/*
 * Adds a single BusinessBaseNewInfo payload, held in Data, to the fields inherited from
 * BaseResDto. Data is null until setData is called.
 */
package com.jh.einfo.settledIn.entity;

import com.jh.einfo.settledIn.net.resp.BaseResDto;
import com.jh.einfo.settledIn.net.resp.BusinessBaseNewInfo;

public class ResBusniessBaseInfoNew extends BaseResDto {

    private BusinessBaseNewInfo Data;

    public BusinessBaseNewInfo getData() {
        return Data;
    }

    public void setData(BusinessBaseNewInfo data) {
        Data = data;
    }
}

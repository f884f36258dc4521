/*
 * Wraps the device list response: code and msg report the outcome, page gives the paging position,
 * and data holds one ResEZiveDeviceDataDto per channel.
 */
package com.jh.live.tasks.dtos.results;

import java.util.List;

/**
 * 萤石开放平台的设备列表（code为"200"表示成功）
 */
public class ResEZiveDeviceDto {

    /**
     * The code is a string, so test success as "200".equals(code), which also handles a null code.
     */
    private String code;
    private String msg;
    private ResEZiveDevicePageDto page;
    private List<ResEZiveDeviceDataDto> data;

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

    public ResEZiveDevicePageDto getPage() {
        return page;
    }

    public void setPage(ResEZiveDevicePageDto page) {
        this.page = page;
    }

    public List<ResEZiveDeviceDataDto> getData() {
        return data;
    }

    public void setData(List<ResEZiveDeviceDataDto> data) {
        this.data = data;
    }
}

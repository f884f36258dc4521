package com.jh.einfo.settledIn.net.req;

/** Removes a business-hours range of a store. */
public class ReqDelBusinessHourDto {
    private ReqDelBusinessHourInfoDto Info;

    public ReqDelBusinessHourInfoDto getInfo() {
        return Info;
    }

    public void setInfo(ReqDelBusinessHourInfoDto info) {
        this.Info = info;
    }

}

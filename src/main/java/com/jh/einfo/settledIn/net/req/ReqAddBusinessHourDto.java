package com.jh.einfo.settledIn.net.req;

/** Adds a business-hours range to a store. */
public class ReqAddBusinessHourDto {
    private ReqAddBusinessHourInfoDto Info;

    public ReqAddBusinessHourInfoDto getInfo() {
        return Info;
    }

    public void setInfo(ReqAddBusinessHourInfoDto info) {
        this.Info = info;
    }

}

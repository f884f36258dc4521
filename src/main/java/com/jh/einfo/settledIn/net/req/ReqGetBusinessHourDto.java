package com.jh.einfo.settledIn.net.req;

/** Asks for the business hours of a store. */
public class ReqGetBusinessHourDto {
    private ReqGetBusinessHourInfoDto Info;

    public ReqGetBusinessHourInfoDto getInfo() {
        return Info;
    }

    public void setInfo(ReqGetBusinessHourInfoDto info) {
        this.Info = info;
    }

}

/*
 * Names the store and the range text to remove. Unlike the add form, TimeInfo is set directly
 * here, so the caller supplies the whole "8:00-18:30" text.
 */
package com.jh.einfo.settledIn.net.req;

/** One business-hours range to remove. */
public class ReqDelBusinessHourInfoDto {
    private String StoreId;
    private String TimeInfo;

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getTimeInfo() {
        return TimeInfo;
    }

    public void setTimeInfo(String timeInfo) {
        this.TimeInfo = timeInfo;
    }

}

package com.jh.einfo.settledIn.net.req;

/**
 * One business-hours range to add to a store. TimeInfo is the range as the lists show it and as a
 * removal names it ("8:00-18:30"), kept in step with the four parts.
 */
public class ReqAddBusinessHourInfoDto {
    private String BeginHour;
    private String BeginMintu;
    private String EndHour;
    private String EndMintu;
    private String StoreId;
    private String TimeInfo;

    public String getBeginHour() {
        return BeginHour;
    }

    public void setBeginHour(String beginHour) {
        this.BeginHour = beginHour;
        updateTimeInfo();
    }

    public String getBeginMintu() {
        return BeginMintu;
    }

    public void setBeginMintu(String beginMintu) {
        this.BeginMintu = beginMintu;
        updateTimeInfo();
    }

    public String getEndHour() {
        return EndHour;
    }

    public void setEndHour(String endHour) {
        this.EndHour = endHour;
        updateTimeInfo();
    }

    public String getEndMintu() {
        return EndMintu;
    }

    public void setEndMintu(String endMintu) {
        this.EndMintu = endMintu;
        updateTimeInfo();
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public String getTimeInfo() {
        return TimeInfo;
    }

    private void updateTimeInfo() {
        TimeInfo = part(BeginHour) + ":" + part(BeginMintu) + "-" + part(EndHour) + ":" + part(EndMintu);
    }

    private static String part(String value) {
        return value == null ? "" : value;
    }
}

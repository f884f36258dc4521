package com.jh.einfo.settledIn.net.req;

/** One business-hours range to add. */
public class ReqAddBusinessHourInfoDto {
    private String BeginHour;
    private String BeginMintu;
    private String EndHour;
    private String EndMintu;
    private String StoreId;

    public String getBeginHour() {
        return BeginHour;
    }

    public void setBeginHour(String beginHour) {
        this.BeginHour = beginHour;
    }

    public String getBeginMintu() {
        return BeginMintu;
    }

    public void setBeginMintu(String beginMintu) {
        this.BeginMintu = beginMintu;
    }

    public String getEndHour() {
        return EndHour;
    }

    public void setEndHour(String endHour) {
        this.EndHour = endHour;
    }

    public String getEndMintu() {
        return EndMintu;
    }

    public void setEndMintu(String endMintu) {
        this.EndMintu = endMintu;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

}

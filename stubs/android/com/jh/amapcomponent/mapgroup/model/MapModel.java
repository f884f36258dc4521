/* Stand-in for another component's interface: one marker of the AMap component's map fragment. */
package com.jh.amapcomponent.mapgroup.model;

import java.io.Serializable;

public class MapModel implements Serializable {
    private String ordinateLat;
    private String ordinateLon;
    private String title;
    private String des;
    private String reportDate;
    private String flagId;

    public String getOrdinateLat() {
        return ordinateLat;
    }

    public void setOrdinateLat(String ordinateLat) {
        this.ordinateLat = ordinateLat;
    }

    public String getOrdinateLon() {
        return ordinateLon;
    }

    public void setOrdinateLon(String ordinateLon) {
        this.ordinateLon = ordinateLon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    /** Marks the marker ("index:position" for the map fragments). */
    public String getflagId() {
        return flagId;
    }

    public void setflagId(String flagId) {
        this.flagId = flagId;
    }
}

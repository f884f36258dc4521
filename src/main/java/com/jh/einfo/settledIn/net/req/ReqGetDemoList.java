/*
 * Carries an AreaId and a Level for the model-street lookup. Both are strings passed through
 * unchanged, and null until set.
 */
package com.jh.einfo.settledIn.net.req;

/** Asks for the model streets of an area. */
public class ReqGetDemoList {
    private String AreaId;
    private String Level;

    public String getAreaId() {
        return AreaId;
    }

    public void setAreaId(String areaId) {
        this.AreaId = areaId;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        this.Level = level;
    }

}

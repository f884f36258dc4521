package com.jh.einfo.settledIn.entity.req;

/** Asks for the areas of one level below a parent area. */
public class ReqAreaLeave {
    private String Level;
    private String Code;

    public ReqAreaLeave() {
    }
    public ReqAreaLeave(String level, String code) {
        this.Level = level;
        this.Code = code;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        this.Level = level;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

}

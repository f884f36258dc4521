package com.jh.precisecontrolcom.patrol.model;

/**
 * A choice of the enforcement re-check result (Statue "1" passed, "0" not passed).
 */
public class LawReviewResultBean {
    private String Statue;
    private String Desc;

    public String getStatue() {
        return Statue;
    }

    public void setStatue(String statue) {
        this.Statue = statue;
    }

    public String getDesc() {
        return Desc;
    }

    public void setDesc(String desc) {
        this.Desc = desc;
    }
}

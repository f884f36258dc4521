/*
 * Pairs one violation picture source with an id; ReformDetailOptionListBean creates these from
 * plain path strings and sets only PictureSrc.
 */
package com.jh.precisecontrolcom.selfexamination.reorganize.bean;

public class ReformDetailViolationPicsBean {

    private String PictureSrc;
    private String Id;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getPictureSrc() {
        return PictureSrc;
    }

    public void setPictureSrc(String PictureSrc) {
        this.PictureSrc = PictureSrc;
    }
}

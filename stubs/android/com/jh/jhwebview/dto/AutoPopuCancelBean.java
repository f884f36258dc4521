/* Stand-in for another component's DTO: a web view component event (the page asks to close its pop-up). */
package com.jh.jhwebview.dto;

public class AutoPopuCancelBean {
    private String popuppageid;

    public String getPopuppageid() {
        return popuppageid;
    }

    public void setPopuppageid(String popuppageid) {
        this.popuppageid = popuppageid;
    }
}

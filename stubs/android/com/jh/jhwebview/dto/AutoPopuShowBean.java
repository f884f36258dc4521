/* Stand-in for another component's DTO: a web view component event (the chart page popuppageid asks to open the pop-up page href). */
package com.jh.jhwebview.dto;

public class AutoPopuShowBean {
    private String popuppageid;
    private String href;

    public String getPopuppageid() {
        return popuppageid;
    }

    public void setPopuppageid(String popuppageid) {
        this.popuppageid = popuppageid;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}

/* Stand-in for another component's DTO: a web view component event (the pop-up page committed; jsToWeb is a script for the chart page popuppageid). */
package com.jh.jhwebview.dto;

public class AutoPopuCommitBean {
    private String popuppageid;
    private String jsToWeb;

    public String getPopuppageid() {
        return popuppageid;
    }

    public void setPopuppageid(String popuppageid) {
        this.popuppageid = popuppageid;
    }

    public String getJsToWeb() {
        return jsToWeb;
    }

    public void setJsToWeb(String jsToWeb) {
        this.jsToWeb = jsToWeb;
    }
}

/* Stand-in for another component's DTO: a web view component event (the chart page popuppageid is to run the filter script jsToWeb). */
package com.jh.jhwebview.dto;

public class AutoScreeningBean {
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

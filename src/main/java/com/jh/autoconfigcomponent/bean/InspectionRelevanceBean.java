/*
 * Plain data holder with six fields, each reached by a plain getter and setter with no checks.
 */
package com.jh.autoconfigcomponent.bean;

public class InspectionRelevanceBean {

    /**
     * HasAll is typed Object, so a reader must cast it to whatever type was stored, and a wrong
     * cast fails at run time.
     */
    private Object HasAll;
    private String Hasvalue;
    /**
     * The two boolean fields start as false and the three string fields as null until their
     * setters are called.
     */
    private boolean ImgeHasShow;
    private String reticid;
    private String Checkid;
    private boolean HasReciveChoose;

    public Object getHasAll() {
        return HasAll;
    }

    public void setHasAll(Object HasAll) {
        this.HasAll = HasAll;
    }

    public String getHasvalue() {
        return Hasvalue;
    }

    public void setHasvalue(String Hasvalue) {
        this.Hasvalue = Hasvalue;
    }

    public boolean isImgeHasShow() {
        return ImgeHasShow;
    }

    public void setImgeHasShow(boolean ImgeHasShow) {
        this.ImgeHasShow = ImgeHasShow;
    }

    public String getReticid() {
        return reticid;
    }

    public void setReticid(String reticid) {
        this.reticid = reticid;
    }

    public String getCheckid() {
        return Checkid;
    }

    public void setCheckid(String Checkid) {
        this.Checkid = Checkid;
    }

    public boolean isHasReciveChoose() {
        return HasReciveChoose;
    }

    public void setHasReciveChoose(boolean HasReciveChoose) {
        this.HasReciveChoose = HasReciveChoose;
    }
}

/*
 * Holds one location of the filter: its code, name, parent code and a chosen flag that setCheck
 * toggles.
 */
package com.jh.business.model;

/**
 * A location (sub-office) the enforcement filter offers.
 */
public class ReturnLawLocation {
    private String Code;
    private String Name;
    /**
     * Links this location to its parent by code, not by object reference.
     */
    private String ParentCode;
    /**
     * False unless set by setCheck or the four-argument constructor.
     */
    private boolean Check;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getParentCode() {
        return ParentCode;
    }

    public void setParentCode(String parentCode) {
        this.ParentCode = parentCode;
    }

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        this.Check = check;
    }
    /**
     * Leaves every string null and the flag false until the setters fill them.
     */
    public ReturnLawLocation() {
    }

    public ReturnLawLocation(String code, String name, String parentCode, boolean check) {
        this.Code = code;
        this.Name = name;
        this.ParentCode = parentCode;
        this.Check = check;
    }
}

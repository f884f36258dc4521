/*
 * Data holder for an entry with an id, a name, a count and a default flag; ANum starts at 0 and
 * isDefault at false until set.
 */
package com.jh.autoconfigcomponent.bean;

public class TypeItemBean {
    private String AID;
    private String AName;
    private int ANum;
    private boolean isDefault;

    public String getAID() {
        return AID;
    }

    public void setAID(String AID) {
        this.AID = AID;
    }

    public String getAName() {
        return AName;
    }

    public void setAName(String AName) {
        this.AName = AName;
    }

    public int getANum() {
        return ANum;
    }

    public void setANum(int ANum) {
        this.ANum = ANum;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}

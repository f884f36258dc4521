/*
 * Pairs an FWSID string with a list of menu items; the list is returned as stored, so a caller
 * edits the same list object and gets null if none was set.
 */
package com.jh.autoconfigcomponent.bean;

import com.jh.autoconfigcomponent.find.MyPageMenuItem;

import java.util.List;

public class SelectedMenuBean {
    private String FWSID;
    private List<MyPageMenuItem> list;

    public String getFWSID() {
        return FWSID;
    }

    public void setFWSID(String FWSID) {
        this.FWSID = FWSID;
    }

    public List<MyPageMenuItem> getList() {
        return list;
    }

    public void setList(List<MyPageMenuItem> list) {
        this.list = list;
    }
}

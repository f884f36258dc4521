package com.jh.orgManage.ui.view;

/**
 * A choice of the selector dialog: code and name.
 */
public class DataModel {
    private String Code;
    private String Name;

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
}

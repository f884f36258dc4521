/*
 * Groups sub-types under one business type: its id, name, code, list of ReturnLawStoreType
 * children and its own chosen flag.
 */
package com.jh.business.model;

import java.util.List;

/**
 * A business type (operation) of the filter with its sub-types.
 */
public class ReturnParentLawStoreType {
    private String Id;
    private String Name;
    private String Code;
    /**
     * Kept as given, not copied, so the caller's list is the same object. It may be null.
     */
    private List<ReturnLawStoreType> TypeList;
    /**
     * Kept apart from the children's isCheck flags. Nothing here keeps them in step, so setting
     * one leaves the others unchanged.
     */
    private boolean Check;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        this.Code = code;
    }

    public List<ReturnLawStoreType> getTypeList() {
        return TypeList;
    }

    public void setTypeList(List<ReturnLawStoreType> typeList) {
        this.TypeList = typeList;
    }

    public boolean isCheck() {
        return Check;
    }

    public void setCheck(boolean check) {
        this.Check = check;
    }
    /**
     * The only constructor, so each instance needs all five values up front.
     */
    public ReturnParentLawStoreType(String id, String name, String code, List<ReturnLawStoreType> typeList, boolean check) {
        this.Id = id;
        this.Name = name;
        this.Code = code;
        this.TypeList = typeList;
        this.Check = check;
    }
}

/*
 * Holds one sub-type or inspection type: its id, name, parent id and a chosen flag.
 */
package com.jh.business.model;

/**
 * A store sub-type or inspection type the enforcement filter offers; isCheck is read directly by
 * the filter screen.
 */
public class ReturnLawStoreType {
    private String Id;
    private String Name;
    /**
     * Refers to the parent by its id string only.
     */
    private String ParentId;
    /**
     * isCheck() and setCheck() use this same field. So a write through the field or the setter
     * shows through both.
     */
    public boolean isCheck;

    /**
     * Leaves every string null and the flag false.
     */
    public ReturnLawStoreType() {
    }

    public ReturnLawStoreType(String id, String name, String parentId, boolean check) {
        this.Id = id;
        this.Name = name;
        this.ParentId = parentId;
        this.isCheck = check;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getParentId() {
        return ParentId;
    }

    public void setParentId(String parentId) {
        ParentId = parentId;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}

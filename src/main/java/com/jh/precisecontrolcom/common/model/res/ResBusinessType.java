/*
 * Holds one business type of the map filter: id, name, an operate URL and a selected flag.
 */
package com.jh.precisecontrolcom.common.model.res;

/**
 * One business type of the map filter; IsSelected marks the chosen ones.
 */
public class ResBusinessType {
    private String Id;
    private String TypeName;
    /**
     * OperateUrl is kept only as a String. Nothing here checks that it is a valid URL.
     */
    private String OperateUrl;
    private boolean IsSelected;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        this.TypeName = typeName;
    }

    public String getOperateUrl() {
        return OperateUrl;
    }

    public void setOperateUrl(String operateUrl) {
        this.OperateUrl = operateUrl;
    }

    /**
     * The accessor is named getIsSelected rather than isSelected, and it is a primitive boolean,
     * so an unset value reads false.
     */
    public boolean getIsSelected() {
        return IsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.IsSelected = isSelected;
    }
}

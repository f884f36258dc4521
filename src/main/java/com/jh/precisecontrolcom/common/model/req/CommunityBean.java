/*
 * Holds one selectable community as a display name and its value, as listed in
 * CommunityListResponse.Content.
 */
package com.jh.precisecontrolcom.common.model.req;

/**
 * One community of the choice list (value = its id).
 */
public class CommunityBean {
    private String SelectName;
    /**
     * This value, not the display name, is what should go into CommunityAddStoreRequset's
     * community id.
     */
    private String SelectValue;

    public String getSelectName() {
        return SelectName;
    }

    public void setSelectName(String selectName) {
        this.SelectName = selectName;
    }

    public String getSelectValue() {
        return SelectValue;
    }

    public void setSelectValue(String selectValue) {
        this.SelectValue = selectValue;
    }
}

/* Stand-in for the maker's shared UI/util library: com.jh.publicintelligentsupersion.views.dto.FilterTabModel */
package com.jh.publicintelligentsupersion.views.dto;

import java.util.List;

/**
 * One tab of an ExpandTabView: its title, the key it filters on, its choices, and the choice the
 * user made (selectCode/selectName; the first choice until the user picks one).
 */
public class FilterTabModel {

    private String title;
    private String key;
    private List<DataModel> data;
    private String selectCode;
    private String selectName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<DataModel> getData() {
        return data;
    }

    public void setData(List<DataModel> data) {
        this.data = data;
    }

    public String getSelectCode() {
        return selectCode;
    }

    public void setSelectCode(String selectCode) {
        this.selectCode = selectCode;
    }

    public String getSelectName() {
        return selectName;
    }

    public void setSelectName(String selectName) {
        this.selectName = selectName;
    }
}

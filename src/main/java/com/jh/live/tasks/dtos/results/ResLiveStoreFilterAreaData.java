/*
 * Holds one group of store filter options, with a key, a display name and a selected flag. Its
 * data lists ResLiveStoreFilterKeyValue options, and each of these can in turn list
 * ResLiveStoreStreet entries. This gives a group, option and street tree in which selection is
 * kept at each level.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResLiveStoreFilterAreaData implements Serializable {
    /**
     * This is a primitive, so a group missing the key starts unselected.
     */
    @SerializedName(value = "selected", alternate = {"Selected"})
    private boolean selected;
    @SerializedName(value = "groupKey", alternate = {"GroupKey"})
    private String groupKey;
    @SerializedName(value = "groupName", alternate = {"GroupName"})
    private String groupName;
    @SerializedName(value = "data", alternate = {"Data"})
    private List<ResLiveStoreFilterKeyValue> data;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<ResLiveStoreFilterKeyValue> getData() {
        return data;
    }

    public void setData(List<ResLiveStoreFilterKeyValue> data) {
        this.data = data;
    }
}

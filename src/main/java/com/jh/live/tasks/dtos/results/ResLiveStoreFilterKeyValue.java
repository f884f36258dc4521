/*
 * Holds one option within a store filter group: its name and value, a type, a selected flag, and a
 * nested list of ResLiveStoreStreet entries.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResLiveStoreFilterKeyValue implements Serializable {
    /**
     * This flag is independent of the enclosing group's selected flag, and nothing here keeps the
     * two in step.
     */
    @SerializedName(value = "selected", alternate = {"Selected"})
    private boolean selected;
    @SerializedName(value = "name", alternate = {"Name"})
    private String name;
    @SerializedName(value = "value", alternate = {"Value"})
    private String value;
    /**
     * The list is null when the key is absent, not an empty list.
     */
    @SerializedName(value = "data", alternate = {"Data"})
    private List<ResLiveStoreStreet> data;
    /**
     * This is an int, so an option without a type reads 0.
     */
    @SerializedName(value = "type", alternate = {"Type"})
    private int type;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<ResLiveStoreStreet> getData() {
        return data;
    }

    public void setData(List<ResLiveStoreStreet> data) {
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}

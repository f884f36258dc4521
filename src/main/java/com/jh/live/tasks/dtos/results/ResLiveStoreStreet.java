/*
 * Carries one selectable entry with a numeric type, a selected flag, a stored value and a display
 * name, and has no methods beyond getters and setters.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResLiveStoreStreet implements Serializable {
    @SerializedName(value = "type", alternate = {"Type"})
    private int type;
    @SerializedName(value = "selected", alternate = {"Selected"})
    private boolean selected;
    @SerializedName(value = "value", alternate = {"Value"})
    private String value;
    @SerializedName(value = "name", alternate = {"Name"})
    private String name;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

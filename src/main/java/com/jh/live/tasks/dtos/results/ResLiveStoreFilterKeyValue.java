package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

public class ResLiveStoreFilterKeyValue implements Serializable {
    private boolean selected;
    private String name;
    private String value;
    private List<ResLiveStoreStreet> data;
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

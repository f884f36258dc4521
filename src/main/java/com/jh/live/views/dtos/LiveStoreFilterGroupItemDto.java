package com.jh.live.views.dtos;

import com.google.gson.annotations.SerializedName;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterAreaData;
import com.jh.live.tasks.dtos.results.ResLiveStoreFilterKeyValue;
import java.io.Serializable;
import java.util.List;

public class LiveStoreFilterGroupItemDto implements Serializable {
    @SerializedName(value = "name", alternate = {"Name"})
    private String name;
    @SerializedName(value = "index", alternate = {"Index"})
    private int index;
    @SerializedName(value = "show", alternate = {"Show"})
    private boolean show;
    @SerializedName(value = "type", alternate = {"Type"})
    private int type;
    @SerializedName(value = "dataKeyValue", alternate = {"DataKeyValue"})
    private List<ResLiveStoreFilterKeyValue> dataKeyValue;
    @SerializedName(value = "dataArea", alternate = {"DataArea"})
    private List<ResLiveStoreFilterAreaData> dataArea;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<ResLiveStoreFilterKeyValue> getDataKeyValue() {
        return dataKeyValue;
    }

    public void setDataKeyValue(List<ResLiveStoreFilterKeyValue> dataKeyValue) {
        this.dataKeyValue = dataKeyValue;
    }

    public List<ResLiveStoreFilterAreaData> getDataArea() {
        return dataArea;
    }

    public void setDataArea(List<ResLiveStoreFilterAreaData> dataArea) {
        this.dataArea = dataArea;
    }
}

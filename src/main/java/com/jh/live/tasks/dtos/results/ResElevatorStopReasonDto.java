/*
 * Holds an elevator stop-reason reply: a success flag plus a list of id and value string pairs,
 * one DataBean per reason. Gson fills the fields from lowerCamel or UpperCamel keys and writes the
 * lowerCamel ones.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResElevatorStopReasonDto implements Serializable {
    @SerializedName(value = "isSuccess", alternate = {"IsSuccess"})
    private boolean isSuccess;
    /**
     * The list is null when the key is absent, which differs from an empty array in the JSON.
     */
    @SerializedName(value = "data", alternate = {"Data"})
    private List<ResElevatorStopReasonDto.DataBean> data;

    public boolean isIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public List<ResElevatorStopReasonDto.DataBean> getData() {
        return data;
    }

    public void setData(List<ResElevatorStopReasonDto.DataBean> data) {
        this.data = data;
    }

    /**
     * Both id and value are strings, so numeric ids are compared as text.
     */
    public static class DataBean implements Serializable {
        @SerializedName(value = "id", alternate = {"Id"})
        private String id;
        @SerializedName(value = "value", alternate = {"Value"})
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }
}

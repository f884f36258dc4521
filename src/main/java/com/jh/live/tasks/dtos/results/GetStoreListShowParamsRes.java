/*
 * Maps a reply with a success flag, a message and a flat list of DataBean entries, each an id, a
 * name and an exValue string. The outer keys must match their capitalised spellings exactly,
 * whereas each entry field also takes the lower camel case key.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetStoreListShowParamsRes implements Serializable {
    /**
     * Given a value and no alternate, so a lower-case data key would leave this list null.
     */
    @SerializedName(value = "Data")
    private List<DataBean> Data;
    @SerializedName(value = "IsSuccess")
    private boolean IsSuccess;
    @SerializedName(value = "Message")
    private String Message;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    /**
     * A flat entry with no children; all three fields are strings and stay null when their keys
     * are absent.
     */
    public static class DataBean implements Serializable {
        @SerializedName(value = "id", alternate = {"Id"})
        private String id;
        @SerializedName(value = "exValue", alternate = {"ExValue"})
        private String exValue;
        @SerializedName(value = "name", alternate = {"Name"})
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getExValue() {
            return exValue;
        }

        public void setExValue(String exValue) {
            this.exValue = exValue;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }
}

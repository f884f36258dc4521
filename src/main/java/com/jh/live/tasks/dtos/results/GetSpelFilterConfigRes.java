/*
 * Maps a reply holding a success flag, a message and a list of labels, where each DataBean label
 * can hold its own child labels, forming a tree of any depth. The outer fields match only their
 * exact capitalised keys, while the label fields also accept lower camel case.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class GetSpelFilterConfigRes implements Serializable {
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
     * One tree node; a leaf has childLabels null or empty, and walking the whole tree means
     * recursing through getChildLabels.
     */
    public static class DataBean implements Serializable {
        @SerializedName(value = "id", alternate = {"Id"})
        private String id;
        @SerializedName(value = "name", alternate = {"Name"})
        private String name;
        /**
         * Same type as the enclosing node, so Gson builds nested levels as deep as the JSON goes.
         */
        @SerializedName(value = "childLabels", alternate = {"ChildLabels"})
        private List<GetSpelFilterConfigRes.DataBean> childLabels;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<GetSpelFilterConfigRes.DataBean> getChildLabels() {
            return childLabels;
        }

        public void setChildLabels(List<GetSpelFilterConfigRes.DataBean> childLabels) {
            this.childLabels = childLabels;
        }

    }
}

/*
 * Carries a water-list response: a success flag, a message, a list of Integer values named
 * pelmedorList, and a list of WaterListBean entries that each pair MarkContent text with an int
 * MarkType.
 */
package com.jh.live.livegroup.model;

import java.util.List;

public class GetWaterListModel {

    private boolean issuccess;
    private String message;
    private List<Integer> pelmedorList;
    private List<WaterListBean> waterList;

    /**
     * The getter is named isIssuccess because the boolean field itself is issuccess.
     */
    public boolean isIssuccess() {
        return issuccess;
    }

    public void setIssuccess(boolean issuccess) {
        this.issuccess = issuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<Integer> getPelmedorList() {
        return pelmedorList;
    }

    public void setPelmedorList(List<Integer> pelmedorList) {
        this.pelmedorList = pelmedorList;
    }

    public List<WaterListBean> getWaterList() {
        return waterList;
    }

    public void setWaterList(List<WaterListBean> waterList) {
        this.waterList = waterList;
    }

    /**
     * Static nested, so entries can be created without an enclosing GetWaterListModel. The
     * capitalized fields are returned unchanged.
     */
    public static class WaterListBean {

        private String MarkContent;
        private int MarkType;

        public String getMarkContent() {
            return MarkContent;
        }

        public void setMarkContent(String MarkContent) {
            this.MarkContent = MarkContent;
        }

        public int getMarkType() {
            return MarkType;
        }

        public void setMarkType(int MarkType) {
            this.MarkType = MarkType;
        }
    }
}

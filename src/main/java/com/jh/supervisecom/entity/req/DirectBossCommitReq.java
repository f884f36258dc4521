package com.jh.supervisecom.entity.req;

import java.util.List;

/**
 * The chosen problem of a letter to the person in charge.
 */
public class DirectBossCommitReq {
    private List<LabelList> LabelList;

    public List<LabelList> getLabelList() {
        return LabelList;
    }

    public void setLabelList(List<LabelList> labelList) {
        this.LabelList = labelList;
    }

    /**
     * The chosen event (LabelId) of a problem class (DimenId), with its title.
     */
    public static class LabelList {
        private String LabelId;
        private String Title;
        private String DimenId;

        public String getLabelId() {
            return LabelId;
        }

        public void setLabelId(String labelId) {
            this.LabelId = labelId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String title) {
            this.Title = title;
        }

        public String getDimenId() {
            return DimenId;
        }

        public void setDimenId(String dimenId) {
            this.DimenId = dimenId;
        }
    }
}

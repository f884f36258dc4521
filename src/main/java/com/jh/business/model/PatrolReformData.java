/*
 * Holds a patrol record's check options: the outer class holds only the list. Each OptionCheck
 * carries an option id and text, two picture strings, an image count and a status. All of these
 * are set and read through plain getters and setters with no checks.
 */
package com.jh.business.model;

import java.util.List;

/**
 * The reform data of a patrol record: its check options.
 */
public class PatrolReformData {
    /**
     * Null until setOptionChecks is called. The getter returns this same list, not a copy, so
     * edits to it show here.
     */
    private List<OptionCheck> OptionChecks;

    /**
     * Static nested, so an OptionCheck can be built without an outer PatrolReformData.
     */
    public static class OptionCheck {
        private String InspectOptionId;
        private String InspectOptionText;
        private String Picture;
        private String DefaultImg;
        /**
         * Stays 0 when never set.
         */
        private int ImgNum;
        private String Status;

        public String getInspectOptionId() {
            return InspectOptionId;
        }

        public void setInspectOptionId(String inspectOptionId) {
            this.InspectOptionId = inspectOptionId;
        }

        public String getInspectOptionText() {
            return InspectOptionText;
        }

        public void setInspectOptionText(String inspectOptionText) {
            this.InspectOptionText = inspectOptionText;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String picture) {
            this.Picture = picture;
        }

        public String getDefaultImg() {
            return DefaultImg;
        }

        public void setDefaultImg(String defaultImg) {
            this.DefaultImg = defaultImg;
        }

        public int getImgNum() {
            return ImgNum;
        }

        public void setImgNum(int imgNum) {
            this.ImgNum = imgNum;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            this.Status = status;
        }
    }

    public List<OptionCheck> getOptionChecks() {
        return OptionChecks;
    }

    public void setOptionChecks(List<OptionCheck> optionChecks) {
        this.OptionChecks = optionChecks;
    }
}

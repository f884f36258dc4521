package com.jh.precisecontrolcom.patrol.model;

import java.util.List;

/**
 * The check items of a rectification: each item's text, status ("1" passed), pictures (";"-separated), default picture and picture count.
 */
public class PatrolReformData {
    private String ReformId;
    private String StoreId;
    private List<OptionCheck> OptionList;

    public String getReformId() {
        return ReformId;
    }

    public void setReformId(String reformId) {
        this.ReformId = reformId;
    }

    public String getStoreId() {
        return StoreId;
    }

    public void setStoreId(String storeId) {
        this.StoreId = storeId;
    }

    public List<OptionCheck> getOptionList() {
        return OptionList;
    }

    public void setOptionList(List<OptionCheck> optionList) {
        this.OptionList = optionList;
    }

    public static class OptionCheck {
        private String InspectOptionId;
        private String InspectOptionText;
        private String Status;
        private String Picture;
        private String DefaultImg;
        private int ImgNum;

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

        public String getStatus() {
            return Status;
        }

        public void setStatus(String status) {
            this.Status = status;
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
    }
}

/*
 * Carries one check item as sent with a patrol: the item id, text, status code and its display
 * text, the classification id, and the pictures taken for the item's guides. The four-argument
 * constructor leaves StatusText and ClassificationId null, so callers set those through the
 * setters. Guide is a non-static inner class, so each Guide keeps a reference to an OptionSubmit
 * and is created through an instance, as in submit.new Guide(...).
 */
package com.jh.precisecontrolcom.patrol.model;

import java.util.List;

/**
 * One check item as submitted: its id, text, status and the guide pictures taken for it.
 */
public class OptionSubmit {
    private String InspectOptionId;
    private String Text;
    private String Status;
    private String StatusText;
    private String ClassificationId;
    private List<Guide> InspectOptionGuideList;

    public OptionSubmit() {
    }

    public OptionSubmit(String inspectOptionId, String text, String status, List<Guide> inspectOptionGuideList) {
        this.InspectOptionId = inspectOptionId;
        this.Text = text;
        this.Status = status;
        this.InspectOptionGuideList = inspectOptionGuideList;
    }

    public String getInspectOptionId() {
        return InspectOptionId;
    }

    public void setInspectOptionId(String inspectOptionId) {
        this.InspectOptionId = inspectOptionId;
    }

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        this.Text = text;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }

    public String getStatusText() {
        return StatusText;
    }

    public void setStatusText(String statusText) {
        this.StatusText = statusText;
    }

    public String getClassificationId() {
        return ClassificationId;
    }

    public void setClassificationId(String classificationId) {
        this.ClassificationId = classificationId;
    }

    public List<Guide> getInspectOptionGuideList() {
        return InspectOptionGuideList;
    }

    public void setInspectOptionGuideList(List<Guide> inspectOptionGuideList) {
        this.InspectOptionGuideList = inspectOptionGuideList;
    }

    public class Guide {
        private String Id;
        private String Text;
        private String Picture;
        /**
         * Order is a string, so any sort on it as text puts "10" before "2".
         */
        private String Order;

        /**
         * Sets all four fields; Guide has no empty constructor.
         */
        public Guide(String id, String text, String picture, String order) {
            this.Id = id;
            this.Text = text;
            this.Picture = picture;
            this.Order = order;
        }

        public String getId() {
            return Id;
        }

        public void setId(String id) {
            this.Id = id;
        }

        public String getText() {
            return Text;
        }

        public void setText(String text) {
            this.Text = text;
        }

        public String getPicture() {
            return Picture;
        }

        public void setPicture(String picture) {
            this.Picture = picture;
        }

        public String getOrder() {
            return Order;
        }

        public void setOrder(String order) {
            this.Order = order;
        }
    }
}

package com.jh.publiccontact.domain;

/** A choice of what to search (contacts or messages): its picture and text. */
public class ChooseFixItem {
    private int imageViewId;
    private String showText;

    public int getImageViewId() {
        return imageViewId;
    }

    public void setImageViewId(int imageViewId) {
        this.imageViewId = imageViewId;
    }

    public String getShowText() {
        return showText;
    }

    public void setShowText(String showText) {
        this.showText = showText;
    }
}

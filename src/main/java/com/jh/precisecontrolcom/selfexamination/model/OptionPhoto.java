package com.jh.precisecontrolcom.selfexamination.model;

/**
 * One guide photo of a check item: its picture and the text describing what to photograph.
 */
public class OptionPhoto {
    private String Picture;
    private String Text;

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String Picture) {
        this.Picture = Picture;
    }

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }
}

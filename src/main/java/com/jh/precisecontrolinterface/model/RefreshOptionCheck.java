package com.jh.precisecontrolinterface.model;

/**
 * Tells the check list that the option at tagPosition changed (photos taken or removed).
 */
public class RefreshOptionCheck {
    private int tagPosition;

    public int getTagPosition() {
        return tagPosition;
    }

    public void setTagPosition(int tagPosition) {
        this.tagPosition = tagPosition;
    }
}

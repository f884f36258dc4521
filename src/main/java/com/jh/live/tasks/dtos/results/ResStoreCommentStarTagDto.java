package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

/**
 * A tag the user can tick under a rating category; selected is kept on the device only.
 */
public class ResStoreCommentStarTagDto implements Serializable {
    private String tagType;
    private String tagName;
    private boolean selected;

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResStoreCommentStarTagDto implements Serializable {
    private boolean selected;
    private String tagType;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }
}

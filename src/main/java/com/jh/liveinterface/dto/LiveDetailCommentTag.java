/*
 * Serializable comment tag made of a type and a value, both kept as text with no parsing or
 * checks.
 */
package com.jh.liveinterface.dto;

import java.io.Serializable;

/**
 * 评论标签
 */
public class LiveDetailCommentTag implements Serializable {

    private String tagType;
    private String tagValue;

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getTagValue() {
        return tagValue;
    }

    public void setTagValue(String tagValue) {
        this.tagValue = tagValue;
    }
}

package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

/**
 * One rating category of the comment form (e.g. environment, taste): its name and type, the value
 * picked (text, "0" to "5"), and the tags offered for a good (above 2) or a general rating.
 */
public class ResStoreCommentStarDto implements Serializable {
    private String starName;
    private String starType;
    private String starValue;
    private List<ResStoreCommentStarTagDto> goodTags;
    private List<ResStoreCommentStarTagDto> generalTags;

    public String getStarName() {
        return starName;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }

    public String getStarType() {
        return starType;
    }

    public void setStarType(String starType) {
        this.starType = starType;
    }

    public String getStarValue() {
        return starValue;
    }

    public void setStarValue(String starValue) {
        this.starValue = starValue;
    }

    /** The picked value as a number; 0 when empty or not a number. */
    public float getStarValueForFloat() {
        try {
            return starValue == null ? 0f : Float.parseFloat(starValue.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public List<ResStoreCommentStarTagDto> getGoodTags() {
        return goodTags;
    }

    public void setGoodTags(List<ResStoreCommentStarTagDto> goodTags) {
        this.goodTags = goodTags;
    }

    public List<ResStoreCommentStarTagDto> getGeneralTags() {
        return generalTags;
    }

    public void setGeneralTags(List<ResStoreCommentStarTagDto> generalTags) {
        this.generalTags = generalTags;
    }
}

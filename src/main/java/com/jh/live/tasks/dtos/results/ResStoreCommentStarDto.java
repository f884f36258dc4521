package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

public class ResStoreCommentStarDto implements Serializable {
    private String starName;
    private String starType;
    private String starValue;
    private int starValueForFloat;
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

    public int getStarValueForFloat() {
        return starValueForFloat;
    }

    public void setStarValueForFloat(int starValueForFloat) {
        this.starValueForFloat = starValueForFloat;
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

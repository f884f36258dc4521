package com.jh.live.tasks.dtos.results;

import java.io.Serializable;
import java.util.List;

public class ResStoreCommentModelDto implements Serializable {
    private String placeHolderTxt;
    private List<?> starModels;

    public String getPlaceHolderTxt() {
        return placeHolderTxt;
    }

    public void setPlaceHolderTxt(String placeHolderTxt) {
        this.placeHolderTxt = placeHolderTxt;
    }

    public List<?> getStarModels() {
        return starModels;
    }

    public void setStarModels(List<?> starModels) {
        this.starModels = starModels;
    }
}

/*
 * Model for the comment form: a placeholder text and the list of rating categories, each a
 * ResStoreCommentStarDto with its tags.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

public class ResStoreCommentModelDto implements Serializable {
    @SerializedName(value = "placeHolderTxt", alternate = {"PlaceHolderTxt"})
    private String placeHolderTxt;
    /**
     * Keeps the order the JSON array gives; an absent key leaves the field null rather than an
     * empty list.
     */
    @SerializedName(value = "starModels", alternate = {"StarModels"})
    private List<ResStoreCommentStarDto> starModels;

    public String getPlaceHolderTxt() {
        return placeHolderTxt;
    }

    public void setPlaceHolderTxt(String placeHolderTxt) {
        this.placeHolderTxt = placeHolderTxt;
    }

    public List<ResStoreCommentStarDto> getStarModels() {
        return starModels;
    }

    public void setStarModels(List<ResStoreCommentStarDto> starModels) {
        this.starModels = starModels;
    }
}

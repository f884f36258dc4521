/*
 * One star rating inside a comment: a name, a value and a type, all strings, plus a list of
 * selected tag ids.
 */
package com.jh.live.tasks.dtos.requests;

import java.io.Serializable;
import java.util.List;

public class ReqSubmitCommentStarDto implements Serializable {
    private String starName;
    private String starValue;
    /**
     * setSelectdTagsId stores the list by reference, and the field stays null if never set. The
     * property keeps its spelling, selectdTagsId.
     */
    private List<String> selectdTagsId;
    private String starType;

    public String getStarName() {
        return starName;
    }

    public void setStarName(String starName) {
        this.starName = starName;
    }

    public String getStarValue() {
        return starValue;
    }

    public void setStarValue(String starValue) {
        this.starValue = starValue;
    }

    public List<String> getSelectdTagsId() {
        return selectdTagsId;
    }

    public void setSelectdTagsId(List<String> selectdTagsId) {
        this.selectdTagsId = selectdTagsId;
    }

    public String getStarType() {
        return starType;
    }

    public void setStarType(String starType) {
        this.starType = starType;
    }
}

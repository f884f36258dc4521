package com.jh.live.menuManager.dto.req;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * Request body that links a recommended dish, named by businessRecommendId, with elePlatId and
 * elePctIntr. Each field is read from either a lower- or an upper-case first-letter key.
 */
public class RelevanceRequest implements Serializable {
    /**
     * This is the same id that the save, sort and delete requests of the menu admin send.
     */
    @SerializedName(value = "businessRecommendId", alternate = {"BusinessRecommendId"})
    private String businessRecommendId;
    @SerializedName(value = "elePlatId", alternate = {"ElePlatId"})
    private String elePlatId;
    @SerializedName(value = "elePctIntr", alternate = {"ElePctIntr"})
    private String elePctIntr;

    public String getBusinessRecommendId() {
        return businessRecommendId;
    }

    public void setBusinessRecommendId(String businessRecommendId) {
        this.businessRecommendId = businessRecommendId;
    }

    public String getElePlatId() {
        return elePlatId;
    }

    public void setElePlatId(String elePlatId) {
        this.elePlatId = elePlatId;
    }

    public String getElePctIntr() {
        return elePctIntr;
    }

    public void setElePctIntr(String elePctIntr) {
        this.elePctIntr = elePctIntr;
    }
}

package com.jh.live.menuManager.dto.req;

import java.io.Serializable;

public class RelevanceRequest implements Serializable {
    private String businessRecommendId;
    private String elePlatId;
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

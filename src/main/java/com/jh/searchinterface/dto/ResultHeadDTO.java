package com.jh.searchinterface.dto;

import com.jh.searchinterface.contants.SearchEnum;

/**
 * The head of a search reply: its type, total and tracking text.
 */
public class ResultHeadDTO {
    private SearchEnum.SearchType Project;
    private int Total;
    private String BuryPoint;

    public SearchEnum.SearchType getProject() {
        return Project;
    }

    public void setProject(SearchEnum.SearchType project) {
        this.Project = project;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        this.Total = total;
    }

    public String getBuryPoint() {
        return BuryPoint;
    }

    public void setBuryPoint(String buryPoint) {
        this.BuryPoint = buryPoint;
    }
}

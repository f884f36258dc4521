package com.jh.search.dto;

import com.jh.searchinterface.contants.SearchEnum;

/**
 * Asks for the app's search settings and hot words of a type.
 */
public class SearchConfigAndHotKeyRequestDTO {
    private String AppId;
    private SearchEnum.SearchType Project;

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        this.AppId = appId;
    }

    public SearchEnum.SearchType getProject() {
        return Project;
    }

    public void setProject(SearchEnum.SearchType project) {
        this.Project = project;
    }
}

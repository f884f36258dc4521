package com.jh.search.dto;

/**
 * Wraps the settings request as param.
 */
public class SearchConfigAndHotKeyRequestParamDTO {
    private SearchConfigAndHotKeyRequestDTO param;

    public SearchConfigAndHotKeyRequestDTO getParam() {
        return param;
    }

    public void setParam(SearchConfigAndHotKeyRequestDTO paramValue) {
        this.param = paramValue;
    }
}

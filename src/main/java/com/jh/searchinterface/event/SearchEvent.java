package com.jh.searchinterface.event;

import com.jh.searchinterface.contants.SearchEnum;
import com.jh.searchinterface.dto.SearchResultDTO;

/**
 * The result of a search (or why it failed); tag is the screen that asked.
 */
public class SearchEvent {
    private String tag;
    private SearchEnum.SearchType type;
    private boolean refresh;
    private boolean success;
    private boolean noNet;
    private String errorMsg;
    private String searchDto;
    private SearchResultDTO result;

    public String getTag() {
        return tag;
    }

    public void setTag(String tagValue) {
        this.tag = tagValue;
    }

    public SearchEnum.SearchType getType() {
        return type;
    }

    public void setType(SearchEnum.SearchType typeValue) {
        this.type = typeValue;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refreshValue) {
        this.refresh = refreshValue;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean successValue) {
        this.success = successValue;
    }

    public boolean isNoNet() {
        return noNet;
    }

    public void setNoNet(boolean noNetValue) {
        this.noNet = noNetValue;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsgValue) {
        this.errorMsg = errorMsgValue;
    }

    public String getSearchDto() {
        return searchDto;
    }

    public void setSearchDto(String searchDtoValue) {
        this.searchDto = searchDtoValue;
    }

    public SearchResultDTO getResult() {
        return result;
    }

    public void setResult(SearchResultDTO resultValue) {
        this.result = resultValue;
    }
    public SearchEvent(String tag, SearchEnum.SearchType type) {
        this.tag = tag;
        this.type = type;
    }
}

package com.jh.search.event;

import com.jh.search.dto.HistorySearchKeyDTO;
import com.jh.searchinterface.contants.SearchEnum;
import java.util.List;

/**
 * The user's search history of a type; tag is the screen that asked.
 */
public class SearchHistoryEvent {
    private String tag;
    private SearchEnum.SearchType type;
    private List<HistorySearchKeyDTO> dtos;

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

    public List<HistorySearchKeyDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<HistorySearchKeyDTO> dtosValue) {
        this.dtos = dtosValue;
    }
    public SearchHistoryEvent(String tag) {
        this.tag = tag;
    }
}

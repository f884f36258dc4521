package com.jh.search.event;

import com.jh.search.dto.HotKeyWordDTO;
import com.jh.searchinterface.contants.SearchEnum;
import java.util.List;

/**
 * The hot words of a type are there (or could not be fetched); tag is the screen that asked.
 */
public class HotKeyEvent {
    private String tag;
    private boolean success;
    private SearchEnum.SearchType type;
    private List<HotKeyWordDTO> dtos;
    private String msg;

    public String getTag() {
        return tag;
    }

    public void setTag(String tagValue) {
        this.tag = tagValue;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean successValue) {
        this.success = successValue;
    }

    public SearchEnum.SearchType getType() {
        return type;
    }

    public void setType(SearchEnum.SearchType typeValue) {
        this.type = typeValue;
    }

    public List<HotKeyWordDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<HotKeyWordDTO> dtosValue) {
        this.dtos = dtosValue;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msgValue) {
        this.msg = msgValue;
    }
    public HotKeyEvent(String tag) {
        this.tag = tag;
    }
}

package com.jh.searchinterface.dto;

/**
 * A live hit of the search component.
 */
public class SearchResultLiveDTO {
    private SearchResultLiveContentDTO content;
    private int zancount;
    private int opencount;
    private String linestatus;

    public SearchResultLiveContentDTO getContent() {
        return content;
    }

    public void setContent(SearchResultLiveContentDTO content) {
        this.content = content;
    }

    public int getZancount() {
        return zancount;
    }

    public void setZancount(int zancount) {
        this.zancount = zancount;
    }

    public int getOpencount() {
        return opencount;
    }

    public void setOpencount(int opencount) {
        this.opencount = opencount;
    }

    public String getLinestatus() {
        return linestatus;
    }

    public void setLinestatus(String linestatus) {
        this.linestatus = linestatus;
    }
}

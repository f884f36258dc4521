package com.jh.searchinterface.dto;

/**
 * A store hit of the search component.
 */
public class SearchResultLiveStoreDTO {
    private SearchResultLiveStoreContentDTO content;
    private String watchnum;
    private String praisenum;
    private String distance;

    public SearchResultLiveStoreContentDTO getContent() {
        return content;
    }

    public void setContent(SearchResultLiveStoreContentDTO content) {
        this.content = content;
    }

    public String getWatchnum() {
        return watchnum;
    }

    public void setWatchnum(String watchnum) {
        this.watchnum = watchnum;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(String praisenum) {
        this.praisenum = praisenum;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}

package com.jh.search.dto;

/**
 * Asks for the detail of a news search result.
 */
public class NewsResultReqDTO {
    private String NewsId;

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        this.NewsId = newsId;
    }
}

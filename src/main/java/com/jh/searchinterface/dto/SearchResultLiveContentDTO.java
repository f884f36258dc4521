package com.jh.searchinterface.dto;

/**
 * A live in the search results: its title and picture.
 */
public class SearchResultLiveContentDTO {
    private String title;
    private String imgurl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }
}

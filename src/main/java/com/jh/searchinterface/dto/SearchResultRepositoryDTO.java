package com.jh.searchinterface.dto;

/**
 * A result item of the knowledge (repository) search.
 */
public class SearchResultRepositoryDTO {
    private String Id;
    private String Title;
    private String Content;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        this.Id = id;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        this.Content = content;
    }
}

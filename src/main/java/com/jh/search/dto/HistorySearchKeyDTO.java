/*
 * Maps one to one onto a row of the history table. SearchDBHelper reads all four fields back, and
 * on insert leaves out id, which the table assigns.
 */
package com.jh.search.dto;

/**
 * A search word the user used (kept on the device by type).
 */
public class HistorySearchKeyDTO {
    /**
     * The row's autoincrement id; a higher id means searched later, since a reused word is
     * inserted again.
     */
    private int id;
    private String key;
    private String userId;
    private int searchType;

    public int getId() {
        return id;
    }

    public void setId(int idValue) {
        this.id = idValue;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String keyValue) {
        this.key = keyValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userIdValue) {
        this.userId = userIdValue;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchTypeValue) {
        this.searchType = searchTypeValue;
    }
}

/*
 * Keeps one entry of the search history: the text entered, the user it belongs to and the time it
 * was searched.
 */
package com.jh.intelligentcommunicate.dto.result;

/**
 * A search text the user entered, kept for the search history.
 */
public class HistorySearchKeyDTO {
    private String key;
    private String userId;
    /**
     * A plain long stored as given; this class fixes no unit or clock for it.
     */
    private long searchTime;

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

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTimeValue) {
        this.searchTime = searchTimeValue;
    }
}

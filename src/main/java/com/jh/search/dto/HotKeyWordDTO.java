/*
 * Serves both the fetched list and the rows of the hot-word table. SearchDBHelper stores key, name
 * and time, and fills searchType from the type the word was stored under.
 */
package com.jh.search.dto;

/**
 * A hot search word of a search type, with the time it was fetched.
 */
public class HotKeyWordDTO {
    private String Key;
    private String Name;
    private int searchType;
    private long time;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public int getSearchType() {
        return searchType;
    }

    public void setSearchType(int searchTypeValue) {
        this.searchType = searchTypeValue;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long timeValue) {
        this.time = timeValue;
    }
}

package com.jh.search.dto;

/**
 * A completion of the typed search word.
 */
public class SearchHintDTO {
    private String Key;

    public String getKey() {
        return Key;
    }

    public void setKey(String key) {
        this.Key = key;
    }
}

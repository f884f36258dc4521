package com.jh.search.event;

/**
 * The search types to offer are known (or changed); tag is the screen that asked.
 */
public class SearchMainTypeEvent {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tagValue) {
        this.tag = tagValue;
    }
    public SearchMainTypeEvent(String tag) {
        this.tag = tag;
    }
}

/*
 * A plain holder that SearchChildConfigLoader fills from an item tag's name and value attributes;
 * either is null when its attribute is absent.
 */
package com.jh.search.config.dto;

/**
 * A filter of a search type in childSearchConfig.xml.
 */
public class ChildItem {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String nameValue) {
        this.name = nameValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String valueValue) {
        this.value = valueValue;
    }
}

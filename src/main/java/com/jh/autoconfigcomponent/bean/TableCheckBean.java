package com.jh.autoconfigcomponent.bean;

/**
 * A chosen option of a radio or checkbox sub-item.
 */
public class TableCheckBean {
    private String text;
    private String value;

    public String getText() {
        return text;
    }

    public void setText(String textValue) {
        this.text = textValue;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String valueValue) {
        this.value = valueValue;
    }
}

/*
 * Filled by SearchMainConfigLoader from one item tag, with no checks beyond parsing the type as a
 * number.
 */
package com.jh.search.config.dto;

/**
 * A search type of mainSearchConfig.xml: its value (SearchEnum.SearchType), name and whether it shows.
 */
public class MainItem {
    private int type;
    private String name;
    /**
     * The tag's hint attribute; null when absent.
     */
    private String hint;
    /**
     * False only when the tag's show attribute is "0".
     */
    private boolean show;

    public int getType() {
        return type;
    }

    public void setType(int typeValue) {
        this.type = typeValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String nameValue) {
        this.name = nameValue;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hintValue) {
        this.hint = hintValue;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean showValue) {
        this.show = showValue;
    }
}

/*
 * An entry of a filter pop-up list: its label and whether it is ticked.
 */
package com.jh.autoconfigcomponent.bean;

/**
 * An entry of the screen (filter) pop-up lists.
 */
public class ScreenPopuBean {
    private String name;
    /**
     * False until set, so new entries start unticked.
     */
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String nameValue) {
        this.name = nameValue;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selectedValue) {
        this.selected = selectedValue;
    }
}

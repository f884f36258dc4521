package com.jh.live.menuManager.dto.req;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One selectable entry of the dish-to-screen linking list, with an id, a name and a selected flag.
 */
public class RelevanceBean implements Serializable {
    /**
     * Gson writes the lower-case key and also reads the capitalised one. Each field of these
     * request and response classes follows the same rule.
     */
    @SerializedName(value = "selected", alternate = {"Selected"})
    private boolean selected;
    @SerializedName(value = "id", alternate = {"Id"})
    private String id;
    @SerializedName(value = "name", alternate = {"Name"})
    private String name;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

/*
 * Maps one category, its icon, name, id and type, as four strings; Gson reads each from a lower or
 * upper camel case key and writes the lower form.
 */
package com.jh.live.tasks.dtos.results;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ResCategoryDto implements Serializable {
    @SerializedName(value = "categoryIcon", alternate = {"CategoryIcon"})
    private String categoryIcon;
    @SerializedName(value = "categoryName", alternate = {"CategoryName"})
    private String categoryName;
    /**
     * Stays null when neither categoryId nor CategoryId is present.
     */
    @SerializedName(value = "categoryId", alternate = {"CategoryId"})
    private String categoryId;
    /**
     * Held as text; Gson also fills a String field from a JSON number, so a numeric type arrives
     * as its digits.
     */
    @SerializedName(value = "categoryType", alternate = {"CategoryType"})
    private String categoryType;

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(String categoryType) {
        this.categoryType = categoryType;
    }
}

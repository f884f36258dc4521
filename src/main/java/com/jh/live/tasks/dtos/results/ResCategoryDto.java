package com.jh.live.tasks.dtos.results;

import java.io.Serializable;

public class ResCategoryDto implements Serializable {
    private String categoryIcon;
    private String categoryName;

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
}

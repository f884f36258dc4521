/*
 * Holds a task category's id and display name, both null until set; the setters' parameters use
 * the same capitalised names as the fields.
 */
package com.jh.precisecontrolcom.taskengine.model;

/**
 * One task category of the app.
 */
public class TaskCategory {
    private String CategoryId;
    private String Name;

    public String getCategoryId() {
        return CategoryId;
    }

    public void setCategoryId(String CategoryId) {
        this.CategoryId = CategoryId;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}

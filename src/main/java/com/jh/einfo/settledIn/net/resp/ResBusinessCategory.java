/*
 * Holds one category as a code, a name and an int checked mark, built either empty or with all
 * three values in a single constructor call.
 */
package com.jh.einfo.settledIn.net.resp;

/** One business category (qualification scope) of a store, and whether it is chosen. */
public class ResBusinessCategory {
    private String CategoryCode;
    private String CategoryName;
    /**
     * An int rather than a boolean, so values other than 0 and 1 are possible; an object from the
     * no-arg constructor holds 0 here and null in both strings.
     */
    private int IsChecked;

    public ResBusinessCategory() {
    }
    public ResBusinessCategory(String categoryCode, String categoryName, int isChecked) {
        this.CategoryCode = categoryCode;
        this.CategoryName = categoryName;
        this.IsChecked = isChecked;
    }

    public String getCategoryCode() {
        return CategoryCode;
    }

    public void setCategoryCode(String categoryCode) {
        this.CategoryCode = categoryCode;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public void setCategoryName(String categoryName) {
        this.CategoryName = categoryName;
    }

    public int getIsChecked() {
        return IsChecked;
    }

    public void setIsChecked(int isChecked) {
        this.IsChecked = isChecked;
    }

}

/*
 * Holds one group of menu items with its order, content type, visibility flag, orientation and
 * selection state. The item list is created lazily: getmItems, addmItems and addmItem create an
 * empty ArrayList when the field is null, so they never return or append to null. setmItems stores
 * whatever reference it gets, null included; the next of those calls then replaces a null with a
 * fresh empty list.
 */
package com.jh.autoconfigcomponent.find;

import java.util.ArrayList;
import java.util.List;

public class MenuGroupItem {

    private int mOrder;
    private String mContentType;
    private boolean mShow;
    private int mOrientation;
    private List<MyPageMenuItem> mItems;
    private boolean isSelected;


    public int getmOrder() {
        return mOrder;
    }

    public void setmOrder(int mOrder) {
        this.mOrder = mOrder;
    }

    public String getmContentType() {
        return mContentType;
    }

    public void setmContentType(String mContentType) {
        this.mContentType = mContentType;
    }

    public boolean ismShow() {
        return mShow;
    }

    public void setmShow(boolean mShow) {
        this.mShow = mShow;
    }

    public int getmOrientation() {
        return mOrientation;
    }

    public void setmOrientation(int mOrientation) {
        this.mOrientation = mOrientation;
    }

    /**
     * Returns the live list, so additions by the caller change this group.
     */
    public List<MyPageMenuItem> getmItems() {
        if (mItems == null) {
            mItems = new ArrayList<MyPageMenuItem>();
        }
        return mItems;
    }

    /**
     * Stores the caller's list itself, so later addmItem calls append to that list.
     */
    public void setmItems(List<MyPageMenuItem> mItems) {
        this.mItems = mItems;
    }

    /**
     * items must not be null, since addAll throws on a null collection.
     */
    public void addmItems(List<MyPageMenuItem> items){
        if (mItems == null) {
            mItems = new ArrayList<MyPageMenuItem>();
        }
        mItems.addAll(items);
    }

    public void addmItem(MyPageMenuItem items){
        if (mItems == null) {
            mItems = new ArrayList<MyPageMenuItem>();
        }
        mItems.add(items);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        this.isSelected = selected;
    }
}
